/*
 * Turns the "products" array of the call-card answer into ProductBean objects, one per entry and
 * in order; fromJson builds through the same constructor with a null tag.
 */
package com.obvovik.app.event.voicecall;

import com.obvovik.app.event.myprivilege.data.bean.ProductBean;
import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

/** Answer to the call-card product list request. */
public class BuyCardListEvent extends BaseJsonEvent {
    public final List<ProductBean> products;

    public BuyCardListEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        ArrayList<ProductBean> list = new ArrayList<>();
        // A null answer leaves products empty rather than throwing, so listeners can always loop
        // over it.
        if (jsonData != null) {
            for (JsonData item : jsonData.optJson("products").toList()) {
                list.add(new ProductBean(item));
            }
        }
        products = list;
    }

    /** Builds an event with no request tag. */
    public static BuyCardListEvent fromJson(JsonData jsonData) {
        return new BuyCardListEvent(null, jsonData);
    }
}
