/*
 * Inflates or wraps the report layout and leaves every view lookup to the ReportBinding
 * constructor, which throws if a required view is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvovik.amo.R;

/** Binding for R.layout.activity_report, the report screen's form. */
public final class ActivityReportBinding extends ReportBinding {
    private ActivityReportBinding(@NonNull View root) {
        super(root);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params, then adds the view itself
        // only when asked; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityReportBinding(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View root) {
        return new ActivityReportBinding(root);
    }
}
