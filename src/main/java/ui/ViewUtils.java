package ui;

import android.os.SystemClock;
import android.view.View;

import com.obvovik.base.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small view helpers: attaching the shown item to a view (its tag) for shared click handlers to
 * read back, and click listeners that drop repeated taps.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Forwards a click unless the previous one came less than 500 ms before. */
    public static final class ClickListener implements View.OnClickListener {
        private static final long MIN_INTERVAL_MS = 500;

        private final View.OnClickListener delegate;
        private long lastClick = -MIN_INTERVAL_MS;

        public ClickListener(View.OnClickListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClick < MIN_INTERVAL_MS) return;
            lastClick = now;
            if (delegate != null) delegate.onClick(v);
        }
    }

    /** A user bound to a view, with the screen code (from) it was shown on. */
    public static final class UserTag {
        public final int from;
        public final String uid;
        public final User user;

        public UserTag(int from, String uid, User user) {
            this.from = from;
            this.uid = uid;
            this.user = user;
        }
    }

    public static void bindItem(View view, Object item) {
        if (view != null) view.setTag(item);
    }

    public static void bindItemData(View view, Object item) {
        bindItem(view, item);
    }

    public static void bindData(View view, Object item) {
        bindItem(view, item);
    }

    public static void bind(View view, Object item) {
        bindItem(view, item);
    }

    public static void bindMessage(View view, Object message) {
        bindItem(view, message);
    }

    public static void bindUser(View view, int from, String uid) {
        bindItem(view, new UserTag(from, uid, null));
    }

    public static void bindAvatar(View view, int from, User user) {
        bindItem(view, new UserTag(from, user == null ? null : user.getUid(), user));
    }

    /** Attaches the animation source a view plays; null detaches it. */
    public static void setSource(View view, Object source) {
        bindItem(view, source);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        bindClick(view, listener);
    }

    public static void setOnClickListener(View view, Function1<? super View, Unit> action) {
        setOnSingleClick(view, action);
    }

    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        setOnSingleClick(view, action);
    }

    public static void onClick(View view, Function1<? super View, Unit> action) {
        setOnSingleClick(view, action);
    }

    /** Runs action on a click, dropping taps that follow the previous one too closely. */
    public static void setOnSingleClick(View view, Function1<? super View, Unit> action) {
        if (view != null) view.setOnClickListener(new ClickListener(action::invoke));
    }
}
