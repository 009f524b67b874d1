/*
 * Stand-in for the beauty engine's AuthManager (com.cm.beauty, private engine, not served): the
 * licence file that one-click beauty needs. No licence is written here, so the file is never
 * initialized and the features it guards stay shut.
 */
package com.cm.beauty.auth;

public final class AuthManager {
    private static final AuthFile FILE = new AuthFile();

    private AuthManager() {
    }

    public static AuthFile fileUtils() {
        return FILE;
    }

    public static final class AuthFile {
        /** Where the licence file would lie; empty while there is none. */
        public String path = "";

        public boolean isInitialized() {
            return false;
        }

        public boolean isValid(String path) {
            return path != null && !path.isEmpty() && new java.io.File(path).isFile();
        }
    }
}
