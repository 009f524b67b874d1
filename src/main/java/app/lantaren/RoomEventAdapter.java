/*
 * Adapts one target object to several callback interfaces, casting `target` to the type each
 * callback needs. It turns JSON items into mic-queue members and seat records, checks user ids
 * against a loaded map, wraps function results in optional holders, and converts incoming IM
 * messages to app messages. It also inserts a message into the database, advances a floating
 * gift-push queue when an animation stops, and forwards events to message callbacks or an IO task.
 * Only `apply(Object)` and `onEvent` read `kind`; every other callback ignores it. The caller must
 * pair each kind and callback with a target of the matching type, or the cast throws
 * ClassCastException.
 */
package app.lantaren;

import android.view.View;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.srain.cube.request.JsonData;
import com.obvovik.app.feature.lantaren.entity.Room;
import com.obvovik.app.feature.lantaren.entity.SeatInfo;
import com.obvovik.app.feature.lantaren.entity.queue.RoomQueue;
import com.obvovik.app.feature.lantaren.view.pushview.ChannelFloatingPushLayout;
import com.obvovik.base.AppDatabase;
import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.base.model.User;
import com.obvovik.im.client.proxy.nim.NimProxy;

import target.ChatTarget;
import util.ComparisonUtils;
import app.im.message.ConversationCache;
import app.im.message.MessageActionTask;
import app.im.message.MessageHandler;
import im.bridge.NimMessageBridge;
import app.chat.db.MessageDaoImpl;
import dbtask.CacheManager.DbAction;
import anim.ViewAnimator;
import callback.EventCallback;
import app.function2.ThrowingBiFunction;
import app.function2.ThrowingFunction;
import app.function2.ThrowingPredicate;
import kotlin.jvm.internal.Intrinsics;
import app.im.client.Hooks;
import app.version.UnitMarker;
import app.message.AppMessage;
import messagelist.MessageListCallback;
import optional.EmptyValue;
import optional.ValueHolder;
import pushmodel.GiftPushable;
import receiver.MessageReceiver;
import app.chat.entity.Message2;
import thread.pool.ThreadPools;

import java.util.List;
import java.util.Objects;

