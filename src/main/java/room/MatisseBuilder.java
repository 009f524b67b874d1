/*
 * Packs several unrelated helpers into one class whose untyped fields, mMatisse and config, get
 * their meaning from the constructor used. Each method casts those fields to the type it needs, so
 * a method paired with the wrong constructor throws ClassCastException. The ActivityWeakRef
 * constructor and the fluent setters fill the shared MatisseOptions before openMatisse starts
 * MatisseActivity. The int constructor with 6 builds a float buffer that putVertices fills and
 * bindVertexAttrib passes to GL. insertEvents stores tracker events and notifies observers,
 * addDelayedMessage and flushMessages keep a time-sorted list in mMatisse, and a and d forward to
 * an encoder.
 */
package room;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLES20;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.EncodeStrategy;
import com.obvovik.amo.R;
import com.obvovik.media.matisse.ui.MatisseActivity;

import app.activityref.ActivityWeakRef;
import app.engine.ImageEngine;
import app.imageloader.DefaultImageEngine;
import app.media.picker.MediaPreviewFactory;
import app.ui.message.MatisseOptions;

import c5.a_2;
import c5.b_2;
import j5.e_2;

import java.io.File;
import java.lang.ref.Reference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import p6.a1_2;
import p6.a2_2;
import p6.d3_2;
import p6.g0_2;
import p6.n1_2;
import p6.n2_2;
import p6.v1_2;
import p6.w0_2;
import p6.x0;

public final class MatisseBuilder implements j5.g_2 {
    public Object mMatisse;
    public Object config;

    /**
     * Stores both arguments unchanged; the methods that later cast them decide which types they
     * must be, for example a tracker and a database helper for insertEvents.
     */
    public MatisseBuilder(Object bViewModelStoreOwner, Object bViewModelFactory) {
        this.mMatisse = bViewModelStoreOwner;
        this.config = bViewModelFactory;
    }

    /**
     * 4 gives an empty AtomicReference plus an h0.a_2, 6 gives an eight-float array copied into a
     * direct buffer, and any other value gives the two empty HashMaps read by getSelectionMap.
     */
    public MatisseBuilder(int length) {
        if (length != 4) {
            if (length != 6) {
                mMatisse = new HashMap();
                config = new HashMap();
            } else {
                mMatisse = new float[8];
                // 32 bytes hold exactly 8 floats at 4 bytes each; GLES20 needs a direct buffer in
                // native order. After put the position is 8, which is why putVertices and
                // bindVertexAttrib rewind it to 0.
                FloatBuffer put = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer().put((float[]) mMatisse);
                fz.h_2.b(put, "ByteBuffer\n            .\u2026)\n            .put(array)");
                config = put;
            }
        } else {
            mMatisse = new AtomicReference();
            config = new h0.a_2();
        }
    }

    /**
     * mMatisse starts null, which addDelayedMessage and flushMessages treat as an empty list.
     */
    public MatisseBuilder(q00.f_2 bytedanceUtils) {
        mMatisse = null;
        config = bytedanceUtils;
    }

    /**
     * Resets the static MatisseOptions instance and keeps it as config, so every builder made this
     * way shares and overwrites the same options object.
     */
    public MatisseBuilder(ActivityWeakRef mMatisse, Set type) {
        fz.h_2.f(mMatisse, "mMatisse");
        this.mMatisse = mMatisse;
        MatisseOptions options = MatisseOptions.MatisseOptionsHolder.instance;
        Objects.requireNonNull(options);
        // reset the shared options to their defaults
        options.mimeTypes = new HashSet();
        options.showSingleMediaType = true;
        options.mimeTypeOnly = false;
        options.maxSelectable = com.obvovik.media.R.style.Matisse_Zhihu;
        options.maxSelectablePerMediaType = 0;
        options.countable = false;
        options.spanCount = 1;
        options.selectedItems = new ArrayList();
        options.autoHideToolbar = false;
        options.captureConfig = null;
        options.gridExpectedSize = 3;
        options.thumbnailScale = 0.5f;
        options.imageEngine = new DefaultImageEngine();
        options.initialized = true;
        options.originalEnabled = false;
        options.selectionListener = null;
        this.config = options;
        // After the reset, the given set replaces the fresh empty one, and
        // maxSelectablePerMediaType becomes -1, overriding the 0 written above.
        options.mimeTypes = type;
        options.showSingleMediaType = true;
        options.maxSelectablePerMediaType = -1;
    }

