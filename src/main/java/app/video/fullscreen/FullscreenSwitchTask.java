/*
 * Runnable that moves a video player into its fullscreen layout. Kind 0 treats both players as
 * feed players and logs the animation flag first; any other kind treats them as message players.
 * Each branch begins a delayed transition on the container before calling `resolveFullVideoShow`
 * with the context, target player and frame layout.
 */
package app.video.fullscreen;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.obvovik.app.widget.player.FeedVideoPlayer;
import com.obvovik.app.widget.player.MessageVideoPlayer;

import java.util.Objects;

import androidx.transition.TransitionManager;

public final class FullscreenSwitchTask implements Runnable {
    /**
     * 0 selects the feed-player branch and any other value the message-player branch; both players
     * must be of the matching subclass or the cast throws.
     */
    public final int kind;
    public final NormalGSYVideoPlayer player;
    public final ViewGroup container;
    public final Context context;
    public final NormalGSYVideoPlayer targetPlayer;
    public final FrameLayout layout;

    public FullscreenSwitchTask(NormalGSYVideoPlayer normalGSYVideoPlayer, ViewGroup viewGroup, Context context, NormalGSYVideoPlayer targetGSYVideoPlayer, FrameLayout frameLayout, int kind) {
        this.kind = kind;
        this.player = normalGSYVideoPlayer;
        this.container = viewGroup;
        this.context = context;
        this.targetPlayer = targetGSYVideoPlayer;
        this.layout = frameLayout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FeedVideoPlayer feedVideoPlayer = (FeedVideoPlayer) this.player;
                ViewGroup viewGroup = this.container;
                Context feedContext = this.context;
                FeedVideoPlayer targetFeedPlayer = (FeedVideoPlayer) this.targetPlayer;
                FrameLayout frameLayout = this.layout;
                int defaultValue = FeedVideoPlayer.DEFAULT_VALUE;
                Objects.requireNonNull(feedVideoPlayer);
                Debuger.printfLog("startWindowFullscreen() resolveFullVideoShow() showFullAnimation=" + feedVideoPlayer.mShowFullAnimation);
                // Starting the transition before the view changes lets it capture the current
                // layout and animate the changes made by `resolveFullVideoShow`; a null transition
                // uses the default.
                TransitionManager.beginDelayedTransition(viewGroup, null);
                feedVideoPlayer.resolveFullVideoShow(feedContext, targetFeedPlayer, frameLayout);
                return;
            default:
                MessageVideoPlayer messageVideoPlayer = (MessageVideoPlayer) this.player;
                ViewGroup messageContainer = this.container;
                Context messageContext = this.context;
                MessageVideoPlayer targetMessagePlayer = (MessageVideoPlayer) this.targetPlayer;
                FrameLayout messageLayout = this.layout;
                int defaultType = MessageVideoPlayer.DEFAULT_TYPE;
                Objects.requireNonNull(messageVideoPlayer);
                // Same ordering as the feed branch, minus the log line.
                TransitionManager.beginDelayedTransition(messageContainer, null);
                messageVideoPlayer.resolveFullVideoShow(messageContext, targetMessagePlayer, messageLayout);
                return;
        }
    }
}
