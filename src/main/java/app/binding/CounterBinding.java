package app.binding;

import android.view.View;
import android.widget.TextView;

/** Binding of a text entry with a character counter row below it. */
public final class CounterBinding {

    public final CounterLayout counterLayout;

    public CounterBinding(CounterLayout counterLayout) {
        this.counterLayout = counterLayout;
    }

    /** The counter row: its "length/250" text and the background dimmed while the entry is empty. */
    public static final class CounterLayout {
        public final TextView counterText;
        public final View counterBackground;

        public CounterLayout(TextView counterText, View counterBackground) {
            this.counterText = counterText;
            this.counterBackground = counterBackground;
        }
    }
}
