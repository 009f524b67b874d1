package com.obvovik.base;

public final class R {
    private R() {}

    /**
     * Int resource id holder; the private constructor means it is never instantiated.
     */
    public static final class id {
      public static final int views_load_more_footer_view_progress_bar = 2131363724;

      private id() {
      }
    }

    /**
     * Int resource id holder; the private constructor means it is never instantiated.
     */
    public static final class layout {
      public static final int view_load_more_footer_view = 2131493489;

      private layout() {
      }
    }

    /**
     * String resource ids shared by the base package. The class only groups constants, and its private
     * constructor means it is never instantiated.
     */
    public static final class string {
      public static final int action_agree = 2131820585;

      public static final int action_cancel = 2131820587;

      public static final int action_confirm = 2131820588;

      public static final int action_confirm2 = 2131820589;

      public static final int action_delete = 2131820590;

      public static final int action_exit = 2131820591;

      public static final int action_known = 2131820592;

      public static final int action_recall = 2131820594;

      public static final int action_report = 2131820595;

      public static final int action_save = 2131820596;

      public static final int action_tip = 2131820598;

      public static final int common_time_days = 2131820813;

      public static final int common_time_hours = 2131820814;

      public static final int common_time_mins = 2131820815;

      public static final int men = 2131821137;

      public static final int utils_toast_file_save_error = 2131821589;

      public static final int utils_toast_file_save_success = 2131821590;

      public static final int women = 2131821711;

      private string() {
      }
    }
}
