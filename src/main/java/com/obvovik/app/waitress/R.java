package com.obvovik.app.waitress;

public final class R {
    private R() {}

    /**
     * Drawable resource ids. Each value must match the packaged resource table.
     */
    public static final class drawable {
      public static final int bg_new_girl_guide_common_text_left_bottom = 2131230868;

      public static final int bg_new_girl_guide_common_text_left_top = 2131230869;

      public static final int bg_new_girl_guide_common_text_right_top = 2131230870;

      public static final int bg_shape_chat_auto_fill = 2131230882;

      public static final int ic_new_girl_guide_common_finger = 2131231411;

      public static final int ic_new_girl_guide_common_line = 2131231412;

      private drawable() {
      }
    }

    /**
     * View id constants for findViewById. They are compile-time constants, so they can be used in
     * switch cases.
     */
    public static final class id {
      public static final int cl_root = 2131362147;

      public static final int card_view = 2131362023;

      public static final int fl_container = 2131362344;

      public static final int group = 2131362383;

      public static final int iv_content = 2131362627;

      public static final int iv_finger = 2131362634;

      public static final int iv_line = 2131362646;

      public static final int iv_text_background = 2131362676;

      public static final int tv_content = 2131363489;

      public static final int tv_hint = 2131363531;

      public static final int tv_hint_menu = 2131363532;

      public static final int view_background = 2131363707;

      public static final int view_bottom = 2131363708;

      public static final int view_guide = 2131363710;

      public static final int view_menu = 2131363714;

      private id() {
      }
    }

    /**
     * Layout ids for inflating the guide dialog, its fragments and its view. The values must match the
     * packaged resources.
     */
    public static final class layout {
      public static final int dialog_new_girl_guide = 2131493070;

      public static final int fragment_new_girl_guide_check_rounds = 2131493126;

      public static final int fragment_new_girl_guide_deep_relationship_gift = 2131493127;

      public static final int fragment_new_girl_guide_eleven_rounds = 2131493128;

      public static final int fragment_new_girl_guide_first_chat = 2131493129;

      public static final int fragment_new_girl_guide_first_reply = 2131493130;

      public static final int fragment_new_girl_guide_quick_reply = 2131493131;

      public static final int fragment_new_girl_guide_quick_reply_list = 2131493132;

      public static final int view_new_girl_guide = 2131493494;

      private layout() {
      }
    }

    /**
     * String resource ids, not the text itself. Resolve them through Context or Resources. The
     * numbered quick reply content and list entries each run from 1 to 4.
     */
    public static final class string {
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
      private string() {
      }
    }

    /**
     * Style id for the full-screen dialog theme, passed where a theme resource id is expected.
     */
    public static final class style {
      public static final int FullScreenDialogTheme = 2131886355;

      private style() {
      }
    }
}
