package rtcproxy;

/** What a call or voice-room proxy does with the RTC engine: volumes, room, start and muting. */
public interface RtcProxy {
    void adjustAudioMixingVolume(int volume);

    void adjustPlaybackSignalVolume(int volume);

    void createRtcRoom(String roomId, String token);

    /** Makes sure the engine holder exists before a call needs it. */
    void prepare();

    void startVideoCall(String videoCallType);

    /** Returns false when nothing could be changed (e.g. the room is not joined yet). */
    boolean setMute(boolean mute);

    /** Told after the local microphone was muted or unmuted. */
    void onMuteChanged(boolean mute);
}
