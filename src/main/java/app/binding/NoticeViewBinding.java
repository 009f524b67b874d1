/*
 * Binds the voice room screen: it casts the inflated root to ConstraintLayout and resolves every
 * view through require when the binding is constructed. The first missing id stops construction
 * with a NullPointerException that names it. The included sections each get a nested holder class
 * that searches only inside that include's root for its own children: notice bubble, drag layer,
 * notice editor, chat input, input bar and seat panel holder. Control runs from inflate to bind,
 * to the cast, to this class's constructor, and from there to each holder's constructor in field
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;
import com.obvovik.app.feature.lantaren.view.pushview.ChannelFloatingPushLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

/**
 * Binding for R.layout.activity_room, the voice room: the top bar and room buttons, the message
 * list, the input bar and chat input with its emoji panel, the gift animation views, the push bar,
 * and the room notice (its bubble, its drag layer with the delete area, and the notice editor).
 */
public final class NoticeViewBinding implements ViewBinding {
    /** The notice bubble (include R.id.content). */
    public static final class Content {
        /**
         * Every field is resolved in the constructor and stays fixed for the life of the binding.
         */
        @NonNull public final View root;
        @NonNull public final View top;
        @NonNull public final View bottom;
        @NonNull public final TextView tvNotice;
        @NonNull public final View rlBubble;
        @NonNull public final View viewReset;

        /**
         * require searches only under this include's root, so ids such as top or bottom used
         * elsewhere in the screen are not matched here.
         */
        Content(@NonNull View root) {
            this.root = root;
            top = require(root, R.id.top);
            bottom = require(root, R.id.bottom);
            tvNotice = require(root, R.id.tv_notice);
            rlBubble = require(root, R.id.rl_bubble);
            viewReset = require(root, R.id.view_reset);
        }
    }

    /** The layer the notice is dragged on, with the delete area (include R.id.drag_layout). */
    public static final class DragLayout {
        @NonNull public final View root;
        @NonNull public final View dragView;
        @NonNull public final View contentLayout;
        @NonNull public final ImageView ivDelete;
        @NonNull public final View deleteArea;
        @NonNull public final View deleteHint;

        /**
         * All five children must be inside the drag_layout include; the first one missing stops
         * the outer constructor as well.
         */
        DragLayout(@NonNull View root) {
            this.root = root;
            dragView = require(root, R.id.drag_view);
            contentLayout = require(root, R.id.content_layout);
            ivDelete = require(root, R.id.iv_delete);
            deleteArea = require(root, R.id.delete_area);
            deleteHint = require(root, R.id.delete_hint);
        }
    }

    /** The notice editor (include R.id.notice_layout). */
    public static final class NoticeLayout {
        @NonNull public final View root;
        @NonNull public final TextView noticeText;

        /**
         * Only notice_text is looked up; the editor's other views, if any, are reached through
         * root.
         */
        NoticeLayout(@NonNull View root) {
            this.root = root;
            noticeText = require(root, R.id.notice_text);
        }
    }

    /** The full chat input shown over the room (include R.id.chat_input). */
    public static final class ChatInput {
        @NonNull public final View root;
        @NonNull public final View emoji;
        @NonNull public final EditText editText;
        @NonNull public final View sendButton;

        /**
         * The chat input's children are found under its own root, so the input bar's edit_textview
         * is a different view from edit_text here.
         */
        ChatInput(@NonNull View root) {
            this.root = root;
            emoji = require(root, R.id.emoji);
            editText = require(root, R.id.edit_text);
            sendButton = require(root, R.id.send_button);
        }
    }

    /** The bottom bar: the text field that opens the chat input, and the action buttons. */
    public static final class InputBar {
        @NonNull public final View root;
        @NonNull public final EditText editTextview;
        @NonNull public final View ivMicButton;
        @NonNull public final View ivActionGift;
        @NonNull public final View ivActionOption;
        @NonNull public final View ivActionCoins;
        @NonNull public final View ivActionGame;
        @NonNull public final View ivActionSlots;

        /**
         * The buttons are resolved in the order listed, so when several are missing, the first in
         * this order is the one named.
         */
        InputBar(@NonNull View root) {
            this.root = root;
            editTextview = require(root, R.id.edit_textview);
            ivMicButton = require(root, R.id.iv_mic_button);
            ivActionGift = require(root, R.id.iv_action_gift);
            ivActionOption = require(root, R.id.iv_action_option);
            ivActionCoins = require(root, R.id.iv_action_coins);
            ivActionGame = require(root, R.id.iv_action_game);
            ivActionSlots = require(root, R.id.iv_action_slots);
        }
    }

