/*
 * Binds the party lobby layout, resolving every view through require so a missing id throws at
 * bind time with its resource name. The toolbar is an included layout: its root is found first,
 * then its back and more buttons are looked up inside that root rather than in the whole tree.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvovik.amo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_party_lobby: the toolbar include (back and more buttons), the tab
 * indicator, the pages and the create-party button.
 */
public final class PartyLobbyBinding implements ViewBinding {
    /** The included toolbar. */
    public static final class Toolbar {
        @NonNull
        public final View root;
        @NonNull
        public final View toolbarBack;
        @NonNull
        public final View toolbarMore;

        /**
         * Searches only below the include's root, so toolbar_back and toolbar_more must be
         * descendants of R.id.toolbar.
         */
        Toolbar(@NonNull View root) {
            this.root = root;
            toolbarBack = require(root, R.id.toolbar_back);
            toolbarMore = require(root, R.id.toolbar_more);
        }
    }

    @NonNull
    public final View rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final View createPartyButton;

    private PartyLobbyBinding(@NonNull View root) {
        rootView = root;
        // The toolbar root is resolved here, before its children can be searched within it.
        toolbar = new Toolbar(require(root, R.id.toolbar));
        indicator = require(root, R.id.indicator);
        viewPager = require(root, R.id.view_pager);
        createPartyButton = require(root, R.id.iv_create_party);
    }

    /**
     * The generic return lets each field take its own view type without a cast at the call; an id
     * whose view has another type fails with ClassCastException at the assignment.
     */
    private static <V extends View> V require(View root, int id) {
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @NonNull
    public static PartyLobbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartyLobbyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate, then an explicit addView only when requested; parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.activity_party_lobby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartyLobbyBinding bind(@NonNull View root) {
        return new PartyLobbyBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
