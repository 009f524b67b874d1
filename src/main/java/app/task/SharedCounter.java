/*
 * Pairs a mutable integer count with a dedicated lock object.
 */
package app.task;

public final class SharedCounter {

    public final Object lock = new Object();
    public int count = 0;
}
