package com.obvovik.app.app.etc;

import java.util.concurrent.locks.ReentrantLock;

/** A group of feature switches read from AppFeature's feature map; a switch not in the map is off. */
public class FeatureGroup {
    /** Whether the switch key is on. */
    public final boolean u(String key) {
        ReentrantLock lock = AppFeature.INSTANCE.getLock();
        lock.lock();
        try {
            Boolean on = AppFeature.INSTANCE.getFeatureMap().get(key);
            return on != null && on;
        } finally {
            lock.unlock();
        }
    }
}