    /**
     * config must hold a j5.g_2, or the cast throws ClassCastException.
     */
    @Override
    public final EncodeStrategy a(e_2 options) {
        return ((j5.g_2) this.config).a(options);
    }

    /**
     * Appends to options.selectedItems, creating the list first if it is null; duplicates are
     * kept.
     */
    public final MatisseBuilder addFilter(MediaPreviewFactory filter) {
        if ( ((MatisseOptions) this.config).selectedItems== null) {
            ((MatisseOptions) this.config).selectedItems= new ArrayList();
        }
        ((MatisseOptions) this.config).selectedItems.add(filter);
        return this;
    }

    /**
     * The position is reset because GL reads the pointer from the buffer's current position. Each
     * vertex takes 2 components, and a stride of 0 means they are tightly packed.
     */
    public final void bindVertexAttrib(int location) {
        ((Buffer) (FloatBuffer) this.config).position(0);
        GLES20.glVertexAttribPointer(location, 2, 5126, false, 0, (FloatBuffer) this.config);
        GLES20.glEnableVertexAttribArray(location);
    }

    //添加事件观察者通知事件
    public final void notifyEventObservers(List eventList) {
        // Only events whose q() returns "eventv3" reach the observer. Each one is cast to d_2, and
        // any exception is logged by the catch below and skips the remaining events.
        try {
            for (Object next : eventList) {
                if ("eventv3".equals(((g0_2) next).q())) {
                    com.bytedance.bdtracker.d_2 event = (com.bytedance.bdtracker.d_2) next;
                    w0_2 observer = ((com.bytedance.bdtracker.a_2) this.mMatisse).c.b;
                    String str = event.u;
                    String str2 = event.s;
                    // A null s passes a null JSONObject; a non-null s that is not valid JSON
                    // throws JSONException, which is logged below.
                    observer.d(str, str2 != null ? new JSONObject(str2) : null);
                }
            }
        } catch (Throwable th) {
            ((com.bytedance.bdtracker.a_2) this.mMatisse).c.p.j(5, null, "Notify event observer failed", th);
        }
    }

