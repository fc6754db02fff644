/*
 * Renames the running thread R_A_Stop and calls the engine's stopAudio; any exception from it
 * propagates.
 */
package com.huawei.hms.videoeditor.sdk.download;

class EndRecordTask implements Runnable {
    final RecorderEngine engine;

    EndRecordTask(RecorderEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        Thread.currentThread().setName("R_A_Stop");
        engine.stopAudio();
    }
}
