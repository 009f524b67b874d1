/*
 * Wraps the risk check of an album photo in one RiskControlData, built as soon as the event is
 * constructed. A null answer is replaced by an empty JsonData, so each field takes its opt default
 * instead of failing. The url, reviewing, pending and position of that data can be changed later,
 * so a caller can update the slot after the answer arrives.
 */
package com.obvovik.app.event.register;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

/** Answer to the risk check of an uploaded album photo. */
public class RiskControlEvent extends BaseJsonEvent {
    public final RiskControlData riskControlData;

    public RiskControlEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        riskControlData = new RiskControlData(jsonData != null ? jsonData : JsonData.create(null));
    }

    /**
     * One album slot with its risk-check result. A check missing from the JSON counts as passed,
     * so an empty slot is never counted as unqualified.
     */
    public static class RiskControlData {
        private String url;
        private final boolean primary;
        private final boolean secondary;
        private final String toast;
        private final String message;
        private boolean reviewing;
        private boolean pending;
        /**
         * Position is never read from the JSON: it stays 0 until setPosition gives the slot its
         * place.
         */
        private int position;

        public RiskControlData(JsonData data) {
            url = data.optString("url");
            primary = data.optBoolean("primary", true);
            secondary = data.optBoolean("secondary", true);
            toast = data.optString("toast");
            message = data.optString("message");
            // Unlike the checks, reviewing and pending default to false when the key is missing.
            reviewing = data.optBoolean("reviewing");
            pending = data.optBoolean("pending");
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            // A null url is stored as an empty string, so callers of getUrl after a set never get
            // null.
            this.url = url == null ? "" : url;
        }

        public boolean getPrimary() {
            return primary;
        }

        public boolean getSecondary() {
            return secondary;
        }

        public String getToast() {
            return toast;
        }

        public String getMessage() {
            return message;
        }

        public boolean getReviewing() {
            return reviewing;
        }

        public void setReviewing(boolean reviewing) {
            this.reviewing = reviewing;
        }

        public boolean getPending() {
            return pending;
        }

        public void setPending(boolean pending) {
            this.pending = pending;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
