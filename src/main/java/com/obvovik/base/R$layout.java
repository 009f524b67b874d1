package com.obvovik.base;

/**
 * Int resource id holder; the private constructor means it is never instantiated.
 */
public final class R$layout {
  public static final int view_load_more_footer_view = 2131493489;

  private R$layout() {
  }
}
