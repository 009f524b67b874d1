/*
 * Stand-in for ByteDance BPEA (not served): the kind of checkpoint a hook runs for.
 */
package com.bytedance.bpea.basics;

public enum EntryCategory {
    BPEA_ENTRY(0);

    private final int type;

    EntryCategory(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
