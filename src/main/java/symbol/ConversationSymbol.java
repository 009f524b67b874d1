package symbol;

import com.srain.cube.request.JsonData;

/**
 * A conversation symbol (badge) as the server sends it; the JSON is kept as received.
 */
public final class ConversationSymbol {
    public final JsonData data;

    public ConversationSymbol(JsonData data) {
        this.data = data;
    }
}
