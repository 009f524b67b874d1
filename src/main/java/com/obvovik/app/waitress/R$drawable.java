package com.obvovik.app.waitress;

/**
 * Drawable resource ids. Each value must match the packaged resource table.
 */
public final class R$drawable {
  public static final int bg_new_girl_guide_common_text_left_bottom = 2131230868;

  public static final int bg_new_girl_guide_common_text_left_top = 2131230869;

  public static final int bg_new_girl_guide_common_text_right_top = 2131230870;

  public static final int bg_shape_chat_auto_fill = 2131230882;

  public static final int ic_new_girl_guide_common_finger = 2131231411;

  public static final int ic_new_girl_guide_common_line = 2131231412;

  private R$drawable() {
  }
}
