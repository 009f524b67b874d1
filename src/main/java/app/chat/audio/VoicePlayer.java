/*
 * Plays one voice message at a time through the shared AudioPlayer and drives the play animation
 * of the view that asked for it. The view field keeps the last such view, so a later play() or
 * stop() can halt its animation. Received messages get a VoicePlayCompletionListener that also
 * posts an event, and when message.isNewTipEnabled() holds, an IO task reports the message
 * displayed. Sent messages use the plain PlayStopListener.
 */
package app.chat.audio;

import android.text.TextUtils;

import com.obvovik.app.view.text.ChatVoicePlayView;

import app.utils.AudioPlayer;
import app.chat.im.MessageEventHandler;
import app.im.message.MessageActionTask;
import app.message.AppMessage;
import thread.pool.ThreadPools;

import java.util.Objects;

public final class VoicePlayer {

    public static final VoicePlayer INSTANCE = new VoicePlayer();
    /**
     * View whose animation was last started; play() overwrites it and stop() clears it.
     */
    public ChatVoicePlayView view;

    /** Stops the voice playing now, if any, and the animation of its view. */
    public final void stop() {
        if (null != view) {
            view.stopPlayAnimation();
            view = null;
        }
        AudioPlayer.SingletonHolder.instance.stop();
    }

    public final void play(AppMessage message, String path, int duration, ChatVoicePlayView animView, boolean isReceive) {
        // The previous view's animation is halted first, even when the same voice is tapped again
        // only to stop it.
        if (null != view) {
            view.stopPlayAnimation();
        }

        // tapping the voice that is currently playing stops it
        AudioPlayer player = AudioPlayer.SingletonHolder.instance;
        // A tap on the voice already playing stops it and returns: the path must equal a non-empty
        // player source while playing is set. The view field keeps its old reference, whose
        // animation was just stopped above.
        if (!TextUtils.isEmpty(player.source) && TextUtils.equals(path, player.source) && player.playing) {
            AudioPlayer.SingletonHolder.instance.stop();
            return;
        }

        if (isReceive) {
            view = animView;
            // On a false result the view's animation is stopped instead of started for duration.
            boolean success = AudioPlayer.SingletonHolder.instance.play(path, new VoicePlayCompletionListener(message));
            if (success) {
                animView.startPlayAnimation(duration);
            } else {
                animView.stopPlayAnimation();
            }

            // The displayed notice runs on an IO pool thread: MessageActionTask with action 0
            // calls onMessageDisplayed on the MessageEventHandler instance.
            if (message.isNewTipEnabled()) {
                MessageEventHandler.Companion companion = MessageEventHandler.Companion;
                MessageEventHandler handler = MessageEventHandler.instance;
                // requireNonNull throws NullPointerException here if the handler instance is not
                // yet set, before any task is queued.
                Objects.requireNonNull(handler);
                ThreadPools.executeIo(new MessageActionTask(handler, message, 0));
            }
        } else {
            view = animView;
            // Sent voices use the shared PlayStopListener, which stops the player and posts no
            // event.
            boolean success = AudioPlayer.SingletonHolder.instance.play(path, PlayStopListener.INSTANCE);
            if (success) {
                animView.startPlayAnimation(duration);
            } else {
                animView.stopPlayAnimation();
            }
        }
    }
}
