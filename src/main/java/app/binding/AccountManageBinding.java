/*
 * Wraps an inflated activity_account_manage view tree in one object whose final fields hold typed
 * references to its child views. Both inflate methods end in bind. bind resolves each required id
 * in a fixed order and builds the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The fields never change after
 * construction, so a holder stays tied to the single tree it was built from.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvovik.amo.R;
import com.obvovik.app.view.recyclerview.MaxHeightRecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_account_manage layout.
 */
public final class AccountManageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final View accountView;

    @NonNull
    public final LinearLayout addAccount;

    @NonNull
    public final LinearLayout liLogout;

    @NonNull
    public final LinearLayout linDeleteAccount;

    @NonNull
    public final MaxHeightRecyclerView recyclerview;

    @NonNull
    public final TextView tvDelete;

    public AccountManageBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout accountLayout,
        @NonNull View accountView, @NonNull LinearLayout addAccount, @NonNull LinearLayout liLogout,
        @NonNull LinearLayout linDeleteAccount, @NonNull MaxHeightRecyclerView recyclerview,
        @NonNull TextView tvDelete) {
        this.root = root;
        this.accountLayout = accountLayout;
        this.accountView = accountView;
        this.addAccount = addAccount;
        this.liLogout = liLogout;
        this.linDeleteAccount = linDeleteAccount;
        this.recyclerview = recyclerview;
        this.tvDelete = tvDelete;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view. When it is false, parent may be null and is only passed to the inflater.
     */
    @NonNull
    public static AccountManageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws after attachToParent was true, the view has already been added to parent.
        return bind(root);
    }

    @NonNull
    private static AccountManageBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by name.
        int id;
        // Each step stores its id in id before the lookup and breaks out of this block on null.
        // The code after the block therefore sees the id of the first lookup that failed. Example:
        // if accountLayout is found but accountView is not, id holds R.id.accountView when the
        // break runs, and the message names accountView.
        missingId: {
            id = R.id.accountLayout;
            LinearLayout accountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountLayout == null) {
                break missingId;
            }

            id = R.id.accountView;
            View accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }

            id = R.id.addAccount;
            LinearLayout addAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (addAccount == null) {
                break missingId;
            }

            id = R.id.liLogout;
            LinearLayout liLogout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (liLogout == null) {
                break missingId;
            }

            id = R.id.linDeleteAccount;
            LinearLayout linDeleteAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linDeleteAccount == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            MaxHeightRecyclerView recyclerview = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The toolbar view must be present, and it is handed to IncludeToolbarBinding.bind
            // before the remaining lookups run. Nothing from that call is stored in this holder.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            IncludeToolbarBinding.bind(toolbar);

            id = R.id.tvDelete;
            TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            // tvDeleteDesc, tvLogout and tvLogoutDesc must exist for bind to succeed, even though
            // the constructor has no parameter for them. Removing any of these ids from the layout
            // makes bind throw.
            id = R.id.tvDeleteDesc;
            TextView tvDeleteDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteDesc == null) {
                break missingId;
            }

            id = R.id.tvLogout;
            TextView tvLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tvLogoutDesc;
            TextView tvLogoutDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLogoutDesc == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a missing child is reported
            // before a wrong root type would be.
            return new AccountManageBinding((ConstraintLayout) rootView, accountLayout, accountView,
                addAccount, liLogout, linDeleteAccount, recyclerview, tvDelete);
        }
        // getResourceName turns the numeric id into a name of the form package:id/entry. The
        // message therefore ends in text such as id/tvDelete rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
