/*
 * Stand-in for the Getui push SDK (not served): the sink the app registers for the SDK's log lines.
 */
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String text);
}
