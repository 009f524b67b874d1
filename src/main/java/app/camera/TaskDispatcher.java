/*
 * Packs many unrelated callbacks into one class: each instance holds two captured values and an
 * int kind, and each interface method casts those values to the types it needs before running its
 * logic. Methods that switch on kind pick a branch by it; the others ignore it and assume first
 * and second already hold their types. A caller must pair the kind and values with the interface
 * it invokes, since a mismatch fails at the cast. Branches cover event batch loading, chat message
 * queries and updates, camera surface hand-off, page preloading, player event fan-out and UI
 * handlers.
 */
package app.camera;

import ad.q_2;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Surface;
import android.view.View;
import android.webkit.WebSettings;

import androidx.camera.core.impl.Config;
import androidx.camera.view.TextureViewImplementation;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.s_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.FacebookSdk;
import com.google.android.datatransport.Priority;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.srain.cube.request.JsonData;
import com.obvovik.app.feature.chat.presenter.ChatPresenter;
import com.obvovik.app.feature.im.data.IMData$sendMessageWithPoint$1;
import com.obvovik.app.feature.main.controller.MainActivityViewController;
import com.obvovik.app.feature.alvorix.AiPhotoAlbumActivity;
import com.obvovik.app.feature.alvorix.entity.AiInfoPkg;
import com.obvovik.app.feature.voicecall.controller.VoiceCallViewController;
import com.obvovik.app.router.Router;
import com.obvovik.app.view.UserAvatarDraweeView;
import com.obvovik.base.AppDatabase;
import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.base.model.User;
import com.obvovik.cachewebviewlib.jsbridge.XYWebView;
import com.obvovik.im.client.proxy.nim.NimClient;
import com.obvovik.lib_av.datamodel.CallParams;

import fc.r_2;

import kotlin.jvm.internal.Intrinsics;

import hd.i_2;
import hd.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import shake.g_2;

import app.dispatch5.h0_2;

import u1.l_2;

import yj.f_2;

import apiurls.ApiUrls;
import app.chat.db.ConversationDao;
import app.chat.db.ConversationDaoImpl;
import app.chat.db.MessageDao;
import app.chat.db.MessageDaoImpl;
import app.chat.entity.MessageData;
import app.chat.im.MessageEventHandler;
import app.chat.model.ChatSession;
import dbtask.CacheManager;
import image.ImageLoader;
import app.image.UserCardPopup;
import app.im.MessageRequest;
import app.im.client.Hooks;
import app.im.message.ConversationCache;
import app.im.message.ConversationManager;
import target.ChatTarget;
import app.message.AppMessage;
import app.net.DpUtil;
import app.net.JsonRequest;
import app.transform.RoundedCorners;
import ui.ViewUtils;
import userdata.UserData;
import app.util3.AppUtils;
import app.web.WebViewCreator;
import app.web.client.DefaultWebViewClient;

/**
 * Implements every callback interface at once; which method runs is fixed by the interface type
 * the caller holds, not by kind.
 */
