package com.obvovik.app;

/**
 * Launcher icon resource IDs; each must match the packaged resource table.
 */
public final class R$mipmap {
  public static final int ic_launcher = 2131623937;

  public static final int ic_launcher_background = 2131623938;

  public static final int ic_launcher_foreground = 2131623939;

  public static final int ic_launcher_round = 2131623940;

  private R$mipmap() {}
}
