/*
 * Decodes thumbnails for one media file on ThumbnailEngine's executor and passes each bitmap to
 * the callback. Each addThumbnailRequests call builds a queue of timestamps, cancels the previous
 * job and submits a new FutureTask that drains the queue, so a new batch replaces the one before
 * it. mDecodeLock keeps decoding and release from overlapping; release cancels pending work and
 * frees the decoder, after which any decode returns early.
 */
package com.huawei.hms.videoeditor.sdk.engine.video.thumbnail;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.FutureTask;

public class ThumbnailTask {

    private Object mDecodeLock = new Object();

    private FutureTask mCurrentFutureTask;

    private HmcThumbnailCallback mThumbnailCallback;

    /**
     * Includes hashCode so that log lines from different instances can be told apart.
     */
    private String TAG = "ThumbnailTask[" + hashCode() + "]";

    private HmcThumbnailDecoder mDecoder;

    public ThumbnailTask(String filePath, HmcThumbnailCallback callback) {
        mThumbnailCallback = callback;

        long start = SystemClock.uptimeMillis();
        mDecoder = HmcThumbnailDecoder.create(filePath);
        SmartLog.d(TAG, "create decoder  cost: " + (SystemClock.uptimeMillis() - start) + "ms.");
    }

    private void processMultiple(Queue<Long> queue) {
        Long time;
        // The interrupt flag is checked between frames, so cancel(true) stops the batch after the
        // current thumbnail; a decode already running is not interrupted here.
        while (!Thread.currentThread().isInterrupted()) {
            time = queue.poll();
            if (time == null) {
                break;
            }
            processOne(time);
        }
    }

    private void processOne(long time) {
        Bitmap bitmap;
        synchronized (mDecodeLock) {
            // The decoder is null after release, so a request that runs later produces nothing.
            if (mDecoder == null) {
                return;
            }
            long start = SystemClock.uptimeMillis();
            bitmap = mDecoder.getThumbnailAt(time);
            long cost = SystemClock.uptimeMillis() - start;
            SmartLog.d(TAG, "Got thumbnail for " + time + ", cost " + cost + "ms.");
        }
        // Runs on the worker thread outside the lock, so a slow callback does not hold up release.
        if (bitmap != null && mThumbnailCallback != null) {
            mThumbnailCallback.onImageAvailable(bitmap, time);
        }
    }

    public void addThumbnailRequest(long mediaTime) {
        addThumbnailRequests(mediaTime, 0, 0);
    }

    public void addThumbnailRequests(long start, long end, long interval) {
        final Queue<Long> queue = new LinkedList<>();
        // A zero interval or a reversed range gives a single request at start.
        if (interval == 0 || end < start) {
            queue.add(start);
        } else {
            // Resample the point.
            long newTime;
            // Snaps each time down to a multiple of interval: start 1250, end 3000, interval 1000
            // queues 1000, 2000 and 3000, then stops at 4000.
            for (long time = start; time <= end; time = newTime + interval) {
                newTime = time - time % interval;
                queue.add(newTime);
            }
        }

        SmartLog.d(TAG,
                "Adding thumbnail requests from " + start + "ms to " + end + "ms, interval is " + interval + "ms. And "
                        + queue.size() + " requests were added.");


        cancelThumbnailRequests();
        // The job holds only a weak reference, so a queued job does not keep this task alive; if
        // the task has been collected, the job returns without doing any work.
        final WeakReference mReferenceGenerator = new WeakReference<>(this);
        mCurrentFutureTask = new FutureTask<Void>(() -> {
            ThumbnailTask thisInstance = (ThumbnailTask) mReferenceGenerator.get();
            if (thisInstance == null) {
                return;
            }
            thisInstance.processMultiple(queue);
        }, null);
        ThumbnailEngine.getInstance().submitTask(mCurrentFutureTask);
    }

    /**
     * Does nothing when there is no job or the job has already finished or been cancelled;
     * otherwise it interrupts the job.
     */
    public void cancelThumbnailRequests() {
        if (mCurrentFutureTask == null) {
            return;
        }
        if (mCurrentFutureTask.isDone()) {
            return;
        }
        if (mCurrentFutureTask.isCancelled()) {
            return;
        }
        SmartLog.d(TAG, "Cancelling ");
        mCurrentFutureTask.cancel(true);
    }

    /**
     * Cancelling first stops queued work, and the lock then waits for any decode in progress
     * before the decoder is released.
     */
    public synchronized void release() {
        SmartLog.i(TAG, "Releasing thumbnail decoder.");
        cancelThumbnailRequests();
        synchronized (mDecodeLock) {
            if (mDecoder != null) {
                mDecoder.release();
                mDecoder = null;
            }
        }
        SmartLog.i(TAG, "Thumbnail decoder is released.");
    }
}
