package com.ss.bytertc.engine.utils;

import app.chat.channel.Preprocessor;
import app.chat.holder2.SendTextWithTranslateHolder;
import camera.Logger2;

/**
 * App steps that the build merged under this name, picked by kind: 3 shows a failed translation on
 * a sent text row (target = SendTextWithTranslateHolder); 20 notes on the channel's thread that
 * its last consumer left (target = Preprocessor). Other kinds do nothing.
 */
public final class b_2 implements Runnable {
    private static final int TRANSLATE_STATE_FAIL = 20;

    private final Object target;
    private final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((SendTextWithTranslateHolder) target).updateTranslateState(TRANSLATE_STATE_FAIL, "");
                break;
            case 20:
                Preprocessor preprocessor = (Preprocessor) target;
                Logger2.debug(Preprocessor.TAG, "All consumers disconnected: " + preprocessor.getName());
                break;
            default:
                break;
        }
    }
}
