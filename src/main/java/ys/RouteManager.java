package ys;

/**
 * Owner of the route table; rebuilding the table holds lock.
 */
public final class RouteManager {
    public static final RouteManager instance = new RouteManager();
    public final Object lock = new Object();
}
