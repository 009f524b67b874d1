package com.obvovik.app.waitress;

/**
 * View id constants for findViewById. They are compile-time constants, so they can be used in
 * switch cases.
 */
public final class R$id {
  public static final int cl_root = 2131296611;

  public static final int card_view = 2131296487;

  public static final int fl_container = 2131296808;

  public static final int group = 2131296847;

  public static final int iv_content = 2131297091;

  public static final int iv_finger = 2131297098;

  public static final int iv_line = 2131297110;

  public static final int iv_text_background = 2131297140;

  public static final int tv_content = 2131297953;

  public static final int tv_hint = 2131297995;

  public static final int tv_hint_menu = 2131297996;

  public static final int view_background = 2131298171;

  public static final int view_bottom = 2131298172;

  public static final int view_guide = 2131298174;

  public static final int view_menu = 2131298178;

  private R$id() {
  }
}
