/*
 * The cache strategy a web page load can ask for.
 */
package com.obvovik.cachewebviewlib;

public enum CacheType {
    /**
     * 正常加载缓存
     */
    NORMAL,
 
    /**
     * 强制加载离线缓存
     */
    FORCE
    ;
}
