package nm;

import com.obvovik.base.utils.time.CountDown;
import com.srain.cube.request.JsonData;

/**
 * A symbol (badge) that the server puts on a conversation: its kind ("image" is shown as a picture),
 * the picture's url and size, until when it holds, and the picture shown once it has run out.
 */
public final class ConversationSymbol {
    public final String type;
    public final String url;
    public final int width;
    public final int height;
    public final CountDown expireTime;
    public final String fallbackUrl;

    public ConversationSymbol(JsonData data) {
        type = data.optString("type");
        url = data.optString("url");
        width = data.optInt("width");
        height = data.optInt("height");
        expireTime = CountDown.createFromJson(data.optJson("expireTime"));
        fallbackUrl = data.optString("fallbackUrl");
    }
}
