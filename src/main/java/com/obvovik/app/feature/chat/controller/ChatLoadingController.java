package com.obvovik.app.feature.chat.controller;

import app.chat.holder2.SendTextWithTranslateHolder;

/**
 * A delayed step of a chat row's loading state, picked by kind: kind 1 is the translation timeout
 * of a sent text row (target = SendTextWithTranslateHolder), which turns the row to the failed
 * state; a result arriving first removes this task. Other kinds do nothing.
 */
public final class ChatLoadingController implements Runnable {
    private static final int TRANSLATE_STATE_FAIL = 20;

    private final Object target;
    private final int kind;

    public ChatLoadingController(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((SendTextWithTranslateHolder) target).updateTranslateState(TRANSLATE_STATE_FAIL, "");
        }
    }
}
