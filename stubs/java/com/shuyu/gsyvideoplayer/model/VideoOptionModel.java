// Stand-in for GSYVideoPlayer: VideoOptionModel, one named option of the player that
// GSYVideoManager.optionList holds (options of the IJK decoder; the media3 player keeps them only).
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    private final String name;

    public VideoOptionModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
