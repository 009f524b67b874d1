/*
 * Runnable that holds every field of a dialog and shows it as a LanLingNormalDialog2 on the launch
 * activity. The constructor only stores the values. run checks them, packs them into an arguments
 * Bundle and shows the dialog under LanLingNormalDialog2.TAG on the activity's support fragment
 * manager.
 */
package app.action;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import mz.i_2;

import com.obvovik.app.feature.launch.LaunchActivity;
import com.obvovik.app.feature.view.weight.dialog.LanLingNormalDialog2;

import java.util.ArrayList;
import java.util.List;

public final class ShowNormalDialogTask implements Runnable {
    public final FragmentActivity activity;
    public final String actionImage;

    public final String actionUrl;
    public final String backgroundImage;
    public final String content;
    public final boolean needCloseIcon;
    /**
     * Raw list whose elements are copied into the Bundle as a parcelable ArrayList, so it is
     * expected to hold Parcelable items.
     */
    public final List payloads;
    public final String renderType;
    public final String subContent;
    public final String title;
    public final String title2;

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        String title = this.title;
        String title2 = this.title2;
        String content = this.content;
        List payloads = this.payloads;
        String subContent = this.subContent;
        String actionImage = this.actionImage;
        String actionUrl = this.actionUrl;
        String backgroundImage = this.backgroundImage;
        String renderType = this.renderType;
        boolean needCloseIcon = this.needCloseIcon;
        // Every String field must be non-null, or run throws before the dialog is built.
        // needCloseIcon is a primitive and needs no check.
        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(title2, "$title2");
        Intrinsics.checkNotNullParameter(content, "$content");
        Intrinsics.checkNotNullParameter(subContent, "$subContent");
        Intrinsics.checkNotNullParameter(actionImage, "$actionImage");
        Intrinsics.checkNotNullParameter(actionUrl, "$actionUrl");
        Intrinsics.checkNotNullParameter(backgroundImage, "$backgroundImage");
        Intrinsics.checkNotNullParameter(renderType, "$renderType");
        // Unchecked downcast: any activity other than a LaunchActivity throws ClassCastException
        // here.
        LaunchActivity launchActivity = (LaunchActivity) activity;
        launchActivity.getSupportFragmentManager();
        // putParcelableArrayList takes an ArrayList, so the payloads are copied into a new one. A
        // null list throws at the check below.
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNull(payloads);
        arrayList.addAll(payloads);
        // When i_2.d0 accepts the render type, "scale" replaces it, so the Bundle gets "scale"
        // instead of the value that was passed in.
        if (i_2.d0(renderType)) {
            renderType = "scale";
        }
        Bundle bundle = android.support.v4.media.d_2.g("key_dialog_title", title, "key_dialog_title2", title2);
        // From here on, each field is stored under its own key_dialog_ key. subContent goes under
        // key_dialog_subtitle, and the action image and URL go under the action_button keys.
        bundle.putString("key_dialog_subtitle", subContent);
        bundle.putString("key_dialog_content", content);
        bundle.putString("key_dialog_action_button_img", actionImage);
        bundle.putString("key_dialog_action_button_url", actionUrl);
        bundle.putString("key_dialog_background_img", backgroundImage);
        bundle.putString("key_dialog_render_type", renderType);
        bundle.putBoolean("key_dialog_need_close_icon", needCloseIcon);
        bundle.putParcelableArrayList("key_dialog_list_payloads", arrayList);
        LanLingNormalDialog2 lanLingNormalDialog2 = new LanLingNormalDialog2();
        lanLingNormalDialog2.setArguments(bundle);
        FragmentManager supportFragmentManager = launchActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        LanLingNormalDialog2.Companion companion = LanLingNormalDialog2.Companion;
        LanLingNormalDialog2.Companion companion2 = LanLingNormalDialog2.Companion;
        // The dialog is shown with LanLingNormalDialog2.TAG as its fragment tag, so it can be
        // found by that tag in the fragment manager.
        lanLingNormalDialog2.show(supportFragmentManager, LanLingNormalDialog2.TAG);
    }

    public ShowNormalDialogTask(FragmentActivity activity, String title, String title2, String content, List payloads, String subContent, String actionImage, String actionUrl, String backgroundImage, String renderType, boolean needCloseIcon) {
        this.activity = activity;
        this.title = title;
        this.title2 = title2;
        this.content = content;
        this.payloads = payloads;
        this.subContent = subContent;
        this.actionImage = actionImage;
        this.actionUrl = actionUrl;
        this.backgroundImage = backgroundImage;
        this.renderType = renderType;
        this.needCloseIcon = needCloseIcon;
    }
}
