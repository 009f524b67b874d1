package app.memory;

import android.app.ActivityManager;

import ea.g_2;

import java.util.concurrent.TimeUnit;

import app.util3.w_2;

public final class MemoryCacheFactory implements g_2 {
    public final ActivityManager activityManager;

    public MemoryCacheFactory(ActivityManager manager) {
        this.activityManager = manager;
    }

    @Override // ea.g_2
    public final Object get() {
        // 4 MB below a 32 MB heap, 6 MB below 64 MB, otherwise a quarter of the heap
        int max = Math.min(activityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        return new w_2(max < 33554432 ? 4194304 : max < 67108864 ? 6291456 : max / 4, 380, Integer.MAX_VALUE, Integer.MAX_VALUE, TimeUnit.MINUTES.toMillis(5L));
    }
}
