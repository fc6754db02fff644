// Stand-in for the video-editor SDK's recorder (the HMS Video Editor SDK and its MediaCodec muxer are not
// served; nothing is recorded here): the state its start and stop tasks read.
package com.huawei.hms.videoeditor.sdk.download;

public class RecorderEngine {
    volatile boolean stopped;
    volatile boolean audioDone;
    volatile boolean videoDone;
    long totalAudioBytes;
    long audioPts;
    final Builder builder;

    public RecorderEngine(Builder builder) {
        this.builder = builder;
    }

    /** No audio source here: the audio track ends at once. */
    void getAudio() {
        audioDone = true;
    }

    void stopAudio() {
        stopped = true;
    }

    /** No video encoder here: the video track ends at once. */
    void drainVideoEncoder() {
        videoDone = true;
    }

    public static class Builder {
        Callback callback;

        public Builder(Callback callback) {
            this.callback = callback;
        }
    }

    public interface Callback {
        void onError(int code, String message);
    }
}
