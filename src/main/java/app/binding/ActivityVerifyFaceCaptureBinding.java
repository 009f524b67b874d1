/*
 * Inflates the face capture screen and exposes its camera preview, the captured image, the
 * capture, confirm and revert buttons, and two Group views. The three-argument inflate checks nine
 * child IDs in a fixed order, updating id before each lookup, and builds the binding only if all
 * are present. Otherwise it throws a NullPointerException naming the first missing ID.
 * cameraPreviewText and imgDemo are checked but not stored, and getRoot returns the inflated
 * ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import com.obvovik.amo.R;

public final class ActivityVerifyFaceCaptureBinding implements ViewBinding {
    public final ImageButton captureButton;
    public final Group captureGroup;
    public final ImageButton confirmButton;
    public final ImageView capturedImage;
    public final Group capturedGroup;
    public final PreviewView previewView;
    public final ImageButton revertButton;
    public final ConstraintLayout rootView;

    /**
     * Parameters follow lookup order rather than field order: the second ImageButton becomes
     * confirmButton and the third becomes revertButton, after the first Group.
     */
    public ActivityVerifyFaceCaptureBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ImageButton imageButton2, Group group, ImageButton imageButton3, Group group2, ImageView imageView, PreviewView previewView) {
        this.rootView = constraintLayout;
        this.captureButton = imageButton;
        this.confirmButton = imageButton2;
        this.captureGroup = group;
        this.revertButton = imageButton3;
        this.capturedGroup = group2;
        this.capturedImage = imageView;
        this.previewView = previewView;
    }

    public static ActivityVerifyFaceCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static ActivityVerifyFaceCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, which is later cast to
        // ConstraintLayout. Attaching, when asked, happens separately just below.
        View view = inflater.inflate(R.layout.activity_verify_face_capture, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id tracks the lookup in progress. Example: if the first six views exist but
        // cameraPreview does not, id is R.id.cameraPreview when the chain falls through, and the
        // message names it.
        int id = R.id.cameraCaptureButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.cameraCaptureButton);
        if (imageButton != null) {
            id = R.id.cameraCaptureConfirmButton;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.cameraCaptureConfirmButton);
            if (imageButton2 != null) {
                id = R.id.cameraCaptureGroup;
                Group group = (Group) ViewBindings.findChildViewById(view, R.id.cameraCaptureGroup);
                if (group != null) {
                    id = R.id.cameraCaptureRevertButton;
                    ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, R.id.cameraCaptureRevertButton);
                    if (imageButton3 != null) {
                        id = R.id.cameraCapturedGroup;
                        Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.cameraCapturedGroup);
                        if (group2 != null) {
                            id = R.id.cameraImage;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cameraImage);
                            if (imageView != null) {
                                id = R.id.cameraPreview;
                                PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, R.id.cameraPreview);
                                if (previewView != null) {
                                    id = R.id.cameraPreviewText;
                                    // Required for the binding to be built, yet not passed to the
                                    // constructor. The same holds for imgDemo below.
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cameraPreviewText);
                                    if (textView != null) {
                                        id = R.id.imgDemo;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDemo);
                                        if (imageView2 != null) {
                                            // Reached only when all nine lookups return non-null.
                                            return new ActivityVerifyFaceCaptureBinding((ConstraintLayout) view, imageButton, imageButton2, group, imageButton3, group2, imageView, previewView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any null lookup. getResourceName gives the package:id/entry form of the ID
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
