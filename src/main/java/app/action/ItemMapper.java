/*
 * Rx mapping function whose behavior is fixed by kind. TO_STRING (kind 0) turns an Integer into
 * its decimal text. PAYLOAD, or any other kind, turns a JsonData row into a dialog payload item
 * built from its itemImgUrl, itemDesc and itemRoute strings.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

import com.srain.cube.request.JsonData;
import com.obvovik.app.feature.serverpush.event.LanlingCommonDialogPush;

public final class ItemMapper implements Function<Object, Object> {
    public static final ItemMapper TO_STRING = new ItemMapper(0);
    public static final ItemMapper PAYLOAD = new ItemMapper(1);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        // The input type is only checked by the cast. A non-Integer for kind 0, or a non-JsonData
        // for any other kind, throws ClassCastException, and null fails the not-null check.
        // Example: 42 becomes "42".
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(num, "it");
                return String.valueOf(num.intValue());
            default:
                JsonData rowData = (JsonData) obj;
                Intrinsics.checkNotNullParameter(rowData, "rowData");
                String imageUrl = rowData.optString("itemImgUrl");
                Intrinsics.checkNotNullExpressionValue(imageUrl, "optString(...)");
                String desc = rowData.optString("itemDesc");
                Intrinsics.checkNotNullExpressionValue(desc, "optString(...)");
                String route = rowData.optString("itemRoute");
                Intrinsics.checkNotNullExpressionValue(route, "optString(...)");
                return new LanlingCommonDialogPush.PayloadItem(imageUrl, desc, route);
        }
    }

    public ItemMapper(int i) {
        this.kind = i;
    }
}
