package com.obvovik.app.waitress;

/**
 * Layout ids for inflating the guide dialog, its fragments and its view. The values must match the
 * packaged resources.
 */
public final class R$layout {
  public static final int dialog_new_girl_guide = 2131493070;

  public static final int fragment_new_girl_guide_check_rounds = 2131493126;

  public static final int fragment_new_girl_guide_deep_relationship_gift = 2131493127;

  public static final int fragment_new_girl_guide_eleven_rounds = 2131493128;

  public static final int fragment_new_girl_guide_first_chat = 2131493129;

  public static final int fragment_new_girl_guide_first_reply = 2131493130;

  public static final int fragment_new_girl_guide_quick_reply = 2131493131;

  public static final int fragment_new_girl_guide_quick_reply_list = 2131493132;

  public static final int view_new_girl_guide = 2131493494;

  private R$layout() {
  }
}
