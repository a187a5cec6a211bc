/*
 * Holds a video list node together with an integer position; both fields are final and set only in
 * the constructor. Because it is Serializable, serializing it also needs the VideoListNode it
 * holds to be serializable at runtime.
 */
package com.belrofen.video.module.project;

import com.belrofen.video.module.common.creative.VideoListNode;

import java.io.Serializable;

public final class VideoPreviewInfo implements Serializable {
    private final VideoListNode video;
    private final int position;

    public VideoPreviewInfo(VideoListNode video, int position) {
        this.video = video;
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }

    public final VideoListNode getVideo() {
        return this.video;
    }
}
