package com.obvovik.app.event.pay;

import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

import java.io.Serializable;
import java.util.ArrayList;

/** Answer to the pay-way list request for one product. */
public class PayWayListEvent extends BaseJsonEvent {
    public final PayWayList payWayList;

    public PayWayListEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        payWayList = PayWayList.fromJson(jsonData != null ? jsonData : JsonData.create(null));
    }

    /**
     * The store's own pay ways (defaultPayWay) and third-party ones (thirdPayWay), with the page
     * to open for third-party checkout and an optional discount picture. Serializable so it can
     * travel in an Intent.
     */
    public static class PayWayList implements Serializable {
        public final ArrayList<PayWay> defaultPayWay = new ArrayList<>();
        public final ArrayList<PayWay> thirdPayWay = new ArrayList<>();
        public String navUrl = "";
        public String discountPic = "";

        public static PayWayList fromJson(JsonData data) {
            PayWayList list = new PayWayList();
            for (JsonData item : data.optJson("defaultPayWay").toList()) {
                list.defaultPayWay.add(new PayWay(item));
            }
            for (JsonData item : data.optJson("thirdPayWay").toList()) {
                list.thirdPayWay.add(new PayWay(item));
            }
            list.navUrl = data.optString("navUrl");
            list.discountPic = data.optString("discountPic");
            return list;
        }
    }

    /** One way to pay, e.g. type "GOOGLEPAY". */
    public static class PayWay implements Serializable {
        public final String type;

        public PayWay(JsonData data) {
            type = data.optString("type");
        }
    }
}
