/*
 * Parses the user's settings object into switch fields and two nested entries, each read by key in
 * a constructor. The outer constructor pulls each nested object out with optJson and hands it to
 * that entry's own constructor, so one JsonData fills the whole tree.
 */
package uq;

import com.srain.cube.request.JsonData;

/**
 * The user's switches from "baseSetting", with the point-statistics and live-earnings entries.
 */
public final class BaseSetting {
    /**
     * Left non-final, like avMatchPush, so these two switches can be changed after parsing;
     * showOnTV and appInnerNoticeSwitch are fixed once read.
     */
    public boolean cupidAndAccostSwitch;
    public final boolean showOnTV;
    public boolean avMatchPush;
    public final boolean appInnerNoticeSwitch;
    public final PointStatisticsConfig pointStatisticsConfig;
    public final LiveEarnings liveEarnings;

    public BaseSetting(JsonData data) {
        this.cupidAndAccostSwitch = data.optBoolean("cupidAndAccostSwitch");
        this.showOnTV = data.optBoolean("showOnTV");
        this.avMatchPush = data.optBoolean("avMatchPush");
        this.appInnerNoticeSwitch = data.optBoolean("appInnerNoticeSwitch");
        // Both nested entries are built on every parse, so once the constructor returns each of
        // these fields holds an object.
        this.pointStatisticsConfig = new PointStatisticsConfig(data.optJson("pointStatisticsConfig"));
        this.liveEarnings = new LiveEarnings(data.optJson("liveEarnings"));
    }

    public static final class PointStatisticsConfig {
        public final boolean hidePointStatisticsSwitch;
        public final String pointStatisticsUrl;

        public PointStatisticsConfig(JsonData data) {
            this.hidePointStatisticsSwitch = data.optBoolean("hidePointStatisticsSwitch");
            this.pointStatisticsUrl = data.optString("pointStatisticsUrl");
        }
    }

    public static final class LiveEarnings {
        public final boolean hideLiveEarnings;
        public final String liveEarningUrl;

        public LiveEarnings(JsonData data) {
            this.hideLiveEarnings = data.optBoolean("hideLiveEarnings");
            this.liveEarningUrl = data.optString("liveEarningUrl");
        }
    }
}
