package services;

import java.util.concurrent.Executor;

/**
 * Process-wide holder of services set at start-up.
 */
public final class ServiceLocator {
    private static final ServiceLocator instance = new ServiceLocator();
    /** Runs background work; set once at start-up. */
    public volatile Executor service;

    public static ServiceLocator getInstance() {
        return instance;
    }
}
