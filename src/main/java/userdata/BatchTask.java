/*
 * Hands a list of items to a background post on dbtask.CacheManager, and mode chooses which task
 * runs.
 */
package userdata;

import com.netease.nimlib.o.k_2;
import com.obvovik.app.util.BatchDatabaseTask;

import java.util.List;

import app.im.message.ConversationManager;

public final class BatchTask implements Runnable {
    public final int mode;
    public final List items;

    @Override
    public final void run() {
        // 使用 switch 分支处理不同的逻辑
        switch (mode) {
            // Mode 0 builds k_2 from the items and the argument 1. Every other mode, negative ones
            // included, posts a BatchDatabaseTask.
            case 0:
                dbtask.CacheManager.post(database -> new k_2(items, 1).run());
                break;
            default:
                ConversationManager manager = ConversationManager.INSTANCE;
                dbtask.CacheManager.post(new BatchDatabaseTask(items));
                break;
        }
    }

    public BatchTask(List items2, int mode2) {
        this.mode = mode2;
        this.items = items2;
    }
}
