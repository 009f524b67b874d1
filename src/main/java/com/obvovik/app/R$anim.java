package com.obvovik.app;

/**
 * Animation resource IDs. Each value must match the packaged resource table, so names and values
 * change only together with the resources.
 */
public final class R$anim {
  public static final int alpha_animation_set = 2130771980;

  public static final int login_in_alpha = 2130772006;

  public static final int login_main_icon_in = 2130772007;

  public static final int login_out_alpha = 2130772008;

  public static final int message_notification_in = 2130772009;

  public static final int message_notification_out = 2130772010;

  public static final int scale_animation_set = 2130772014;

  public static final int slide_bottom_in = 2130772025;

  public static final int slide_bottom_out = 2130772026;

  private R$anim() {}
}
