/*
 * Runs the engine's audio capture on a thread renamed R_A_Start, then logs the encoded PCM byte
 * total and audio pts whenever the run ends without an uncaught exception.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

class AudioStartTask implements Runnable {
    final RecorderEngine engine;

    AudioStartTask(RecorderEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("R_A_Start");
        try {
            SmartLog.d("RecorderEngine", "start getAudio");
            engine.getAudio();
        } catch (IllegalStateException e) {
            // An IllegalStateException goes to the callback as error code 2 unless the engine is
            // stopped or has no callback, and it always sets audioDone.
            if (!(engine.stopped || engine.builder.callback == null)) {
                engine.builder.callback.onError(2, e.getMessage());
            }
            engine.audioDone = true;
        }
        SmartLog.i("RecorderEngine", LogBuilder.newStringBuilder("STATS_AUDIO encoded pcm bytes: ").append(engine.totalAudioBytes).append(", durationUs: ")
            .append(engine.audioPts).toString());
    }
}
