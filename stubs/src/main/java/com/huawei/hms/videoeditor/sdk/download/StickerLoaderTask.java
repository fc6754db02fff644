// Stand-in for the video-editor SDK's sticker decode task (the HMS Video Editor SDK is not served): runs the
// engine's decoder; the frames reach the engine through its FrameCallback.
package com.huawei.hms.videoeditor.sdk.download;

class StickerLoaderTask implements Runnable {
    private final StickerEngine engine;

    StickerLoaderTask(StickerEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        Decoder decoder = engine.decoder;
        if (decoder != null) {
            decoder.decode();
        }
    }
}
