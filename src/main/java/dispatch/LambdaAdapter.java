package dispatch;

import java.util.List;
import java.util.Map;

import app.chat.entity.Message2;
import app.function2.ThrowingFunction;
import app.im.client.Hooks;
import app.message.AppMessage;
import target.ChatTarget;

/**
 * A function on stored rows, picked by kind. Kind 28: target is the IM hooks and second the map of
 * messages by conversation; a Message2 row becomes an AppMessage that is added to its
 * conversation's list (the conversation named by its "vendor_conversation_unique" attributes).
 */
public final class LambdaAdapter implements ThrowingFunction<Object, Object> {
    public final Object target;
    public final Object second;
    public final int kind;

    public LambdaAdapter(Object target, Object second, int kind) {
        this.target = target;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        Hooks<?, ?, ?> hooks = (Hooks<?, ?, ?>) target;
        Map<ChatTarget, List<AppMessage>> map = (Map<ChatTarget, List<AppMessage>>) second;
        AppMessage message = new AppMessage((Message2) value);
        hooks.addConverted(map, new ChatTarget(message.attributes.optJson("vendor_conversation_unique")), message);
        return message;
    }
}
