/*
 * Stand-in for ByteDance RealX's CalledByNative (RTC SDK, not served): marks a method that the
 * engine's native code calls, naming the Java type it is called on.
 */
package com.bytedance.realx.base;

public @interface CalledByNative {
    String value() default "";
}
