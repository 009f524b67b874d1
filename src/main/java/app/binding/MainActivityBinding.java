/*
 * Holds typed references into an inflated activity_main tree, including two nested bindings built
 * from included subtrees. inflate passes the tree to bind, which casts the root to FrameLayout
 * first. bind then looks up each required id in order, running the nested binds on their subtrees
 * along the way. It returns a holder only when every lookup, cast and nested bind succeeds.
 * Several ids are required even though no field keeps them, so removing one from the layout still
 * breaks bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;
import com.obvovik.app.feature.view.MainBottomAnimButton;
import com.obvovik.base.view.ViewPagerCompat;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_main layout.
 */
public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View beautyTips;

    @NonNull
    public final MainBottomAnimButton bottomButtonLike;

    @NonNull
    public final MainBottomAnimButton bottomButtonMessage;

    @NonNull
    public final MainBottomAnimButton bottomButtonMine;

    @NonNull
    public final MainBottomAnimButton bottomButtonParty;

    @NonNull
    public final MainBottomAnimButton bottomButtonTemp;

    @NonNull
    public final TextView bottomChatNewMessageCount;

    /**
     * Holds the nested binding built from the clGetCoin subtree rather than the raw view.
     */
    @NonNull
    public final CoinRewardBinding clGetCoin;

    @NonNull
    public final SimpleDraweeView clGetReward;

    @NonNull
    public final ImageView imgExposed;

    @NonNull
    public final ImageView ivPartyEnter;

    @NonNull
    public final ViewPagerCompat mainViewPager;

    /**
     * Holds the FloatReceptionistBinding built from the receptionist subtree, giving direct access
     * to its ivMission, ivNew and tvNumber.
     */
    @NonNull
    public final FloatReceptionistBinding receptionist;

    public MainActivityBinding(@NonNull FrameLayout root, @NonNull View beautyTips,
        @NonNull MainBottomAnimButton bottomButtonLike,
        @NonNull MainBottomAnimButton bottomButtonMessage,
        @NonNull MainBottomAnimButton bottomButtonMine,
        @NonNull MainBottomAnimButton bottomButtonParty,
        @NonNull MainBottomAnimButton bottomButtonTemp,
        @NonNull TextView bottomChatNewMessageCount, @NonNull CoinRewardBinding clGetCoin,
        @NonNull SimpleDraweeView clGetReward, @NonNull ImageView imgExposed,
        @NonNull ImageView ivPartyEnter, @NonNull ViewPagerCompat mainViewPager,
        @NonNull FloatReceptionistBinding receptionist) {
        this.root = root;
        this.beautyTips = beautyTips;
        this.bottomButtonLike = bottomButtonLike;
        this.bottomButtonMessage = bottomButtonMessage;
        this.bottomButtonMine = bottomButtonMine;
        this.bottomButtonParty = bottomButtonParty;
        this.bottomButtonTemp = bottomButtonTemp;
        this.bottomChatNewMessageCount = bottomChatNewMessageCount;
        this.clGetCoin = clGetCoin;
        this.clGetReward = clGetReward;
        this.imgExposed = imgExposed;
        this.ivPartyEnter = ivPartyEnter;
        this.mainViewPager = mainViewPager;
        this.receptionist = receptionist;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses parent only for the inflater; whether the root is attached is decided
        // solely by attachToParent below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The FrameLayout cast happens before any lookup. A root of another type therefore throws
     * ClassCastException before any missing child could be reported.
     */
    @NonNull
    private static MainActivityBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by name.
        FrameLayout rootLayout = (FrameLayout) rootView;
        int id;
        missingId: {
            id = R.id.beautyTips;
            View beautyTips = ViewBindings.findChildViewById(rootView, id);
            if (beautyTips == null) {
                break missingId;
            }

            id = R.id.bottom_button_like;
            MainBottomAnimButton bottomButtonLike = (MainBottomAnimButton) ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLike == null) {
                break missingId;
            }

            id = R.id.bottom_button_message;
            MainBottomAnimButton bottomButtonMessage = (MainBottomAnimButton) ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonMessage == null) {
                break missingId;
            }

            id = R.id.bottom_button_mine;
            MainBottomAnimButton bottomButtonMine = (MainBottomAnimButton) ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonMine == null) {
                break missingId;
            }

            id = R.id.bottom_button_party;
            MainBottomAnimButton bottomButtonParty = (MainBottomAnimButton) ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonParty == null) {
                break missingId;
            }

            id = R.id.bottom_button_temp;
            MainBottomAnimButton bottomButtonTemp = (MainBottomAnimButton) ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonTemp == null) {
                break missingId;
            }

            id = R.id.bottom_chat_new_message_count;
            TextView bottomChatNewMessageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomChatNewMessageCount == null) {
                break missingId;
            }

            // bottom_layout, bottom_match_new_message_count and, further down,
            // main_bottom_notice_count must all exist for bind to succeed, though the constructor
            // takes none of them.
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottom_match_new_message_count;
            TextView bottomMatchNewMessageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bottomMatchNewMessageCount == null) {
                break missingId;
            }

            id = R.id.clGetCoin;
            View clGetCoin = ViewBindings.findChildViewById(rootView, id);
            if (clGetCoin == null) {
                break missingId;
            }
            // The found clGetCoin view is bound at once, before clGetReward is looked up. Any
            // exception from CoinRewardBinding.bind propagates out of this bind, and the remaining
            // ids are never checked.
            CoinRewardBinding binding_clGetCoin = CoinRewardBinding.bind(clGetCoin);

            id = R.id.clGetReward;
            SimpleDraweeView clGetReward = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (clGetReward == null) {
                break missingId;
            }

            id = R.id.imgExposed;
            ImageView imgExposed = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgExposed == null) {
                break missingId;
            }

            id = R.id.iv_party_enter;
            ImageView ivPartyEnter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPartyEnter == null) {
                break missingId;
            }

            id = R.id.main_bottom_notice_count;
            TextView mainBottomNoticeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomNoticeCount == null) {
                break missingId;
            }

            id = R.id.main_view_pager;
            ViewPagerCompat mainViewPager = (ViewPagerCompat) ViewBindings.findChildViewById(rootView, id);
            if (mainViewPager == null) {
                break missingId;
            }

            id = R.id.receptionist;
            View receptionist = ViewBindings.findChildViewById(rootView, id);
            if (receptionist == null) {
                break missingId;
            }
            // FloatReceptionistBinding.bind requires the receptionist view to be a RelativeLayout
            // containing ivMission, ivNew and tvNumber. If tvNumber is absent there, the exception
            // names tvNumber, not receptionist, and comes from that class's throw site rather than
            // the one below.
            FloatReceptionistBinding binding_receptionist = FloatReceptionistBinding.bind(receptionist);

            // rootLayout was cast at the top of bind, so no cast remains at this point; every
            // argument was checked non-null above.
            return new MainActivityBinding(rootLayout, beautyTips, bottomButtonLike,
                bottomButtonMessage, bottomButtonMine, bottomButtonParty, bottomButtonTemp,
                bottomChatNewMessageCount, binding_clGetCoin, clGetReward, imgExposed, ivPartyEnter,
                mainViewPager, binding_receptionist);
        }
        // Reached only by a break, with id holding the id of the first lookup that returned null
        // in this method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
