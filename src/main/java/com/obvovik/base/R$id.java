package com.obvovik.base;

/**
 * Int resource id holder; the private constructor means it is never instantiated.
 */
public final class R$id {
  public static final int views_load_more_footer_view_progress_bar = 2131298188;

  private R$id() {
  }
}
