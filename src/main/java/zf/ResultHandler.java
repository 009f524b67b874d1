package zf;

import android.content.Intent;

/**
 * Receives a result delivered as an Intent.
 */
public interface ResultHandler {
    void handle(Intent intent);
}
