/*
 * Inflates or binds the sign-in history layout and holds twenty views besides the root: day-count
 * texts, a gold image with three gold texts, three progress bars with matching status images and
 * status texts, the calendar RecyclerView and month navigation. All lookups run in the private
 * constructor through required, so both inflate and bind either return a fully filled binding or
 * throw. required is package-visible and is also used by the item and info bindings in this
 * package.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvovik.app.user.R;

/**
 * Binding for R.layout.activity_sign_in_history: the month's sign-in count and badge, the three
 * treasure-box progress stages, and the month calendar with its arrows.
 */
public final class SignInHistoryBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvSignInDays;
    @NonNull
    public final TextView tvSignInProgress;
    @NonNull
    public final TextView tvSignedInDays;
    @NonNull
    public final ImageView ivGold;
    @NonNull
    public final TextView tvGoldOne;
    @NonNull
    public final TextView tvGoldEight;
    @NonNull
    public final TextView tvGoldFourteen;
    @NonNull
    public final ProgressBar progressSeven;
    @NonNull
    public final ProgressBar progressFourteen;
    @NonNull
    public final ProgressBar progressThirty;
    @NonNull
    public final ImageView ivStatusSeven;
    @NonNull
    public final ImageView ivStatusFourteen;
    @NonNull
    public final ImageView ivStatusThirty;
    @NonNull
    public final TextView tvStatusSevenDays;
    @NonNull
    public final TextView tvStatusFourteenDays;
    @NonNull
    public final TextView tvStatusThirtyDays;
    @NonNull
    public final RecyclerView rvCalendar;
    @NonNull
    public final ImageView ivMonthPre;
    @NonNull
    public final ImageView ivMonthNext;
    @NonNull
    public final TextView tvMonth;

    private SignInHistoryBinding(@NonNull View root) {
        this.rootView = root;
        // Several field names differ from their ids: tvSignInDays reads tv_cur_days,
        // tvSignInProgress reads tv_days and tvSignedInDays reads tv_signed_days. Go by the id
        // when editing the layout.
        this.tvSignInDays = required(root, R.id.tv_cur_days);
        this.tvSignInProgress = required(root, R.id.tv_days);
        this.tvSignedInDays = required(root, R.id.tv_signed_days);
        this.ivGold = required(root, R.id.iv_gold);
        this.tvGoldOne = required(root, R.id.tv_gold_one);
        this.tvGoldEight = required(root, R.id.tv_gold_eight);
        this.tvGoldFourteen = required(root, R.id.tv_gold_fourteen);
        // The progress bars, status images and status texts come in seven, fourteen and thirty
        // sets. Each set is bound by parallel ids, so the fields of one stage share a suffix.
        this.progressSeven = required(root, R.id.pb_progress_seven);
        this.progressFourteen = required(root, R.id.pb_progress_fourteen);
        this.progressThirty = required(root, R.id.pb_progress_thirty);
        this.ivStatusSeven = required(root, R.id.iv_status_seven);
        this.ivStatusFourteen = required(root, R.id.iv_status_fourteen);
        this.ivStatusThirty = required(root, R.id.iv_status_thirty);
        this.tvStatusSevenDays = required(root, R.id.tv_status_seven);
        this.tvStatusFourteenDays = required(root, R.id.tv_status_fourteen);
        this.tvStatusThirtyDays = required(root, R.id.tv_status_thirty);
        // The calendar list is bound to rv_sign_in_history and tvMonth to tv_month_short; again,
        // the ids do not match the field names.
        this.rvCalendar = required(root, R.id.rv_sign_in_history);
        this.ivMonthPre = required(root, R.id.iv_month_pre);
        this.ivMonthNext = required(root, R.id.iv_month_next);
        this.tvMonth = required(root, R.id.tv_month_short);
    }

    @NonNull
    public static SignInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets default layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignInHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_in_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SignInHistoryBinding(root);
    }

    /**
     * Runs the same checks as inflate, applied to a root that is already inflated.
     */
    @NonNull
    public static SignInHistoryBinding bind(@NonNull View root) {
        return new SignInHistoryBinding(root);
    }

    /** The child with this id; throws NullPointerException naming the id when it is missing. */
    static <T extends View> T required(View root, int id) {
        // findChildViewById searches root's descendants but not root itself. The resource name is
        // resolved only when building the exception message.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
