/*
 * Single-entry flag: tryEntryLock succeeds only while unlocked and locks it, and unlock reopens
 * it.
 */
package com.obvovik.base.event;

public class EventTagLock {

    public boolean mIsLocked;

    public boolean tryEntryLock() {
        if (this.mIsLocked) {
            return false;
        }
        this.mIsLocked = true;
        return true;
    }

    public void unlock() {
        this.mIsLocked = false;
    }
}
