/*
 * Drains the engine's video encoder on a thread renamed R_V_Start. An IllegalStateException or
 * IllegalArgumentException is logged and sent to the callback as error code 2 unless the engine is
 * stopped or lacks a callback. Either exception also sets videoDone.
 */
package com.huawei.hms.videoeditor.sdk.download;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

class StartMuxerTask implements Runnable {
    final RecorderEngine engine;

    StartMuxerTask(RecorderEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("R_V_Start");
        try {
            engine.drainVideoEncoder();
        } catch (IllegalStateException | IllegalArgumentException e) {
            RuntimeException ex = e;
            SmartLog.e("RecorderEngine", LogBuilder.newStringBuilder("process video data error:").append(ex.getMessage()).toString());
            if (!(engine.stopped || engine.builder.callback == null)) {
                engine.builder.callback.onError(2, ex.getMessage());
            }
            engine.videoDone = true;
        }
    }
}
