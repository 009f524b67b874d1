package com.obvovik.app.waitress;

/**
 * Style id for the full-screen dialog theme, passed where a theme resource id is expected.
 */
public final class R$style {
  public static final int FullScreenDialogTheme = 2131886355;

  private R$style() {
  }
}
