/*
 * Binds an already inflated mic-queue popup root and keeps it together with its MagicIndicator and
 * ViewPager2; bind is the only factory.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvovik.amo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding for R.layout.voice_room_mic_queue_popup: the tab strip and the pager of its two pages. */
public final class VoiceRoomMicQueuePopupBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final MagicIndicator magicIndicator;
    @NonNull public final ViewPager2 viewPager;

    /**
     * Both views are fetched with findChildViewById, which searches only below root. The
     * constructor does no missing-view check of its own.
     */
    private VoiceRoomMicQueuePopupBinding(@NonNull View root) {
        rootView = root;
        magicIndicator = ViewBindings.findChildViewById(root, R.id.magic_indicator);
        viewPager = ViewBindings.findChildViewById(root, R.id.view_pager);
    }

    @NonNull
    public static VoiceRoomMicQueuePopupBinding bind(@NonNull View root) {
        return new VoiceRoomMicQueuePopupBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