    /** Holder of the room's seat panels (include R.id.panel_container). */
    public static final class PanelContainer {
        @NonNull public final ViewGroup root;

        /**
         * This holder looks up nothing inside the include; callers add or read seat panels through
         * root itself.
         */
        PanelContainer(@NonNull ViewGroup root) {
            this.root = root;
        }
    }

    @NonNull public final ConstraintLayout rootView;
    @NonNull public final View roomLayout;
    @NonNull public final View container;
    @NonNull public final View header;
    @NonNull public final View footer;
    @NonNull public final View topBar;
    @NonNull public final Content content;
    @NonNull public final DragLayout dragLayout;
    @NonNull public final NoticeLayout noticeLayout;
    @NonNull public final ChatInput chatInput;
    @NonNull public final InputBar inputBar;
    @NonNull public final KPSwitchFSPanelLinearLayout inputPanel;
    @NonNull public final PanelContainer panelContainer;
    @NonNull public final RecyclerView messageList;
    @NonNull public final TextView tvRoomRule;
    @NonNull public final SimpleDraweeView ivMicQueue;
    @NonNull public final View ivApplying;
    @NonNull public final View ivPhoto;
    @NonNull public final View ivClose;
    @NonNull public final View ivAudiences;
    @NonNull public final View ivFollow;
    @NonNull public final View ivMiniwindow;
    @NonNull public final AnimView vapAnimationView;
    @NonNull public final SVGAImageView svgaAnimationView;
    @NonNull public final ChannelFloatingPushLayout pushLayout;
    @NonNull public final ChannelFloatingPushLayout giftCarousel;
    @NonNull public final TextView tvRoomId;
    @NonNull public final TextView tvRoomName;
    @NonNull public final TextView tvOnlineCount;
    @NonNull public final SimpleDraweeView ivRoomIcon;

    /**
     * The lookups run in field order and stop at the first failure. A missing include stops
     * construction before any of its children are searched.
     */
    private NoticeViewBinding(@NonNull ConstraintLayout root) {
        rootView = root;
        roomLayout = require(root, R.id.room_layout);
        container = require(root, R.id.container);
        header = require(root, R.id.header);
        footer = require(root, R.id.footer);
        topBar = require(root, R.id.top_bar);
        // require returns the include's root view, and Content then resolves the bubble's children
        // inside it. The same pattern applies to the next four holders.
        content = new Content(require(root, R.id.content));
        dragLayout = new DragLayout(require(root, R.id.drag_layout));
        noticeLayout = new NoticeLayout(require(root, R.id.notice_layout));
        chatInput = new ChatInput(require(root, R.id.chat_input));
        inputBar = new InputBar(require(root, R.id.input_bar));
        // inputPanel is a KPSwitchFSPanelLinearLayout; a view of another class under input_panel
        // fails with ClassCastException at this assignment.
        inputPanel = require(root, R.id.input_panel);
        // require's V is inferred as ViewGroup here, so the panel_container view must be a
        // ViewGroup or construction fails with ClassCastException.
        panelContainer = new PanelContainer(require(root, R.id.panel_container));
        messageList = require(root, R.id.message_list);
        tvRoomRule = require(root, R.id.tv_room_rule);
        ivMicQueue = require(root, R.id.iv_mic_queue);
        ivApplying = require(root, R.id.iv_applying);
        ivPhoto = require(root, R.id.iv_photo);
        ivClose = require(root, R.id.iv_close);
        ivAudiences = require(root, R.id.iv_audiences);
        ivFollow = require(root, R.id.iv_follow);
        ivMiniwindow = require(root, R.id.iv_miniwindow);
        vapAnimationView = require(root, R.id.vap_animation_view);
        svgaAnimationView = require(root, R.id.svga_animation_view);
        pushLayout = require(root, R.id.push_layout);
        giftCarousel = require(root, R.id.gift_carousel);
        tvRoomId = require(root, R.id.tv_room_id);
        tvRoomName = require(root, R.id.tv_room_name);
        tvOnlineCount = require(root, R.id.tv_online_count);
        ivRoomIcon = require(root, R.id.iv_room_icon);
    }

    /**
     * The nested holders call this same method, so every failure across the screen carries the
     * same message format.
     */
    private static <V extends View> V require(View root, int id) {
        V view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * With no parent, the root's layout_ attributes are not applied until it is placed in a
     * container.
     */
    @NonNull
    public static NoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView after inflation, so bind always receives the
        // layout's own root; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The root must be a ConstraintLayout, or this throws ClassCastException. */
    @NonNull
    public static NoticeViewBinding bind(@NonNull View root) {
        // The cast happens before any lookup, so a root of the wrong type fails before the
        // missing-view checks run.
        return new NoticeViewBinding((ConstraintLayout) root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
