package com.obvovik.app;

/**
 * XML resource IDs; each must match the packaged resource table.
 */
public final class R$xml {
  public static final int filepaths = 2132017153;

  public static final int network_security_config = 2132017154;

  public static final int searchable = 2132017155;

  private R$xml() {}
}
