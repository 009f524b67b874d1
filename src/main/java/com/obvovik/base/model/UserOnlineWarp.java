/*
 * Records a user's online state per vendor in an EnumMap. The Builder collects the statuses; the
 * constructor copies them into a map of its own, so later changes to the passed map do not affect
 * this object. isOnline reads one vendor's entry from the copy.
 */
package com.obvovik.base.model;

import java.util.EnumMap;
import java.util.Map;

/**
 * Online state of one user as reported by each IM vendor.
 */
public final class UserOnlineWarp {
    public enum VendorNameEnum {
        NIM
    }

    public enum OnlineStatusEnum {
        ONLINE,
        OFFLINE
    }

    public static final class VendorStatus {
        public final OnlineStatusEnum status;

        public VendorStatus(OnlineStatusEnum status) {
            this.status = status;
        }
    }

    public static final class Builder {
        public final String uid;
        public final Map<VendorNameEnum, VendorStatus> statuses = new EnumMap<>(VendorNameEnum.class);

        public Builder(String uid) {
            this.uid = uid;
        }
    }

    public final String uid;
    public final Map<VendorNameEnum, VendorStatus> statuses;

    /** The third argument is unused; callers pass null (the builder's constructor marker). */
    public UserOnlineWarp(String uid, Map<VendorNameEnum, VendorStatus> statuses, Object marker) {
        this.uid = uid;
        // This is a new map filled by putAll, so the object does not share the caller's map.
        this.statuses = new EnumMap<>(VendorNameEnum.class);
        this.statuses.putAll(statuses);
    }

    public boolean isOnline(VendorNameEnum vendor) {
        VendorStatus status = statuses.get(vendor);
        // A vendor with no entry counts as offline, and only ONLINE returns true.
        return status != null && status.status == OnlineStatusEnum.ONLINE;
    }
}