public final class TaskDispatcher implements Config.OptionMatcher, CallbackToFutureAdapter.Resolver, l_2.a_2, k2.e_2.g_2.a_2, g_2.a_2, id.a_2.a_3, m_2.a_2, OnCompleteListener, Continuation, yj.c_2, CacheManager.DbQuery, CacheManager.DbAction, a7.e_2, vx.a_2, f_2, yj.e_2, vx.f_2 {
    /**
     * Branch selector for the switching methods; for example then() takes its version-and-result
     * branch only for 18 and treats any other value as the deduplicator branch.
     */
    public final int kind;
    /**
     * First captured value; its type differs per branch, for example a ChatPresenter in accept()
     * and an AtomicReference in h() kind 1.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds one k2.e_2.f_2 per track, indices 0 to trackGroup.a - 1, pairing track i with
     * formatSupport[i], the parameters in first and the language in second. formatSupport
     * therefore needs at least trackGroup.a entries; a group whose a is 3 yields a three-element
     * immutable list in track order.
     */
    @Override
    public final List e(int rendererIndex, s_2 trackGroup, int[] formatSupport) {
        k2.e_2.c_2 parameters = (k2.e_2.c_2) this.first;
        String language = (String) this.second;
        Ordering<Integer> ordering = k2.e_2.i;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i = 0; i < trackGroup.a; i++) {
            builder.c(new k2.e_2.f_2(rendererIndex, trackGroup, i, parameters, formatSupport[i], language));
        }
        return builder.g();
    }

    /**
     * Argument order is (first, second, kind), unlike the field order; ForwardingConfig.Builder
     * passes (builder, config, 0).
     */
    public TaskDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 16: {
                m_2 eventStore = (m_2) this.first;
                q_2 transportContext = (q_2) this.second;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The first load uses the context's own priority and eventStore.d.c() as its cap;
                // that same cap bounds the whole batch in the loop below.
                List<i_2> events = eventStore.v(database, transportContext, eventStore.d.c());
                Priority[] priorities = Priority.values();
                int index = 0;
                // Fill the remaining batch space with events of the other priorities.
                for (Priority priority : priorities) {
                    if (priority != transportContext.d()) {
                        int limit = eventStore.d.c();
                        // The casts require v to return an ArrayList; addAll appends into the very
                        // list returned at the end.
                        ArrayList<i_2> loaded = (ArrayList) events;
                        // Example: with a cap of 100 and 60 events loaded, the next priority is
                        // asked for at most 40; once the list reaches 100 the loop breaks and
                        // later priorities are never queried.
                        int remaining = limit - loaded.size();
                        if (remaining <= 0) {
                            break;
                        }
                        loaded.addAll(eventStore.v(database, transportContext.e(priority), remaining));
                    }
                }
                HashMap map = new HashMap<>();
                // Builds the IN clause from the loaded event ids, so ids 3, 7 and 9 give event_id
                // IN (3,7,9); no comma follows the last id.
                StringBuilder builder = new StringBuilder("event_id IN (");
                ArrayList<i_2> eventList = (ArrayList) events;
                for (; index < eventList.size(); index++) {
                    builder.append(eventList.get(index).b());
                    if (index < eventList.size() - 1) {
                        builder.append(',');
                    }
                }
                // The cursor goes to m_2.F with an o.m_2 wrapping map, and the loop below reads
                // map as event id to a set of m_2.b_2 entries.
                m_2.F(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                        builder.append(')').toString(), null, null, null, null), new o.m_2(map, 18));
                // Attach the stored metadata to each loaded event.
                ListIterator<i_2> iterator = eventList.listIterator();
                while (iterator.hasNext()) {
                    i_2 event = iterator.next();
                    // Events with no stored metadata stay in place unchanged.
                    if (!map.containsKey(event.b())) {
                        continue;
                    }
                    ad.m_2.a_2 eventBuilder = event.a().j();
                    for (m_2.b_2 metadata : (Set<m_2.b_2>) map.get(event.b())) {
                        eventBuilder.b(metadata.a, metadata.b);
                    }
                    // ListIterator.set puts the rebuilt event at the same position, keeping list
                    // order and size while iterating.
                    iterator.set(new hd.b_2(event.b(), event.c(), eventBuilder.c()));
                }
                return events;
            }
            default: {
                // Wraps the incoming MessageData in an AppMessage, uses the
                // vendor_conversation_unique JSON from its extra as the ChatTarget, and registers
                // the conversion with the hooks and the captured extras map before returning the
                // wrapped message.
                Hooks hooks = (Hooks) this.first;
                Map extras = (Map) this.second;
                MessageData messageData = (MessageData) obj;
                Hooks.Companion companion = Hooks.Companion;
                Objects.requireNonNull(hooks);
                AppMessage appMessage = new AppMessage(messageData);
                JsonData data = appMessage.extra.optJson("vendor_conversation_unique");
                hooks.addConverted(extras, new ChatTarget(data), appMessage);
                return appMessage;
            }
        }
    }

    @Override
    public final Object b() {
        // Kind 14 returns c.g0 applied to the captured q_2; any other kind passes the captured
        // Iterable to c.l and returns null.
        switch (this.kind) {
            case 14:
                return ((gd.e_2) this.first).c.g0((q_2) this.second);
            default:
                ((gd.e_2) this.first).c.l((Iterable) this.second);
                return null;
        }
    }

    /**
     * Answers, as a Boolean, whether the chat in first holds at least one message from the sender
     * in second that passes the filters: visible, a type outside the excluded set, and content not
     * containing visibleUids.
     */
    @Override
    public final Object queryMessages(AppDatabase appDatabase) {
        String chatId = (String) this.first;
        String senderId = (String) this.second;
        MessageEventHandler.Companion companion = MessageEventHandler.companion;
        Intrinsics.checkNotNullParameter(chatId, "$chatId");
        Intrinsics.checkNotNullParameter(senderId, "$senderId");
        MessageDaoImpl messageDaoImpl = (MessageDaoImpl) appDatabase.userDao();
        Objects.requireNonNull(messageDaoImpl);
        q3.h_2 roomQuery = q3.h_2.f("SELECT count(1)>0 FROM message WHERE chatId = ? and senderUid = ? and invisible = 0 AND type != 0 AND type != 1 AND type != 2 AND type != 3 AND type != 4 AND type != 5 and type != 10117 and content not like '%visibleUids%' LIMIT 1", 2);
        roomQuery.s(1, chatId);
        roomQuery.s(2, senderId);
        messageDaoImpl.database.b();
        Cursor cursor = messageDaoImpl.database.k(roomQuery);
        try {
            // An empty cursor yields false; cursor and query are released in finally even if
            // reading throws.
            return cursor.moveToFirst() ? cursor.getInt(0) != 0 : false;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    @Override
    public final Object h(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 1: {
                AtomicReference<CallbackToFutureAdapter.Completer<Void>> completerRef = (AtomicReference) this.first;
                String tag = (String) this.second;
                // Publishes the completer so whoever holds the AtomicReference can complete or
                // fail the future later; the returned string labels it, so a tag of capture gives
                // capture-cancellation.
                completerRef.set(completer);
                return tag + "-cancellation";
            }
            default: {
                TextureViewImplementation implementation = (TextureViewImplementation) this.first;
                Surface surface = (Surface) this.second;
                Objects.requireNonNull(implementation);
                h0_2.a("TextureViewImpl", "Surface set on Preview.", null);
                // Hands the surface to implementation.h with the executor from qa.b_2.m(); the
                // callback completes the future with whatever result that call reports, so the
                // future stays pending until then.
                implementation.h.a(surface, qa.b_2.m(), result -> completer.b(result));
                return "provideSurface[request=" + implementation.h + " surface=" + surface + "]";
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        JsonData jsonData = (JsonData) obj;
        ChatPresenter chatPresenter = (ChatPresenter) this.first;
        ChatSession chatSession = (ChatSession) this.second;
        Intrinsics.checkNotNullParameter(chatPresenter, "this$0");
        Intrinsics.checkNotNullParameter(chatSession, "$model");
        // An empty JSON payload starts nothing; otherwise it is parsed into CallParams and, unless
        // invalid, a call starts from the presenter's activity with the session's source.
        if (jsonData.length() > 0) {
            CallParams params = CallParams.Companion.fromJson(jsonData);
            if (params.isInvalid()) {
                return;
            }
            Router.startCall(Router.companion.getInstance(), chatPresenter.activity, params, chatSession.source, true);
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 18: {
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                Object lock = zf.l_2.b;
                // A follow-up task through zf.l_2.a with the same context and intent starts only
                // on Android O or later and only when the task's integer result equals 402;
                // otherwise the original task is returned. On older versions && short-circuits, so
                // the result is never read.
                return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                        ? zf.l_2.a(context, intent).continueWith(zf.k_2.b, hc.a_2.k) : task;
            }
            default: {
                zf.w_2 requestDeduplicator = (zf.w_2) this.first;
                String key = (String) this.second;
                // Removes the key under the deduplicator's own monitor, so it cannot interleave
                // with other code synchronizing on that object; returning the task unchanged lets
                // the chain see the original outcome.
                synchronized (requestDeduplicator) {
                    requestDeduplicator.b.remove(key);
                }
                return task;
            }
        }
    }

    @Override
    public final void onEvent(Object event) {
        Hooks hooks = (Hooks) this.first;
        yj.e_2 callback = (yj.e_2) this.second;
        Hooks.Companion companion = Hooks.Companion;
        Objects.requireNonNull(hooks);
        // The callback is not run inline: an o.h_2 of kind 19 built from the hooks, event and
        // callback is passed to nj.a_2.c.
        nj.a_2.c(new o.h_2(hooks, event, callback, 19));
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 17:
                // Kind 17 delegates entirely to zf.i_2.a with the captured receiver, the intent
                // and the finished task.
                zf.i_2.a((zf.i_2) this.first, (Intent) this.second, task);
                return;
            default: {
                pg.b_2 remoteConfig = (pg.b_2) this.first;
                MainActivityViewController mainActivityViewController = (MainActivityViewController) this.second;
                Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
                Intrinsics.checkNotNullParameter(mainActivityViewController, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed task leaves pages unloaded; nothing is retried here.
                if (task.isSuccessful()) {
                    qg.c_2 getHandler = remoteConfig.f;
                    // Looks for preload_h5_pages first in getHandler.c, then in getHandler.d; only
                    // a hit in c also calls getHandler.a with the key and the c-side value.
                    String pages = qg.c_2.d(getHandler.c, "preload_h5_pages");
                    if (pages != null) {
                        getHandler.a("preload_h5_pages", qg.c_2.b(getHandler.c));
                    } else {
                        pages = qg.c_2.d(getHandler.d, "preload_h5_pages");
                        // When neither source has the key, e is called with the key and expected
                        // type name, and parsing proceeds on an empty string.
                        if (pages == null) {
                            qg.c_2.e("preload_h5_pages", "String");
                            pages = "";
                        }
                    }
                    // The page list comes from converting the JSON with sl.a_2.o; an empty list
                    // skips web view creation.
                    List convertAsList = AppUtils.transformJsonAsList(JsonData.create(pages), sl.a_2.o);
                    Intrinsics.checkNotNullExpressionValue(convertAsList, "convertAsList(...)");
                    if (!convertAsList.isEmpty()) {
                        // Load every configured H5 page once so that it gets cached.
                        for (String page : (List<String>) convertAsList) {
                            WebViewCreator webViewCreator = WebViewCreator.INSTANCE;
                            // A fresh web view is made per page and not stored, so each one exists
                            // only to issue its load.
                            XYWebView webView = WebViewCreator.create(mainActivityViewController.activity);
                            WebSettings settings = webView.getSettings();
                            Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
                            settings.setJavaScriptEnabled(true);
                            // -1 is WebSettings.LOAD_DEFAULT, letting the WebView's normal cache
                            // rules decide between stored and network content.
                            settings.setCacheMode(-1);
                            settings.setAllowFileAccess(true);
                            settings.setLoadsImagesAutomatically(true);
                            settings.setDefaultTextEncodingName("utf-8");
                            webView.setWebViewClient(new DefaultWebViewClient(webView));
                            // The URL is built by a2.m_2.n from the configured web base URL, the
                            // page and a fixed query suffix, and the request carries a
                            // cache-control max-age=0 header.
                            webView.loadUrl(a2.m_2.n(UserData.instance.config.webBaseUrl, page, "?language=en&needLogin=true"), kotlin.collections.b_2.b0(new Pair<>("cache-control", "max-age=0")));
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void run(AppDatabase appDatabase) {
        try {
            switch (this.kind) {
                case 22: {
                    MessageRequest messageRequest = (MessageRequest) this.first;
                    String conversationId = (String) this.second;
                    Intrinsics.checkNotNullParameter(messageRequest, "$request");
                    Intrinsics.checkNotNullParameter(appDatabase, "database");
                    MessageDao userDao = appDatabase.userDao();
                    String chatId = messageRequest.getChatId();
                    MessageDaoImpl messageDaoImpl = (MessageDaoImpl) userDao;
                    Objects.requireNonNull(messageDaoImpl);
                    // Fetches the newest visible chat message with status 5, ordered by
                    // displayTime with id breaking ties, so at most one row is read.
                    q3.h_2 roomQuery = q3.h_2.f("SELECT * FROM message WHERE chatId = ? and invisible = 0 AND invisibleLastContent = 0 AND status=5 ORDER BY displayTime DESC, id DESC LIMIT 1", 1);
                    roomQuery.s(1, chatId);
                    messageDaoImpl.database.b();
                    MessageData messageData = null;
                    Cursor cursor = messageDaoImpl.database.k(roomQuery);
                    try {
                        if (cursor.moveToFirst()) {
                            messageData = messageDaoImpl.toMessage(cursor);
                        }
                    } finally {
                        cursor.close();
                        roomQuery.release();
                    }
                    // messageData stays null when no such row exists, and is wrapped anyway.
                    AppMessage appMessage = new AppMessage(messageData);
                    // Continues only when that newest message has no point_reward_text and was not
                    // sent by the current user.
                    if (!appMessage.payload.getJson().has("point_reward_text") && !Intrinsics.areEqual(appMessage.senderUid, UserData.instance.uid)) {
                        String optString = ConversationCache.lastMessage(conversationId).payload.getJson().optString("point_reward_text");
                        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
                        // If the conversation's cached last message already carries non-empty
                        // point_reward_text, no request is sent.
                        if (optString.length() != 0) {
                            return;
                        }
                        AppMessage pendingMessage = messageRequest.pendingMessage;
                        Intrinsics.checkNotNullExpressionValue(pendingMessage, "getPendingMessage(...)");
                        // Posts the pending message's recipient id to the send-with-point URL; the
                        // handler built from the pending message receives the response.
                        JsonRequest jsonRequest = JsonRequest.forClass(JsonData.class);
                        String url = ApiUrls.SEND_MESSAGE_WITH_POINT;
                        jsonRequest.requestData.setRequestUrl(url);
                        String toUserId = pendingMessage.chatToken.getToUid();
                        jsonRequest.requestData.addPostData("toUserId", toUserId);
                        IMData$sendMessageWithPoint$1 handler = new IMData$sendMessageWithPoint$1(pendingMessage);
                        jsonRequest.request.setRequestHandler(handler);
                        jsonRequest.send();
                        return;
                    }
                    return;
                }
                default: {
                    String key = (String) this.first;
                    JsonData jsonData = (JsonData) this.second;
                    ConversationManager conversationManager = ConversationManager.INSTANCE;
                    // Updates the conversation row keyed by first with the JSON text of second,
                    // using the DAO's reusable update statement.
                    ConversationDao conversationDao = appDatabase.conversationDao();
                    String jsonString = jsonData.toString();
                    ConversationDaoImpl conversationDaoImpl = (ConversationDaoImpl) conversationDao;
                    conversationDaoImpl.database.b();
                    u3.e_2 statement = conversationDaoImpl.updateStatement.a();
                    // Slot 1 holds the JSON text and slot 2 the key; a null value is bound through
                    // q instead of r.
                    if (jsonString == null) {
                        statement.q(1);
                    } else {
                        statement.r(1, jsonString);
                    }
                    if (key == null) {
                        statement.q(2);
                    } else {
                        statement.r(2, key);
                    }
                    // t() runs between database.c() and database.g(); l() is reached only if t()
                    // returns normally, and finally always runs g() and hands the statement back
                    // to updateStatement.
                    conversationDaoImpl.database.c();
                    try {
                        statement.t();
                        conversationDaoImpl.database.l();
                        return;
                    } finally {
                        conversationDaoImpl.database.g();
                        conversationDaoImpl.updateStatement.c(statement);
                    }
                }
            }
        } catch (Throwable th) {
            // Any throwable from either branch, checked or not, leaves this method as the same
            // object through rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void k(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String str;
        AiInfoPkg aiInfoPkg = (AiInfoPkg) this.first;
        AiPhotoAlbumActivity.PhotoAdapter photoAdapter = (AiPhotoAlbumActivity.PhotoAdapter) this.second;
        Intrinsics.checkNotNullParameter(aiInfoPkg, "$item");
        Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only String items are handled; other item types or null make the click a no-op, as does
        // a missing photo list.
        Object item = baseQuickAdapter.O(position);
        if (item instanceof String) {
            str = (String) item;
        } else {
            str = null;
        }
        if (str == null) {
            return;
        }
        List<String> photoList = aiInfoPkg.getPhotoList();
        if (photoList == null) {
            return;
        }
        // The avatar URL, or an empty string if absent, goes first, then every photo. Example: no
        // avatar, photos p1 and p2, tapping p2 previews ("", p1, p2) starting at p2.
        ArrayList<String> arrayList = new ArrayList<>();
        String avatarUrl = aiInfoPkg.getAvatarUrl();
        arrayList.add(avatarUrl == null ? "" : avatarUrl);
        arrayList.addAll(photoList);
        Router.companion.getInstance().previewPhotos(photoAdapter.N(), str, arrayList);
    }

    @Override
    public final Object get() {
        Hooks hooks = (Hooks) this.first;
        AppMessage appMessage = (AppMessage) this.second;
        Hooks.Companion companion = Hooks.Companion;
        Objects.requireNonNull(hooks);
        // The cast requires the captured hooks to be a NimClient; the lookup key is the session id
        // from the message's chat token.
        return ((NimClient) hooks).messageStore.find(appMessage.chatToken.getSessionId());
    }

    @Override
    public final void invoke(Object obj) {
        // Each kind forwards the captured event time plus one payload to a single listener method;
        // kinds 6 and 8 both call onCues, with a List and a t1.b_2 respectively.
        switch (this.kind) {
            case 3: {
                b2.b_2.a_2 eventTime = (b2.b_2.a_2) this.first;
                i2.l_2 mediaLoadData = (i2.l_2) this.second;
                ((b2.b_2) obj).onDownstreamFormatChanged(eventTime, mediaLoadData);
                return;
            }
            case 4: {
                b2.b_2.a_2 eventTime = (b2.b_2.a_2) this.first;
                Player.Commands commands = (Player.Commands) this.second;
                ((b2.b_2) obj).onAvailableCommandsChanged(eventTime, commands);
                return;
            }
            case 5: {
                b2.b_2.a_2 eventTime = (b2.b_2.a_2) this.first;
                Exception exc = (Exception) this.second;
                ((b2.b_2) obj).onAudioCodecError(eventTime, exc);
                return;
            }
            case 6: {
                b2.b_2.a_2 eventTime = (b2.b_2.a_2) this.first;
                List list = (List) this.second;
                ((b2.b_2) obj).onCues(eventTime, list);
                return;
            }
            case 7: {
                b2.b_2.a_2 eventTime = (b2.b_2.a_2) this.first;
                Metadata metadata = (Metadata) this.second;
                ((b2.b_2) obj).onMetadata(eventTime, metadata);
                return;
            }
            case 8: {
                b2.b_2.a_2 eventTime = (b2.b_2.a_2) this.first;
                t1.b_2 cueGroup = (t1.b_2) this.second;
                ((b2.b_2) obj).onCues(eventTime, cueGroup);
                return;
            }
            case 9: {
                b2.b_2.a_2 eventTime = (b2.b_2.a_2) this.first;
                MediaMetadata mediaMetadata = (MediaMetadata) this.second;
                ((b2.b_2) obj).onMediaMetadataChanged(eventTime, mediaMetadata);
                return;
            }
            case 10: {
                b2.b_2.a_2 eventTime = (b2.b_2.a_2) this.first;
                a2.f_2 decoderCounters = (a2.f_2) this.second;
                ((b2.b_2) obj).onVideoDisabled(eventTime, decoderCounters);
                return;
            }
            default: {
                b2.b_2.a_2 eventTime = (b2.b_2.a_2) this.first;
                VideoSize videoSize = (VideoSize) this.second;
                // The default branch calls both onVideoSizeChanged overloads, the second with the
                // VideoSize fields a to d.
                b2.b_2 listener = (b2.b_2) obj;
                listener.onVideoSizeChanged(eventTime, videoSize);
                listener.onVideoSizeChanged(eventTime, videoSize.a, videoSize.b, videoSize.c, videoSize.d);
                return;
            }
        }
    }

    @Override
    public final void run() {
        String str = (String) this.first;
        VoiceCallViewController voiceCallViewController = (VoiceCallViewController) this.second;
        int stability = VoiceCallViewController.stability;
        Intrinsics.checkNotNullParameter(voiceCallViewController, "this$0");
        // Reads the user cached in memory under the id in first; the not-null check throws if none
        // is cached.
        User user = UserInfoDataProvider.instance.getCachedUser(str);
        Intrinsics.checkNotNullExpressionValue(user, "fetchFromMemory(...)");
        UserAvatarDraweeView userAvatarDraweeView = voiceCallViewController.binding.avatarView;
        // This null check guards only the avatar binding.
        if (userAvatarDraweeView != null) {
            ViewUtils.bindAvatar(userAvatarDraweeView, 11, user);
        }
        UserCardPopup.UserCardPopupBuilder userCardPopupBuilder = new UserCardPopup.UserCardPopupBuilder();
        // Builds a 56 by 56 popup first, then uses it as the thumbnail of a second popup sized to
        // the screen; both share the corner transformation and overlay.
        userCardPopupBuilder.setUser(user, 56, 56);
        userCardPopupBuilder.transformation = new RoundedCorners(2, 4);
        userCardPopupBuilder.overlayRes = com.obvovik.amo.R.drawable.chat_call_background_overlay_shape;
        UserCardPopup smallPopup = userCardPopupBuilder.build();
        UserCardPopup.UserCardPopupBuilder userCardPopupBuilder2 = new UserCardPopup.UserCardPopupBuilder();
        userCardPopupBuilder2.setUser(user, DpUtil.screenWidth, DpUtil.screenHeight);
        userCardPopupBuilder2.transformation = new RoundedCorners(2, 4);
        userCardPopupBuilder2.overlayRes = com.obvovik.amo.R.drawable.chat_call_background_overlay_shape;
        userCardPopupBuilder2.thumbnail = smallPopup;
        UserCardPopup fullPopup = userCardPopupBuilder2.build();
        // The screen-sized popup, carrying the small one as thumbnail, is what gets loaded into
        // the avatar view.
        ImageLoader.INSTANCE.load(userAvatarDraweeView, fullPopup);
        voiceCallViewController.binding.userInfoView.setUser(user);
    }

    public final void a() {
        r_2 appSettings = (r_2) this.first;
        String appId = (String) this.second;
        m9.c_2 manager = m9.c_2.a;
        // Does nothing when kc.a_2.b reports true for m9.c_2; otherwise any throwable inside goes
        // to kc.a_2.a instead of propagating.
        if (!kc.a_2.b(m9.c_2.class)) {
            try {
                Intrinsics.checkNotNullParameter(appId, "$appId");
                boolean z = true;
                // z is true only for non-null settings whose j flag is set, so a null appSettings
                // disables the call.
                if (appSettings == null || !appSettings.j) {
                    z = false;
                }
                FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
                boolean codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled();
                // m9.c_2.a.a runs only when both z and the SDK's codeless-setup flag are true.
                if (z && codelessSetupEnabled) {
                    m9.c_2.a.a(appId);
                }
            } catch (Throwable th) {
                kc.a_2.a(th, m9.c_2.class);
            }
        }
    }

    // Rethrows any throwable without the compiler demanding a throws clause.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
