package com.obvovik.app;

/**
 * Menu resource IDs; each must match the packaged resource table.
 */
public final class R$menu {
  public static final int menu_coin_income_rule = 2131558400;

  public static final int menu_develop_log_filter = 2131558401;

  public static final int menu_user_edit = 2131558402;

  private R$menu() {}
}
