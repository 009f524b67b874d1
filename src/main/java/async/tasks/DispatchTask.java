/*
 * Runs one deferred action, selected by kind, on three values captured at construction and held as
 * plain Object. run casts those values to the types the selected case expects, so each creator
 * must pass arguments that fit its kind; a mismatch shows up as ClassCastException only when the
 * task runs. Each case returns on its own, so one case runs per call. Kinds 0 to 15 have their own
 * cases, and any other value uses the default case.
 */
package async.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import apiurls.ApiUrls;
import appengine.BackendFactory;
import im.bridge.NimMessageBridge;
import callback.EventCallback;
import camera.Logger2;
import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.SkuDetails;
import com.bytedance.realx.video.EglBase;
import com.bytedance.realx.video.EglRenderer;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.srain.cube.request.RequestData;
import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.handler.RTCVideoProcessor;
import com.ss.bytertc.engine.video.IVideoProcessor;
import com.obvovik.app.entity.alvorix.GuideRect;
import com.obvovik.app.event.myprivilege.data.bean.ProductBean;
import com.obvovik.app.events.user.onboarding.conversion.OnboardingFirstChatInConversionEvent;
import com.obvovik.app.feature.chat.data.MessageListData;
import com.obvovik.app.feature.conversation.AmoConversationListFragment;
import com.obvovik.app.feature.gift.fragment.NormalGiftFragment;
import com.obvovik.app.feature.gift.model.Gift;
import com.obvovik.app.feature.gift.model.NormalGift;
import com.obvovik.app.feature.moment.activity.UserLockPayActivity;
import com.obvovik.app.feature.moment.fragment.UserLockPayDialog2;
import com.obvovik.app.view.UserAvatarDraweeView;
import com.obvovik.base.AppDatabase;
import com.obvovik.base.event.NoReceiverJsonEvent;
import com.obvovik.base.net.request.JsonEventRequest;
import com.obvovik.cachewebviewlib.jsbridge.XYWebView;
import com.obvovik.im.client.proxy.nim.NimProxy;

import util.ComparisonUtils;

import config.CashPrizePush;

import app.im.message.ConversationManager;

import target.ChatTarget;

import app.chat.db.MessageDaoImpl;

import androidx.media3.exoplayer.DecoderReuseEvaluation;


import app.im.client.Hooks;

import image.BubbleLayout;
import image.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util5.ObservableLists;

import logging.PerfLogger;

import app.message.AppMessage;

import org.json.JSONObject;

import parser.PhotoItemParser;

import perf.PerfTransport;

import app.task.CallbackTask2;

import threading.ThreadChecker;

import ui.ViewController;

import userdata.UserData;

import util.ArrayUtils;

