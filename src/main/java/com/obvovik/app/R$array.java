package com.obvovik.app;

/**
 * Resource IDs for the two country code array resources; they must match the packaged resources.
 */
public final class R$array {
  public static final int country_code_list = 2130903040;

  public static final int country_code_list_new = 2130903041;

  private R$array() {}
}
