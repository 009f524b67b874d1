package common;

import android.view.View;

/** The item that a view of a list row shows, kept in the view's tag. */
public final class ApiConfig {
    private ApiConfig() {
    }

    public static <T> void setTag(View view, T item) {
        view.setTag(item);
    }

    /** The view's item if it is a type, else null. */
    public static Object getTag(View view, Class<?> type) {
        Object tag = view.getTag();
        return type.isInstance(tag) ? tag : null;
    }
}
