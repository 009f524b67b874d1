/*
 * Gives one class many small callback roles, picking the behaviour for each call by an integer
 * type code fixed when an instance is built. The roles are a Facebook feature toggle handler,
 * SQLite cursor readers, a crash report JSON object reader, a Firebase continuation, message value
 * transformers, a remote resource fetch for a reactive emitter, and parsers that turn JsonData or
 * strings into app event objects. Each interface method switches on `type`, and codes it doesn't
 * list fall into its default branch. The thirty shared instances TYPE_0 to TYPE_29 are created
 * once in the static initializer, and `type` is the only instance state. A caller must use the
 * instance whose code matches the role it is registered for, because a mismatched code reaches a
 * default branch whose casts can throw ClassCastException.
 */
package app.dispatch2;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.session.q_2;
import com.netease.nimlib.session.w_2;
import com.srain.cube.request.JsonData;
import com.tencent.mmkv.MMKV;
import com.obvovik.app.data.AnimRemoteData;
import com.obvovik.app.event.chat.QuickStatementsEventNew;
import com.obvovik.app.event.coin.PayMethodFilterEvent;
import com.obvovik.app.event.conversation.VisitorsListEvent;
import com.obvovik.app.event.feedback.submit.FeedbackEvent;
import com.obvovik.app.event.gift.GetNotPlayedGiftAnimationEvent;
import com.obvovik.app.event.gift.EltaNorListEvent;
import com.obvovik.app.event.alvorix.GetUserLabelsEvent;
import com.obvovik.app.event.alvorix.AlvoRixMissionListEvent;
import com.obvovik.app.event.myprivilege.data.bean.ProductBean;
import com.obvovik.app.event.pay.PayWayListEvent;
import com.obvovik.app.event.temp.LanguageListEvent;
import com.obvovik.app.event.user.UnionUserJsonEvent;
import com.obvovik.app.event.user.UserHomePageEvent;

import logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import reactive.Emitter;
import reactive.OnSubscribe;

import encoders.PayloadEncoding;

public final class TypeDispatcher implements FeatureManager.a_2, storage.SqlStore.CursorFunction, platform.LibraryVersion.Extractor, jsonreport.ReportJsonParser.ObjectParser, transport.Transformer, SuccessContinuation, com.netease.nimlib.t.e_2.a_2, OnSubscribe, JsonData.a_2, functions.Function, functions.BiFunction {

    /**
     * Read by every switch below; final, so an instance keeps its role for life.
     */
    public final int type;

    public static final TypeDispatcher TYPE_0;

    public static final TypeDispatcher TYPE_1;

    public static final TypeDispatcher TYPE_2;

    public static final TypeDispatcher TYPE_3;

    public static final TypeDispatcher TYPE_4;

    public static final TypeDispatcher TYPE_5;

    public static final TypeDispatcher TYPE_6;

    public static final TypeDispatcher TYPE_7;

    static {
        // Also assigns TYPE_8 to TYPE_29 although they are declared further down; Java allows
        // assigning a blank static final by simple name before its declaration, as long as it
        // isn't read there.
        TYPE_0 = new TypeDispatcher(0);
        TYPE_1 = new TypeDispatcher(1);
        TYPE_2 = new TypeDispatcher(2);
        TYPE_3 = new TypeDispatcher(3);
        TYPE_4 = new TypeDispatcher(4);
        TYPE_5 = new TypeDispatcher(5);
        TYPE_6 = new TypeDispatcher(6);
        TYPE_7 = new TypeDispatcher(7);
        TYPE_8 = new TypeDispatcher(8);
        TYPE_9 = new TypeDispatcher(9);
        TYPE_10 = new TypeDispatcher(10);
        TYPE_11 = new TypeDispatcher(11);
        TYPE_12 = new TypeDispatcher(12);
        TYPE_13 = new TypeDispatcher(13);
        TYPE_14 = new TypeDispatcher(14);
        TYPE_15 = new TypeDispatcher(15);
        TYPE_16 = new TypeDispatcher(16);
        TYPE_17 = new TypeDispatcher(17);
        TYPE_18 = new TypeDispatcher(18);
        TYPE_19 = new TypeDispatcher(19);
        TYPE_20 = new TypeDispatcher(20);
        TYPE_21 = new TypeDispatcher(21);
        TYPE_22 = new TypeDispatcher(22);
        TYPE_23 = new TypeDispatcher(23);
        TYPE_24 = new TypeDispatcher(24);
        TYPE_25 = new TypeDispatcher(25);
        TYPE_26 = new TypeDispatcher(26);
        TYPE_27 = new TypeDispatcher(27);
        TYPE_28 = new TypeDispatcher(28);
        TYPE_29 = new TypeDispatcher(29);
    }