/**
 * Runs one of several deferred callbacks, chosen by {@code kind}, on the three captured values.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    /**
     * first, second and third have no fixed meaning: for kind 9 they are the event type, order id
     * and price, and some kinds leave one unread, as kind 12 ignores second.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Resolves the chat target of one incoming message through the proxy's message helper
            // and makes sure its conversation exists before the message is converted, so hooks
            // must be a NimProxy and second an IMMessage.
            case 15: {
                Hooks hooks = (Hooks) first;
                Object object = second;
                EventCallback callback = (EventCallback) third;
                Objects.requireNonNull(hooks);
                NimProxy nimProxy = (NimProxy) hooks;
                ChatTarget target = nimProxy.messageHelper.getUniqueFromObject(object);
                ConversationManager manager = ConversationManager.INSTANCE;
                Objects.requireNonNull(manager);
                ThreadChecker.check();
                manager.ensureConversationsByVendor(Collections.singleton(target));
                AppMessage message = null;
                NimMessageBridge messageBridge = nimProxy.messageHelper;
                Objects.requireNonNull(messageBridge);
                IMMessage imMessage = (IMMessage) object;
                // A conversion failure is reported under the recall_or_query tag and leaves
                // message null, so the callback is skipped instead of the task throwing.
                try {
                    message = messageBridge.toAppMessage(imMessage);
                } catch (Throwable throwable) {
                    ComparisonUtils.reportFailure("recall_or_query", imMessage, throwable);
                }
                if (message != null) {
                    callback.onEvent(message);
                    return;
                }
            }
            return;
            // Stores a batch of incoming messages: the kind 17 CallbackTask2 maps and filters them
            // and receives hashMap, the map keyed by chat target that is later passed to
            // fetchConversationMessages, and the results are inserted into the current user's
            // database.
            case 14: {
                Hooks hooks = (Hooks) first;
                List inputMessages = (List) second;
                EventCallback callback = (EventCallback) third;
                Objects.requireNonNull(hooks);
                HashMap<ChatTarget, List<AppMessage>> hashMap = new HashMap<>();
                List messages = ObservableLists.mapFilterMap(inputMessages, new CallbackTask2(hooks, hashMap, 17)::mapValue);
                // ids starts empty so that if the insert throws, the error is only printed and
                // bindIds still runs with an empty list.
                List ids = Collections.emptyList();
                Intrinsics.checkNotNullParameter(messages, "messages");
                // The database is looked up for the current uid, so messages land in that user's
                // store.
                String uid = UserData.instance.uid;
                List map = ObservableLists.map(messages, PhotoItemParser.MESSAGE_MAPPER);
                try {
                    ids = ((MessageDaoImpl) AppDatabase.getInstance(uid).messageDao()).insertMessages(map);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                ComparisonUtils.bindIds(messages, ids);
                // isStarted gates only the callback; messages are stored and bound to ids even
                // when hooks has not started.
                if (hooks.isStarted.get()) {
                    callback.onEvent(ConversationManager.INSTANCE.fetchConversationMessages(hashMap));
                }
            }
            return;
            case 13:
                XYWebView.loadUrlWithHeaders((XYWebView) this.first, (String) this.second, (Map) this.third);
                return;
            case 12: {
                UserAvatarDraweeView avatarView = (UserAvatarDraweeView) this.first;
                BubbleLayout param = (BubbleLayout) this.third;
                Intrinsics.checkNotNullParameter(avatarView, "this$0");
                ImageLoader.INSTANCE.load(avatarView, param);
                return;
            }
            // Kinds 11 and 10 apply the same product list and bean, one to the lock-pay dialog and
            // one to the lock-pay activity.
            case 11:
                UserLockPayDialog2.applyProducts((List) this.first, (UserLockPayDialog2) this.second, (ProductBean) this.third);
                return;
            case 10:
                UserLockPayActivity.applyProducts((List) this.first, (UserLockPayActivity) this.second, (ProductBean) this.third);
                return;
            case 9: {
                // Reports a conversion event with device details to the backend.
                String eventType = (String) this.first;
                String orderId = (String) this.second;
                String price = (String) this.third;
                Intrinsics.checkNotNullParameter(eventType, "$eventType");
                JsonEventRequest jsonEventRequest = new JsonEventRequest(new Object(), NoReceiverJsonEvent.class);
                RequestData requestData = jsonEventRequest.getRequestData();
                requestData.setRequestUrl(ApiUrls.EVENT_REPORT_URL);
                requestData.method("POST");
                // Seven fields are always sent; userId, price and orderId are added later only
                // when present, so the body has seven to ten keys.
                Pair[] pairs = new Pair[7];

                // Keeps its initial value if the advertising id lookup throws, with the failure
                // only logged; a null id from a successful lookup becomes the text "null" through
                // String.valueOf.
                String googleAdvId = "";
                try {
                    Context context = (Context) BackendFactory.getInstance().contextProvider;
                    // The context provider is cast to Application for the lookup; any other type
                    // throws ClassCastException, which the catch handles like any other lookup
                    // failure.
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo((Application) context);
                    googleAdvId = String.valueOf(advertisingIdInfo.getId());
                } catch (Exception e) {
                    Logger2.debug("getGoogleAdvId", e.getMessage());
                }

                pairs[0] = new Pair<>("deviceId", googleAdvId);
                String Model = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(Model, "MODEL");
                pairs[1] = new Pair<>("deviceModel", Model);
                String release = Build.VERSION.RELEASE;
                Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
                pairs[2] = new Pair<>("ov", release);
                pairs[3] = new Pair<>("eventType", eventType);
                Logger2.debug("AdjustEventHelper", "googleAdvId: " + UUID.randomUUID());
                // A new random UUID per report gives each request its own clientDedupId.
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                pairs[4] = new Pair<>("clientDedupId", uuid);
                pairs[5] = new Pair<>("channel", "snap");
                pairs[6] = new Pair<>("vestChannel", "amo");
                Map<String, Object> map = MapsKt.mutableMapOf(pairs);
                String uid = UserData.instance.uid;
                Intrinsics.checkNotNullExpressionValue(uid, "getUid(...)");
                // userId is left out entirely when the current uid is empty.
                if (uid.length() > 0) {
                    String uid2 = UserData.instance.uid;
                    Intrinsics.checkNotNullExpressionValue(uid2, "getUid(...)");
                    map.put("userId", uid2);
                }

                // A null price or orderId leaves the key out rather than sending a JSON null.
                if (price != null) {
                    Object put = map.put("price", price);
                }
                if (orderId != null) {
                    Object put2 = map.put("orderId", orderId);
                }
                // The map is serialised with fastjson and sent as the POST body to the event
                // report URL once the request is enqueued.
                String jsonString = JSON.toJSONString(map);
                Intrinsics.checkNotNullExpressionValue(jsonString, "toJSONString(...)");
                requestData.setRequestBody("application/json; charset=utf-8", jsonString);

                jsonEventRequest.enqueue();
                return;
            }
            case 8: {
                // Fills each gift's price text from the matching store SKU.
                List normalGiftList = (List) this.first;
                NormalGiftFragment fragment = (NormalGiftFragment) this.second;
                List skuList = (List) this.third;
                Intrinsics.checkNotNullParameter(normalGiftList, "$normalGiftList");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                try {
                    // x and y count positions only for the overflow checks and for re-reading the
                    // matched SKU; every gift is compared with every SKU, and a later match for
                    // the same gift overwrites an earlier description.
                    int x = 0;
                    for (Object obj : normalGiftList) {
                        int nextX = x + 1;
                        if (x < 0) {
                            ArrayUtils.throwIndexOverflow();
                            throw null;
                        }
                        Gift gift = (NormalGift) obj;
                        Intrinsics.checkNotNull(skuList);
                        int y = 0;
                        for (Object obj2 : skuList) {
                            int nextY = y + 1;
                            if (y < 0) {
                                ArrayUtils.throwIndexOverflow();
                                throw null;
                            }
                            if (Intrinsics.areEqual(gift.getProductInfo().getProductCode(), ((SkuDetails) obj2).getSku())) {
                                // Converts micros to a float amount shown after the US-locale
                                // currency symbol: 4990000 micros in USD gives "$4.99", while
                                // 10000000 gives "$10.0", since the float is printed as is.
                                float amount = (float) ((SkuDetails) skuList.get(y)).getPriceAmountMicros() / 1000000.0f;
                                String currencyCode = ((SkuDetails) skuList.get(y)).getPriceCurrencyCode();
                                String originalCurrencyName = Currency.getInstance(currencyCode).getSymbol(Locale.US);
                                // Gifts with discount type depreciate keep their existing
                                // description even when a SKU matches.
                                if (!Intrinsics.areEqual(gift.getDiscountType(), "depreciate")) {
                                    gift.setProductDesc(originalCurrencyName + amount);
                                }
                            }
                            y = nextY;
                        }
                        x = nextX;
                    }
                } catch (Exception unused) {
                } finally {
                    // Any exception, such as an unsupported currency code in Currency.getInstance
                    // or a null skuList, stops pricing silently; this finally still builds and
                    // shows the gift items, so gifts priced before the failure show new text and
                    // the rest keep their old text.
                    fragment.showGiftItems(fragment.buildGiftItems(normalGiftList));
                }
                return;
            }
            case 4:
                RTCVideoProcessor.a((RTCVideoProcessor) this.first, (VideoPixelFormat) this.second, (IVideoProcessor) this.third);
                return;
            case 1:
                EglRenderer.e((EglRenderer) this.first, (EglBase.Context) this.second, (int[]) this.third);
                return;
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
                Format format = (Format) this.second;
                DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation) this.third;
                int sdkVersion = Build.VERSION.SDK_INT;
                // The dispatcher's listener is private, so the change goes through its public
                // inputFormatChanged, which tells the listener on the dispatcher's handler.
                eventDispatcher.inputFormatChanged(format, evaluation);
                return;
            // Fetches remote gatekeeper flags; a non-empty result is parsed for applicationId,
            // cached as JSON text under gateKeepersKey in a private preferences file, and stamps
            // lastFetchTime, while an empty object skips all three.
            case 2:
                String applicationId = (String) this.first;
                Context context = (Context) this.second;
                String gateKeepersKey = (String) this.third;

                CashPrizePush cashPrizePush = CashPrizePush.INSTANCE;

                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(gateKeepersKey, "$gateKeepersKey");
                CashPrizePush instance = CashPrizePush.INSTANCE;
                JSONObject json = instance.fetchGateKeepers();
                if (json.length() != 0) {
                    CashPrizePush.parseAppGateKeepers(applicationId, json);
                    SharedPreferences.Editor edit = context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit();
                    edit.putString(gateKeepersKey, json.toString());
                    edit.apply();
                    CashPrizePush.lastFetchTime = System.currentTimeMillis();
                }
                // Runs for empty and non-empty results alike, so isLoading is cleared after every
                // fetch that completes without throwing.
                instance.onFetchFinished();
                CashPrizePush.isLoading.set(false);
                return;
            // Wraps the captured metric through the generated builder calls and queues it on
            // transport together with the process state; transport must be non-null.
            case 3:
                PerfTransport transport = (PerfTransport) this.first;
                com.google.firebase.perf.v1.i_2 metric = (com.google.firebase.perf.v1.i_2) this.second;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) this.third;
                PerfLogger logger = PerfTransport.logger;
                Objects.requireNonNull(transport);
                com.google.firebase.perf.v1.g_2.b_2 builder = com.google.firebase.perf.v1.g_2.D();
                builder.o();
                com.google.firebase.perf.v1.g_2.z(builder.b, metric);
                transport.enqueueMetric(builder, applicationProcessState);
                return;
            case 5:
                ViewController.bindView((ViewController) this.first, (View) this.second, (Bundle) this.third);
                return;
            // Posts the first-chat onboarding guide for view only when the fragment still has an
            // activity and its guide is enabled; otherwise nothing happens.
            case 7:
                AmoConversationListFragment fragment = (AmoConversationListFragment) this.first;
                View view = (View) this.second;
                String uid = (String) this.third;
                AmoConversationListFragment.Companion companion = AmoConversationListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(uid, "$uid");
                Activity activity = fragment.getActivity();
                if (activity == null || !fragment.isGuideEnabled()) {
                    return;
                }
                GuideRect guideRect = new GuideRect(view);
                OnboardingFirstChatInConversionEvent onboardingFirstChatInConversionEvent = new OnboardingFirstChatInConversionEvent(guideRect, uid);
                // The fragment and decor view are held weakly, so the posted event does not keep
                // them reachable after they are gone.
                onboardingFirstChatInConversionEvent.fragmentRef = new WeakReference<>(fragment);
                View decorView = activity.getWindow().getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                onboardingFirstChatInConversionEvent.decorViewRef = new WeakReference<>(decorView);

                onboardingFirstChatInConversionEvent.post();
                return;
            case 6:
                ((MessageListData) this.first).loadMessageListWithSearchMessageId((String) this.second, (String) this.third);
                return;
            // Every kind outside 0 to 15 lands here: the captured Runnable in second runs first,
            // then the ConversationManager in first loads the conversation for the string in
            // third.
            default:
                ((Runnable) second).run();
                ((ConversationManager) first).loadConversation((String) third);
                return;

        }
    }
}
