/*
 * Holds a typed reference to the StandardGSYVideoPlayer inside an inflated activity_video_play
 * tree. inflate creates the tree and passes it to bind, which checks for the single required id
 * and casts the root. bind either returns the holder or throws naming video_player.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.obvovik.amo.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the activity_video_play layout.
 */
public final class VideoPlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    public VideoPlayBinding(@NonNull ConstraintLayout root,
        @NonNull StandardGSYVideoPlayer videoPlayer) {
        this.root = root;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The root is inflated detached and attached only by the addView below when requested.
        View root = inflater.inflate(R.layout.activity_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    private static VideoPlayBinding bind(@NonNull View rootView) {
        // Looks up the required child view; a missing one is reported by name.
        int id;
        missingId: {
            // The single lookup means id can only be R.id.video_player when the throw below is
            // reached. A view with this id that is not a StandardGSYVideoPlayer throws
            // ClassCastException instead.
            id = R.id.video_player;
            StandardGSYVideoPlayer videoPlayer = (StandardGSYVideoPlayer) ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only once the player has been
            // found.
            return new VideoPlayBinding((ConstraintLayout) rootView, videoPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