    public static final TypeDispatcher TYPE_8;

    public static final TypeDispatcher TYPE_9;

    public static final TypeDispatcher TYPE_10;

    public static final TypeDispatcher TYPE_11;

    public static final TypeDispatcher TYPE_12;

    public static final TypeDispatcher TYPE_13;

    public static final TypeDispatcher TYPE_14;

    public static final TypeDispatcher TYPE_15;

    public static final TypeDispatcher TYPE_16;

    public static final TypeDispatcher TYPE_17;

    public static final TypeDispatcher TYPE_18;

    public static final TypeDispatcher TYPE_19;

    public static final TypeDispatcher TYPE_20;

    public static final TypeDispatcher TYPE_21;

    public static final TypeDispatcher TYPE_22;

    public static final TypeDispatcher TYPE_23;

    public static final TypeDispatcher TYPE_24;

    public static final TypeDispatcher TYPE_25;

    public static final TypeDispatcher TYPE_26;

    public static final TypeDispatcher TYPE_27;

    public static final TypeDispatcher TYPE_28;

    public static final TypeDispatcher TYPE_29;

    /**
     * Does nothing when `enabled` is false. When it is true, code 0 requests cloudbridge settings
     * and every other code starts automatic event logging.
     */
    @Override
    public final void g(boolean enabled) {
        switch (this.type) {
            case 0:
                if (enabled) {
                    try {
                        // Lets the JSONException handler below compile; nothing called here declares it
                        if (false) {
                            throw (JSONException) null;
                        }
                        cloudbridge.SettingsCallback callback = cloudbridge.SettingsCallback.INSTANCE;
                        Object graphCompanion = GraphRequest.m;
                        FacebookSdk facebookSdk = FacebookSdk.INSTANCE;
                        // Builds a GET request on the path "<application
                        // id>/cloudbridge_settings", with SettingsCallback.INSTANCE as the
                        // callback that receives its response.
                        GraphRequest graphRequest = new GraphRequest(null, text.Strings.concat(FacebookSdk.getApplicationId(), "/cloudbridge_settings"), null, HttpMethod.GET, callback, 32);
                        Logger.shared.log(LoggingBehavior.APP_EVENTS, "l9.b", " \n\nCreating Graph Request: \n=============\n%s\n\n ", graphRequest);
                        graphRequest.d();
                        return;
                    } catch (JSONException e) {
                        // A failure is logged with its description and the method returns without
                        // rethrowing it.
                        Logger.shared.log(LoggingBehavior.APP_EVENTS, "l9.b", " \n\nGraph Request Exception: \n=============\n%s\n\n ", errors.Throwables.describe(e));
                        return;
                    }
                } else {
                    return;
                }
            default:
                if (enabled) {
                    autolog.AutoLogger autoLogger = autolog.AutoLogger.INSTANCE;
                    // Locking on the class serialises concurrent calls. getAndSet(true) returns
                    // the old flag, so only the first caller to flip it runs the start-up body and
                    // later callers see true and skip it.
                    synchronized (autolog.AutoLogger.class) {
                        if (!guard.CrashGuard.isDisabled(autolog.AutoLogger.class)) {
                            try {
                                if (!autolog.AutoLogger.started.getAndSet(true)) {
                                    FacebookSdk facebookSdk2 = FacebookSdk.INSTANCE;
                                    // Only the logger start depends on this SDK setting; the
                                    // scheduler below is started either way.
                                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                        autolog.AutoLogger.start();
                                    }
                                    autolog.AutoLogScheduler scheduler = autolog.AutoLogScheduler.INSTANCE;
                                    if (!guard.CrashGuard.isDisabled(autolog.AutoLogScheduler.class)) {
                                        try {
                                            // Runs the task at once, then again 500 ms after each
                                            // run ends, because scheduleWithFixedDelay measures
                                            // the gap from completion, not from start.
                                            autolog.AutoLogScheduler.executor.scheduleWithFixedDelay(autolog.AutoLogScheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            guard.CrashGuard.handle(th, autolog.AutoLogScheduler.class);
                                        }
                                    }
                                }
                            } catch (Throwable th2) {
                                // Any throwable from start-up goes to CrashGuard.handle instead of
                                // reaching the caller.
                                guard.CrashGuard.handle(th2, autolog.AutoLogger.class);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Casts the argument to Context, so a non-Context argument throws ClassCastException.
     */
    @Override
    public final String libraryName(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    /**
     * Casts the incoming value only to check its type, then returns an already completed task
     * whose result is null, so a chained continuation can go on at once.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 result = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        return Tasks.forResult((Object) null);
    }

    /**
     * Code 6 hands the reader to parseEntry; every other code reads one JSON object into a
     * builder.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (this.type) {
            case 6:
                return jsonreport.ReportJsonParser.parseEntry(jsonReader);
            default:
                encoding.DataEncoder encoder = jsonreport.ReportJsonParser.encoder;
                com.google.firebase.crashlytics.internal.model.n_2.a_2 builder = new com.google.firebase.crashlytics.internal.model.n_2.a_2();
                // The reader must be positioned at the start of an object. Unknown keys are
                // skipped, so extra fields don't break parsing.
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "name":
                            String nextString = jsonReader.nextString();
                            Objects.requireNonNull(nextString, "Null name");
                            builder.c = nextString;
                            break;
                        case "size":
                            builder.b = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // Flag 2 is Base64.NO_WRAP. The decoded bytes are turned into text
                            // with the charset CrashlyticsReport.a.
                            byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                            builder.d = new String(decode, CrashlyticsReport.a);
                            break;
                        case "baseAddress":
                            builder.a = jsonReader.nextLong();
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Consumes the closing brace, so the caller's next read starts after this object.
                jsonReader.endObject();
                // Keys absent from the JSON leave their builder fields at whatever values the
                // builder already holds.
                return builder.a();
        }
    }

    /**
     * Runs a blocking request on the calling thread. It sends the stored dynamic resource version
     * (the MMKV default when the key is absent) as a query parameter, and the handler gets the
     * emitter so it can push the response.
     */
    @Override
    public final void fetchAnimRemoteData(Emitter emitter) {
        try {
            AnimRemoteData animRemoteData = AnimRemoteData.INSTANCE;
            net.RequestBuilder forClass = net.RequestBuilder.forClass(JsonData.class);
            forClass.requestData.setRequestUrl(apiurls.ApiUrls.dynamicResourceUrl);
            forClass.requestData.addQueryData("dynamicVersion", MMKV.c().getString("key_dynamic_res_version", ""));
            forClass.request.setRequestHandler(new AnimRemoteData.ResponseHandler(emitter));
            forClass.requestSync();
        } catch (Throwable th) {
            // sneakyThrow never returns; writing `throw` in front of it only satisfies the
            // compiler's flow checks.
            throw sneakyThrow(th);
        }
    }

    /**
     * Codes 2 to 4 read a Cursor, code 8 serialises a payload to bytes, and the other codes build
     * event objects from JSON or text.
     */
    @Override
    public final Object apply(Object obj) {
        boolean hasRows = false;
        switch (this.type) {
            case 2:
                Cursor cursor = (Cursor) obj;
                transport.PayloadFormat format = storage.SqlStore.DEFAULT_FORMAT;
                // Reads column 0 of the first row. A cursor whose first row holds 42 gives 42L,
                // and an empty cursor gives null.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return null;
            case 3:
                Cursor cursor2 = (Cursor) obj;
                transport.PayloadFormat format2 = storage.SqlStore.DEFAULT_FORMAT;
                // Any positive count gives true, so a cursor with 3 rows gives true and one with 0
                // rows gives false.
                if (cursor2.getCount() > 0) {
                    hasRows = true;
                }
                return Boolean.valueOf(hasRows);
            case 4:
                // True only when the cursor could move onto a row; this also advances the cursor.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 8:
                ag.Payload item = (ag.Payload) obj;
                serialization.Serializer serializer = PayloadEncoding.serializer;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed, so the result holds only the bytes written
                    // before the failure and may be empty.
                    serializer.encode(item, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            case 18:
                // The item parser of CoinChargeEvent's productList.
                return new ProductBean((JsonData) obj);
            case 19:
                return PayMethodFilterEvent.fromJson((JsonData) obj);
            case 21:
                return FeedbackEvent.fromJson((JsonData) obj);
            // Every code not listed ends here and expects a String, so passing a JsonData throws
            // ClassCastException.
            default:
                return UserHomePageEvent.fromString((String) obj);
        }
    }

    /**
     * Codes 10 to 14 each cast the argument to the type their converter takes. Other codes use
     * String.valueOf, which turns null into "null".
     */
    @Override
    public final Object transform(Object obj) {
        switch (this.type) {
            case 10:
                return com.netease.nimlib.d.c.i.h_2.d((com.netease.nimlib.push.packet.b.c_2) obj);
            case 11:
                return w_2.a((com.netease.nimlib.push.packet.b.c_2) obj);
            case 12:
                return com.netease.nimlib.r.d_2.a((com.netease.nimlib.push.packet.b.c_2) obj);
            case 13:
                return com.netease.nimlib.d.d.h.m_2.d((MsgTypeEnum) obj);
            case 14:
                return com.netease.nimlib.l.b_2.d((q_2) obj);
            default:
                return String.valueOf(obj);
        }
    }

    /**
     * Code 22 parses not-played gift animations; every other code parses the other list. Both take
     * JsonData plus an Integer.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.type) {
            case 22:
                return GetNotPlayedGiftAnimationEvent.fromJson((JsonData) obj, (Integer) obj2);
            default:
                return EltaNorListEvent.fromJson((JsonData) obj, (Integer) obj2);
        }
    }

    /**
     * Each code maps JsonData to one event type. Codes not listed, such as 23, 28 and 29, parse a
     * UnionUserJsonEvent.
     */
    @Override
    public final Object f(JsonData jsonData) {
        switch (this.type) {
            case 17:
                return QuickStatementsEventNew.fromJson(jsonData);
            case 20:
                return VisitorsListEvent.fromJson(jsonData);
            case 24:
                return GetUserLabelsEvent.fromJson(jsonData);
            case 25:
                return AlvoRixMissionListEvent.fromJson(jsonData);
            case 26:
                return PayWayListEvent.PayWayList.fromJson(jsonData);
            case 27:
                return LanguageListEvent.fromJson(jsonData);
            default:
                return UnionUserJsonEvent.fromJson(jsonData);
        }
    }

    /**
     * Being public, it accepts codes outside 0 to 29. Such an instance takes the default branch of
     * every switch.
     */
    public TypeDispatcher(int i) {
        this.type = i;
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown unchanged and
        // the compiler needs no throws clause from callers.
        throw (T) thrown;
    }
}
