/*
 * Plays one audio path at a time through a single reusable MediaPlayer, holding transient audio
 * focus while it plays and logging each stage as an audio-stream analytics event. play resets the
 * player, wires the prepared, completion and error listeners, then prepares asynchronously, so
 * sound begins in the prepared callback. Those listeners change playing, source and focus on this
 * same instance. release frees the MediaPlayer, and the next initPlayer makes a new one.
 */
package app.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import analytics.AnalyticsEvent;
import appengine.AppResources;
import audiofocus.AudioFocusListeners;

import com.obvovik.app.log.AppLogClient;

public final class AudioPlayer {
    public MediaPlayer mediaPlayer = null;
    public boolean playing = false;
    public String source;
    public AudioManager audioManager;

    public static final class SingletonHolder {
        /**
         * Created eagerly when the holder class is first loaded, so the MediaPlayer and
         * AudioManager exist from then on.
         */
        public static AudioPlayer instance = new AudioPlayer();
    }


    public AudioPlayer() {
        initPlayer();
    }

    public void initPlayer() {
        // Resetting first returns an existing MediaPlayer to its idle state, where setDataSource
        // is allowed again.
        reset();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (audioManager == null) {
            audioManager = (AudioManager) AppResources.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public void logEvent(String status, String path, String detail) {
        AnalyticsEvent event = new AnalyticsEvent("audio-stream");
        event.put("status", status);
        event.put("path", path);
        event.put("detail", detail);
        AppLogClient.InstanceProvider.getInstance().log(event);
    }

    public void release() {
        source = null;
        playing = false;
        audioManager.abandonAudioFocus(AudioFocusListeners.changeListener);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void reset() {
        source = null;
        playing = false;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public boolean play(final String path, final MediaPlayer.OnCompletionListener completionListener) {
        initPlayer();
        logEvent("start", path, "");
        try {
            audioManager.requestAudioFocus(AudioFocusListeners.changeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new PreparedListener(this, path));
            mediaPlayer.setOnCompletionListener(new CompletionForwarder(this, completionListener, path));
            mediaPlayer.setOnErrorListener(new ErrorListener(this));
            mediaPlayer.prepareAsync();
            // Set once preparation has been started, not when sound begins. If any earlier step
            // throws, playing stays false from the reset, so play returns false.
            playing = true;
            source = path;
        } catch (Exception e) {
            logEvent("error", path, Log.getStackTraceString(e));
            reset();
            audioManager.abandonAudioFocus(AudioFocusListeners.changeListener);
            e.printStackTrace();
        }
        return playing;
    }

    public void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playing = false;
            mediaPlayer.stop();
        }
    }
}
