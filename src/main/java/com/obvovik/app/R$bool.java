package com.obvovik.app;

/**
 * Boolean resource ID; the value must match the packaged resource table.
 */
public final class R$bool {
  public static final int leak_canary_watcher_auto_install = 2131034114;

  private R$bool() {}
}
