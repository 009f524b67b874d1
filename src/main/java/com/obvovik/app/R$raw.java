package com.obvovik.app;

/**
 * Raw resource IDs; each must match the packaged resource table.
 */
public final class R$raw {
  public static final int av_call_hangup = 2131755008;

  public static final int im_receive_message = 2131755011;

  public static final int keep = 2131755012;

  public static final int raw_chat_voice_rightone = 2131755013;

  private R$raw() {}
}
