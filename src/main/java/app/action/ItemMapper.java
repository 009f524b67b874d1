package app.action;

import app.util2.h_2;
import io.reactivex.functions.Function;

import com.srain.cube.request.JsonData;
import com.obvovik.app.feature.serverpush.event.LanlingCommonDialogPush;

/**
 * A function chosen by kind. TO_STRING turns an Integer into its decimal string. PAYLOAD turns a
 * JsonData row into a LanlingCommonDialogPush.PayloadItem.
 */
public final class ItemMapper implements Function<Object, Object> {
    public static final ItemMapper TO_STRING = new ItemMapper(0);
    public static final ItemMapper PAYLOAD = new ItemMapper(1);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if obj is not an Integer.
                Integer num = (Integer) obj;
                h_2.f(num, "it");
                return String.valueOf(num.intValue());
            default:
                JsonData rowData = (JsonData) obj;
                h_2.f(rowData, "rowData");
                // Reads itemImgUrl, itemDesc and itemRoute, in the order the PayloadItem
                // constructor takes them.
                String imageUrl = rowData.optString("itemImgUrl");
                h_2.e(imageUrl, "optString(...)");
                String desc = rowData.optString("itemDesc");
                h_2.e(desc, "optString(...)");
                String route = rowData.optString("itemRoute");
                h_2.e(route, "optString(...)");
                return new LanlingCommonDialogPush.PayloadItem(imageUrl, desc, route);
        }
    }

    public ItemMapper(int i) {
        this.kind = i;
    }
}
