/*
 * Printer for a Looper's message logging that times each dispatch between its "Dispatching" and
 * "Finished" lines and reports through g_2.e any taking over 1000 ms that is also the slowest so
 * far; 1500 ms then 1200 ms reports only the first.
 */
package camera;

import android.util.Printer;

import com.ss.android.ttvecamera.g_2;

public final class MessageTimingPrinter implements Printer {
    public long dispatchStart = 0L;
    public long maxCost = 0L;

    @Override
    public void println(String x) {
        if (x.startsWith(">>>>> Dispatching to Handler")) {
            dispatchStart = System.currentTimeMillis();
        } else if (x.startsWith("<<<<< Finished to Handler")) {
            long dispatchEnd = System.currentTimeMillis();
            long totalDispatchCost = dispatchEnd - dispatchStart;
            // Report only slow messages that exceed the slowest one seen so far
            if (totalDispatchCost > 1000 && totalDispatchCost > maxCost) {
                maxCost = totalDispatchCost;
                g_2.e("TECameraServer", "task: " + x + ", cost: " + totalDispatchCost + "ms");
            }
        }
    }
}
