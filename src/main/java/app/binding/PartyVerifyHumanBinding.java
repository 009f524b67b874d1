/*
 * Binds the activity_party_verify_human layout. inflate creates the tree, optionally attaches it
 * to a parent, and checks in a fixed order that each required child ID exists. It then builds the
 * binding from three of those views plus the root. The first missing view stops the checks, and
 * its ID becomes the message of a NullPointerException.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

import androidx.viewbinding.ViewBindings;

public final class PartyVerifyHumanBinding implements ViewBinding {
    /**
     * Top view, cast to LinearLayout only after all child checks pass.
     */
    public final LinearLayout root;

    /**
     * Holds the view found by R.id.iv_avatar, a SimpleDraweeView. The field name differs from the
     * ID name.
     */
    public final SimpleDraweeView avatar;

    /**
     * Holds the view found by R.id.tv_start_verify, which must be a Button or a subclass for the
     * cast in inflate.
     */
    public final Button startVerify;

    /**
     * TextView found by R.id.tv_upload_photo.
     */
    public final TextView uploadPhoto;

    /**
     * Stores the arguments unchecked. inflate passes them in the order avatar, start button,
     * upload text.
     */
    public PartyVerifyHumanBinding(LinearLayout root, SimpleDraweeView avatar, Button startVerify, TextView uploadPhoto) {
        this.root = root;
        this.avatar = avatar;
        this.startVerify = startVerify;
        this.uploadPhoto = uploadPhoto;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static PartyVerifyHumanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same flow as the other inflate: a true attachToParent needs a non-null parent, and the root
     * is added before any check runs.
     */
    public static PartyVerifyHumanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_party_verify_human, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // fl_avatar, iv_avatar_default, the three iv_verify_des_tip views and tv_des must exist
        // but are not stored. Checks run in the order shown, so the first missing one is the one
        // reported.
        int flAvatarID = R.id.fl_avatar;
        FrameLayout flAvatar = (FrameLayout) ViewBindings.findChildViewById(root, flAvatarID);
        if (flAvatar != null) {
            int ivAvatarID = R.id.iv_avatar;
            SimpleDraweeView ivAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(root, ivAvatarID);
            if (ivAvatar != null) {
                int ivAvatarDefaultID = R.id.iv_avatar_default;
                ImageView ivAvatarDefault = (ImageView) ViewBindings.findChildViewById(root, ivAvatarDefaultID);
                if (ivAvatarDefault != null) {
                    int ivVerifyDesTip1ID = R.id.iv_verify_des_tip1;
                    ImageView ivVerifyDesTip1 = (ImageView) ViewBindings.findChildViewById(root, ivVerifyDesTip1ID);
                    if (ivVerifyDesTip1 != null) {
                        int ivVerifyDesTip2ID = R.id.iv_verify_des_tip2;
                        ImageView ivVerifyDesTip2 = (ImageView) ViewBindings.findChildViewById(root, ivVerifyDesTip2ID);
                        if (ivVerifyDesTip2 != null) {
                            int ivVerifyDesTip3ID = R.id.iv_verify_des_tip3;
                            ImageView ivVerifyDesTip3 = (ImageView) ViewBindings.findChildViewById(root, ivVerifyDesTip3ID);
                            if (ivVerifyDesTip3 != null) {
                                int tvDesID = R.id.tv_des;
                                TextView tvDes = (TextView) ViewBindings.findChildViewById(root, tvDesID);
                                if (tvDes != null) {
                                    int tvStartVerifyID = R.id.tv_start_verify;
                                    Button tvStartVerify = (Button) ViewBindings.findChildViewById(root, tvStartVerifyID);
                                    if (tvStartVerify != null) {
                                        int tvUploadPhotoID = R.id.tv_upload_photo;
                                        TextView tvUploadPhoto = (TextView) ViewBindings.findChildViewById(root, tvUploadPhotoID);
                                        if (tvUploadPhoto != null) {
                                            // Reached only when all nine lookups succeeded.
                                            return
                                                    new PartyVerifyHumanBinding(
                                                            (LinearLayout) root, ivAvatar, tvStartVerify, tvUploadPhoto);
                                        } else {
                                            id = tvUploadPhotoID;
                                        }
                                    } else {
                                        id = tvStartVerifyID;
                                    }
                                } else {
                                    id = tvDesID;
                                }
                            } else {
                                id = ivVerifyDesTip3ID;
                            }
                        } else {
                            id = ivVerifyDesTip2ID;
                        }
                    } else {
                        id = ivVerifyDesTip1ID;
                    }
                } else {
                    id = ivAvatarDefaultID;
                }
            } else {
                id = ivAvatarID;
            }
        } else {
            // No fl_avatar view was found, so no other lookup ran.
            id = flAvatarID;
        }
        // Converts the recorded ID into a package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