    //插入事件
    public final void insertEvents(List allEvents) {
        ArrayList sessionEvents;
        // Null or empty input does nothing: no database is opened and no observer is called.
        if (allEvents != null && !allEvents.isEmpty()) {
            com.bytedance.bdtracker.a_2 tracker = (com.bytedance.bdtracker.a_2) this.mMatisse;
            n2_2 eventStore = tracker.d;
            sessionEvents = new ArrayList(4);
            ArrayList profileEvents = new ArrayList(4);
            ArrayList v3Events = new ArrayList(4);
            Objects.requireNonNull(((com.bytedance.bdtracker.a_2) this.mMatisse).c);
            SQLiteDatabase sw = null;
            try {
                sw = ((x0)this.config).getWritableDatabase();
                // All inserts share one transaction. setTransactionSuccessful is reached only if
                // every insert succeeds, so a failure part-way leaves the transaction unmarked.
                sw.beginTransaction();
                // cv is passed into each event's c call and replaced by its result, so the same
                // variable carries over from one event to the next.
                ContentValues cv = null;
//遍历事件数据设置参数
                for (Object next : allEvents) {
                    g0_2 event = (g0_2) next;
                    // Events with an empty m take the value of the tracker's c.i.
                    if (TextUtils.isEmpty(event.m)) {
                        event.m = ((com.bytedance.bdtracker.a_2) this.mMatisse).c.i;
                    }
                    String appVersion = ((com.bytedance.bdtracker.a_2) this.mMatisse).h.D();
                    try {
                        JSONObject jSONObject = event.o;
                        if (jSONObject == null) {
                            jSONObject = new JSONObject();
                        }
                        // Every event gets "$app_version" in its o object, and the object is
                        // created if it is absent. A failure here is ignored, so the event is
                        // still stored.
                        jSONObject.put("$app_version", appVersion);
                        event.o = jSONObject;
                    } catch (Throwable unused) {
                    }
                    ((com.bytedance.bdtracker.a_2) this.mMatisse).A.n(event);
                    String table = event.q();
                    cv = event.c(cv);
                    // The row id is written back to event.b; SQLiteDatabase.insert returns -1 on
                    // failure instead of throwing.
                    event.b = sw.insert(table, null, cv);
                    // The checks run in priority order and place each event in at most one list:
                    // an "eventv3" event goes only to v3Events, even if it is also an n1_2 or
                    // v1_2.
                    if ("eventv3".equals(event.q())) {
                        v3Events.add(event);
                    } else if (event instanceof n1_2) {
                        sessionEvents.add((n1_2) event);
                    } else if (event instanceof v1_2) {
                        profileEvents.add((v1_2) event);
                    }
                }
                sw.setTransactionSuccessful();

//添加监听器事件
                com.bytedance.bdtracker.a_2 tracker2 = (com.bytedance.bdtracker.a_2) mMatisse;
                a2_2 listener = tracker2.p;
                String appId = tracker2.i();
                // The listener gets the batch size first, then 1L with the app id, where a null id
                // is sent as an empty string.
                int size = allEvents.size();
                if (listener != null) {
                    listener.a(new k1.a_2(size));
                }
                if (listener != null) {
                    listener.a(new d3_2(1L, appId == null ? "" : appId));
                }
            } catch (Throwable th) {
                try {
                    ((com.bytedance.bdtracker.a_2) this.mMatisse).c.p.j(5, null, "Insert to table failed", th);
                    // The second report is skipped when the first event is an f_2; only
                    // allEvents.get(0) is checked.
                    if (allEvents.size() > 0 && !(allEvents.get(0) instanceof com.bytedance.bdtracker.f_2)) {
                        a1_2.p(((com.bytedance.bdtracker.a_2) this.mMatisse).p, th);
                    }
                } catch (Throwable th2) {
                    a1_2.l(sw);
                    throw th2;
                }
            }
            a1_2.l(sw);
//通知事件观察者
            notifyEventObservers(v3Events);
            try {

                Iterator it = profileEvents.iterator();
                while (it.hasNext()) {
                    v1_2 profileEvent = (v1_2) it.next();
                    // An s of -1 sends the event's o to c.b.c, and any other value sends it to
                    // c.b.a.
                    if (profileEvent.s == -1) {
                        ((com.bytedance.bdtracker.a_2) mMatisse).c.b.c(profileEvent.o);
                    } else {
                        ((com.bytedance.bdtracker.a_2) mMatisse).c.b.a(profileEvent.o);
                    }
                }
            } catch (Throwable th3) {
                ((com.bytedance.bdtracker.a_2) mMatisse).c.p.j(5, null, "Notify event observer failed", th3);
            }
            try {
                // Session events are notified in two passes: first c.a.a with each event's b (its
                // inserted row id) and e, then c.b.b with its o. An exception in the first pass
                // skips the second.
                for (Object sessionEvent : sessionEvents) {
                    ((com.bytedance.bdtracker.a_2) mMatisse).c.a.a(((n1_2) sessionEvent).b, ((n1_2) sessionEvent).e);
                }
                Iterator it2 = sessionEvents.iterator();
                while (it2.hasNext()) {
                    n1_2 sessionEvent = (n1_2) it2.next();
                    ((com.bytedance.bdtracker.a_2) mMatisse).c.b.b(sessionEvent.o);
                }
            } catch (Throwable th4) {
                ((com.bytedance.bdtracker.a_2) mMatisse).c.p.j(5, null, "Notify session observer failed ", th4);
            }
        }
    }

    //添加延迟消息
    public final void addDelayedMessage(a_2 message, long readyTime) {
        b5.b_2.a("add delayed message %s at time %s", message, Long.valueOf(readyTime));
        // The list in mMatisse is kept sorted by ascending c; setting c first makes the new
        // message carry readyTime.
        message.c = readyTime;
        a_2 currentMessage = (a_2)mMatisse;
        if (currentMessage == null) {
            mMatisse = message;
            return;
        }
        a_2 beforeMessage = null;
        while (
                currentMessage != null && currentMessage.c <= readyTime) {
            a_2 next = currentMessage.b;
            beforeMessage = currentMessage;
            currentMessage = next;
        }
        // No earlier node means the head is already later than readyTime, so the message becomes
        // the new head.
        if (beforeMessage == null) {
            message.b = (a_2) mMatisse;
            mMatisse = message;
            return;
        }
        beforeMessage.b = message;
        message.b = currentMessage;
    }
    public final Long flushMessages(long now, b_2 consumer) {
        b5.b_2.a("flushing messages at time %s", Long.valueOf(now));
        // Pops every head message whose c is at or before now, clearing its b before handing it to
        // consumer, so messages leave in time order.
        while (mMatisse != null && ((a_2) mMatisse).c <= now) {
            a_2 message = (a_2) mMatisse;
            mMatisse = message.b;
            message.b = null;
            consumer.a(message);
        }
        // Returns the absolute ready time of the new head, not the delay that is logged, or null
        // when the list is empty. Example: a head at 150 with now at 100 logs 50 and returns 150.
        if (mMatisse != null) {
            b5.b_2.a("returning next ready at %d ns", Long.valueOf(((a_2) mMatisse).c - now));
            return Long.valueOf(((a_2) mMatisse).c);
        }
        return null;
    }

