/*
 * Stand-in for the Aliyun SLS Android producer SDK (com.aliyun.sls.android.producer, not served
 * by any registry): LogProducerConfig, where a client's records go and the tags and topic put on
 * each. Endpoint and keys are kept but never used: the stand-in sends nothing over the network.
 */
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    final String endpoint;
    final String project;
    final String logstore;
    final String accessKeyId;
    final String accessKeySecret;

    final Map<String, String> tags = new LinkedHashMap<>();
    volatile String topic;
    volatile int packetLogBytes;
    volatile int packetLogCount;
    volatile int packetTimeout;
    /** Bytes of records kept in memory at most; 0 means no limit. */
    volatile int maxBufferLimit;
    volatile int sendThreadCount;
    /** Non-zero: records are appended to persistentFilePath instead of kept in memory. */
    volatile int persistent;
    volatile String persistentFilePath;
    volatile int persistentForceFlush;
    /** How many files (the path and path.1 .. path.N-1) persistence keeps. */
    volatile int persistentMaxFileCount = 1;
    /** Bytes per file before it is rolled over; 0 means no limit. */
    volatile int persistentMaxFileSize;
    volatile int persistentMaxLogCount;

    public LogProducerConfig(String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret) {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /** Put on every record added afterwards, as "__tag__:key". */
    public void addTag(String key, String value) {
        synchronized (tags) {
            tags.put(key, value);
        }
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setPacketLogBytes(int bytes) {
        packetLogBytes = bytes;
    }

    public void setPacketLogCount(int count) {
        packetLogCount = count;
    }

    public void setPacketTimeout(int millis) {
        packetTimeout = millis;
    }

    public void setMaxBufferLimit(int bytes) {
        maxBufferLimit = bytes;
    }

    public void setSendThreadCount(int count) {
        sendThreadCount = count;
    }

    public void setPersistent(int persistent) {
        this.persistent = persistent;
    }

    public void setPersistentFilePath(String path) {
        persistentFilePath = path;
    }

    /** Non-zero: the file is synced to the device after each record. */
    public void setPersistentForceFlush(int forceFlush) {
        persistentForceFlush = forceFlush;
    }

    public void setPersistentMaxFileCount(int count) {
        persistentMaxFileCount = count;
    }

    public void setPersistentMaxFileSize(int bytes) {
        persistentMaxFileSize = bytes;
    }

    public void setPersistentMaxLogCount(int count) {
        persistentMaxLogCount = count;
    }

    Map<String, String> tagsSnapshot() {
        synchronized (tags) {
            return new LinkedHashMap<>(tags);
        }
    }
}