public final class RoomEventAdapter
implements
        ThrowingFunction,
        ThrowingBiFunction,
        EventCallback,
        ThrowingPredicate,
        DbAction,
        ViewAnimator.OnStopListener
{
    /**
     * Chooses the branch in `apply(Object)` (0, 4, or anything else) and in `onEvent` (5, 6, or
     * anything else).
     */
    public final int kind;
    /**
     * Cast to a different type in each callback; a target of the wrong type fails at the cast.
     */
    public final Object target;

    public RoomEventAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj, Object positionValue) {
        RoomQueue roomQueue = (RoomQueue) this.target;
        JsonData jsonData = (JsonData) obj;
        Integer num = (Integer) positionValue;
        // These Kotlin null checks throw before any conversion runs if the target, item or
        // position is null.
        Intrinsics.checkNotNullParameter(roomQueue, "this$0");
        Intrinsics.checkNotNullParameter(jsonData, "itemData");
        Intrinsics.checkNotNullParameter(num, "position");
        User fromJson = User.fromJson(jsonData);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return new RoomQueue.MicQueueMember(fromJson, roomQueue.getIdentity(), num.intValue());
    }

    @Override
    public final boolean test(Object obj) {
        UserInfoDataProvider userInfoDataProvider = (UserInfoDataProvider) this.target;
        String str = (String) obj;
        return userInfoDataProvider.userMap.containsKey(str);
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        switch (this.kind) {
            case 0:
                // Kind 0 attaches the room id from the target room's info to each parsed seat.
                return new SeatInfo((JsonData) obj, ((Room) this.target).getRoomInfo().getRoomId());
            case 4:
                // Kind 4 delegates to the wrapped function; a null result becomes
                // `EmptyValue.INSTANCE` instead of a null return.
                Object result = ((ThrowingFunction) this.target).apply(obj);
                return result == null ? EmptyValue.INSTANCE : new ValueHolder(result);
            default:
                // Every other kind needs a Hooks target that is also a NimProxy, because the
                // conversion reads NimProxy's `messageHelper`.
                Hooks hooks = (Hooks) this.target;
                Hooks.Companion companion = Hooks.Companion;
                Objects.requireNonNull(hooks);
                // Stays null when conversion throws or `handleMessage` returns null, so either
                // case returns null.
                AppMessage appMessage = null;
                try {
                    // Resolves the chat target for the message, then maps it to a conversation id
                    // through the shared ConversationCache.
                    ChatTarget chatTarget = ((NimProxy) hooks).messageHelper.getUniqueFromObject(obj);
                    String idByKey = ConversationCache.INSTANCE.getIdByKey(chatTarget);
                    NimMessageBridge messageHelper = ((NimProxy) hooks).messageHelper;
                    Objects.requireNonNull(messageHelper);
                    // The IMMessage cast happens inside the try block, so input of any other type
                    // ends in the catch block.
                    AppMessage converted = messageHelper.buildAppMessage((IMMessage) obj, idByKey);
                    ComparisonUtils.checkNotNull(converted, "message");
                    // The hooks may replace the converted message; only a non-null replacement is
                    // returned.
                    AppMessage handled = hooks.handleMessage(converted);
                    if (handled != null) {
                        appMessage = handled;
                    }
                } catch (Throwable error) {
                    if (obj instanceof IMMessage) {
                        ComparisonUtils.reportError("convertReceiveMessage", (IMMessage) obj, error);
                    }
                    error.printStackTrace();
                }
                return appMessage;
        }
    }

    @Override
    public final void run(AppDatabase appDatabase) {
        Message2 message2 = (Message2) this.target;
        ((MessageDaoImpl) appDatabase.messageDao()).insertMessage(message2);
    }

    @Override
    public final void onStop() {
        ChannelFloatingPushLayout channelFloatingPushLayout = (ChannelFloatingPushLayout) this.target;
        int stateFlag = ChannelFloatingPushLayout.STATE_FLAG;
        Intrinsics.checkNotNullParameter(channelFloatingPushLayout, "this$0");
        if (!channelFloatingPushLayout.pushQueue.isEmpty()) {
            GiftPushable poll = channelFloatingPushLayout.pushQueue.poll();
            UnitMarker unitMarker = null;
            // `poll` can still yield null after the emptiness check, for example with a null
            // element; the marker stays null and the queue is then cleared and the layout hidden.
            if (poll != null) {
                channelFloatingPushLayout.showPush(poll);
                unitMarker = UnitMarker.INSTANCE;
            }
            if (unitMarker == null) {
                channelFloatingPushLayout.pushQueue.clear();
                channelFloatingPushLayout.isShowing = false;
                channelFloatingPushLayout.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Empty queue: hiding the layout and resetting `isShowing` leaves the push layout idle.
        channelFloatingPushLayout.setVisibility(View.GONE);
        channelFloatingPushLayout.isShowing = false;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            // Kind 5 passes the received list straight to the message-list callback.
            case 5:
                ((MessageListCallback) this.target).onMessages((List) obj);
                return;
            case 6:
                MessageHandler messageHandler = (MessageHandler) this.target;
                AppMessage appMessage = (AppMessage) obj;
                Objects.requireNonNull(messageHandler);
                // Kind 6 runs a MessageActionTask with action code 2 on the IO pool, so the
                // handler does its work off the calling thread.
                ThreadPools.executeIo(new MessageActionTask(messageHandler, appMessage, 2));
                return;
            // Any other kind delivers the event to the receiver as one AppMessage.
            default:
                ((MessageReceiver) this.target).onMessage((AppMessage) obj);
                return;
        }
    }
}