    /**
     * true returns config and false returns mMatisse; both are HashMaps only after the int
     * constructor with a value other than 4 or 6.
     */
    public final Map getSelectionMap(boolean selectionMap) {
        return (Map) (selectionMap ? this.config : this.mMatisse);
    }

    public final MatisseBuilder disableAutoScroll() {
        ((MatisseOptions) this.config).countable = false;
        return this;
    }

    /**
     * Takes the bitmap from the resource's BitmapDrawable and wraps it with mMatisse into an
     * s5.d_2, then lets the encoder in config write it to file. get() must return a
     * BitmapDrawable, or the cast throws.
     */
    @Override
    public final boolean d(Object resource, File file, e_2 options) {
        l5.j_2 drawableResource = (l5.j_2) resource;
        return ((j5.g_2) this.config).d(new s5.d_2(((BitmapDrawable) drawableResource.get()).getBitmap(), (m5.c_2) this.mMatisse), file, options);
    }

    public final void openMatisse() {
        Activity activity;
        Reference<Activity> activityRef = ((ActivityWeakRef) mMatisse).activityRef;
        if (activityRef != null) {
            activity = activityRef.get();
        } else {
            activity = null;
        }
        // Returns silently when no activity reference was set or the activity has been cleared.
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, MatisseActivity.class);

        Fragment fragment = null;
        Reference<Fragment> fragmentRef = ((ActivityWeakRef) mMatisse).fragmentRef;
        if (fragmentRef != null) {
            fragment = fragmentRef.get();
        }
        // A live fragment takes precedence, so the result for request code 24 arrives in its
        // onActivityResult; otherwise the activity starts MatisseActivity.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 24);
        } else {
            activity.startActivityForResult(intent, 24);
        }
    }

    /**
     * Stores the flag in options.autoHideToolbar.
     */
    public final MatisseBuilder setCountable(boolean scrollOption) {
        ((MatisseOptions) this.config).autoHideToolbar = scrollOption;
        return this;
    }

    public final MatisseBuilder setHasCapture() {
        ((MatisseOptions) this.config).mimeTypeOnly = true;
        return this;
    }

    public final MatisseBuilder setImageEngine(ImageEngine imageEngine) {

        MatisseOptions options = (MatisseOptions) this.config;
        Objects.requireNonNull(options);
        options.imageEngine = imageEngine;
        return this;
    }

    /**
     * Values below 1 are rejected; an accepted value is stored in options.spanCount.
     */
    public final MatisseBuilder setMaxSelectable(int selectable) {
        if (selectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }

        Objects.requireNonNull((MatisseOptions) this.config);
        Objects.requireNonNull((MatisseOptions) this.config);

        ((MatisseOptions) this.config).spanCount = selectable;
        return this;
    }

    /**
     * Replaces the -1 that the constructor writes to maxSelectablePerMediaType.
     */
    public final MatisseBuilder setPortrait() {
        ((MatisseOptions) this.config).maxSelectablePerMediaType = 1;
        return this;
    }

    /**
     * Overwrites the buffer from index 0. array must fit within the 8-float capacity, or put
     * throws BufferOverflowException. The position is left after the data, so bindVertexAttrib
     * must rewind it.
     */
    public final void putVertices(float[] array) {
        fz.h_2.g(array, "array");
        ((Buffer) (FloatBuffer) this.config).position(0);

        ((FloatBuffer) this.config).put(array);
    }

    public final MatisseBuilder setSpanCount() {
        ((MatisseOptions) this.config).gridExpectedSize = 3;
        return this;
    }

    /**
     * Stores the style resource R.style.Matisse in options.maxSelectable, replacing the style the
     * constructor sets.
     */
    public final MatisseBuilder setTheme() {
        ((MatisseOptions) this.config).maxSelectable = R.style.Matisse;
        return this;
    }

    /**
     * Raises options.thumbnailScale from the constructor's 0.5 to 0.85.
     */
    public final MatisseBuilder setThumbnailScale() {
        ((MatisseOptions) this.config).thumbnailScale = 0.85f;
        return this;
    }
}
