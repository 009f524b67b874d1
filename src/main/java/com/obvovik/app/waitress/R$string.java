package com.obvovik.app.waitress;

/**
 * String resource ids, not the text itself. Resolve them through Context or Resources. The
 * numbered quick reply content and list entries each run from 1 to 4.
 */
public final class R$string {
  public static final int app_name = 2131820611;

  public static final int new_girl_guide_check_rounds_menu_text = 2131821208;

  public static final int new_girl_guide_check_rounds_text = 2131821209;

  public static final int new_girl_guide_deep_relationship_gift_text = 2131821212;

  public static final int new_girl_guide_eleven_rounds_text = 2131821213;

  public static final int new_girl_guide_first_chat_text = 2131821214;

  public static final int new_girl_guide_first_reply_text = 2131821215;

  public static final int new_girl_guide_quick_reply_content_text1 = 2131821217;

  public static final int new_girl_guide_quick_reply_content_text2 = 2131821218;

  public static final int new_girl_guide_quick_reply_content_text3 = 2131821219;

  public static final int new_girl_guide_quick_reply_content_text4 = 2131821220;

  public static final int new_girl_guide_quick_reply_list_text1 = 2131821221;

  public static final int new_girl_guide_quick_reply_list_text2 = 2131821222;

  public static final int new_girl_guide_quick_reply_list_text3 = 2131821223;

  public static final int new_girl_guide_quick_reply_list_text4 = 2131821224;

  public static final int new_girl_guide_quick_reply_text = 2131821225;

  /**
   * Holds constants only and is never instantiated.
   */
  private R$string() {
  }
}
