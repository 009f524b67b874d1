package com.obvovik.app.widget.audio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.obvovik.app.event.audio.AudioResultEvent;

import java.io.File;
import java.io.IOException;

import app.chat.audio.VoicePlayer;
import app.utils.Mp3Recorder;
import thread.pool.ThreadPools;

/**
 * The chat screen's voice-recording panel: pressing it records from the microphone (Mp3Recorder)
 * into a file of the cache, releasing it ends the recording, hides the panel and posts
 * AudioResultEvent (tagged with the page that holds the panel) with the file and its length; a
 * cancelled press drops the recording.
 */
public class AmoRecordView extends FrameLayout {

    /** Not recording. */
    public static final int DEFAULT_STATE = 0;

    private Mp3Recorder recorder;
    private long startTime;

    public AmoRecordView(Context context) {
        super(context);
    }

    public AmoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && recorder == null) {
            VoicePlayer.INSTANCE.stop();
            recorder = new Mp3Recorder(new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".mp3"));
            try {
                recorder.start();
            } catch (IOException e) {
                e.printStackTrace();
                recorder = null;
                return false;
            }
            startTime = System.currentTimeMillis();
            return true;
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && recorder != null) {
            Mp3Recorder done = recorder;
            long duration = System.currentTimeMillis() - startTime;
            recorder = null;
            done.recording = false;
            setVisibility(GONE);
            if (action == MotionEvent.ACTION_UP) {
                Object page = getContext();
                // the file is complete once the encoder thread has written the last samples and ended
                ThreadPools.executeIo(() -> {
                    try {
                        done.encoder.join();
                    } catch (InterruptedException e) {
                        return;
                    }
                    new AudioResultEvent(page, done.outputFile.getPath(), duration).post();
                });
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
