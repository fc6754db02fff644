/*
 * Records video with a camera view. The shutter button toggles recording through the isRecord
 * flag, starting capture into a timestamped DCIM/Camera file and a one-second countdown timer that
 * shows elapsed time as HH:MM:SS. When the camera reports a finished video, the file is announced
 * to the media scanner so it shows up in the gallery. The timer is cancelled on stop and again in
 * onDestroy.
 */
package com.cyredex.picture.activity

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.CountDownTimer
import android.os.Environment

import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.hjq.toast.Toaster
import com.cyredex.picture.R
import com.cyredex.picture.databinding.ActivityVideoBinding
import com.dorvevo.common.mvvm.viewModel.BaseViewModel
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VideoActivity : BaseMvvmActivity<ActivityVideoBinding, BaseViewModel>() {
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Changed only by the shutter click handler, not by camera callbacks.
     */
    private var isRecord = false
    override fun initLayout(): Int = R.layout.activity_video
    override fun initBR(): Int = 0
    override fun initView() {
        BaseUtils.setStatusBarLucency(this)
        binding.camera.setLifecycleOwner(this)
        binding.camera.mode = Mode.VIDEO
        binding.camera.addCameraListener(object : CameraListener() {
            override fun onVideoTaken(result: VideoResult) {
                // The file is announced twice, by the legacy scan broadcast and by
                // MediaScannerConnection, before the toast confirms the save.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val file = result.file
                intent.data = Uri.fromFile(file)
                mContext!!.sendBroadcast(intent)
                MediaScannerConnection.scanFile(mContext, arrayOf(file.toString()), arrayOf(file.name), null)
                Toaster.show("视频已保存到相册")
            }
        })
        binding.cameraShutter.setOnClickListener {
            if (isRecord) {
                binding.camera.stopVideo()
                // Resets the displayed time and drops the timer, so the next recording counts from
                // zero again.
                binding.videoTime.text = "00:00:00"
                mCountDownTimer?.cancel()
                mCountDownTimer = null
                isRecord = false
            } else {
                isRecord = true
                getOutputMediaFile()?.let { it1 -> binding.camera.takeVideo(it1) }
                // This is 946,080,000,000 ms, about 30 years, so the countdown in practice never
                // finishes and onFinish does nothing.
                val dismissSecond: Long = 24 * 60 * 60 * 365 * 30 * 1000L
                mCountDownTimer = object : CountDownTimer(dismissSecond, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Elapsed seconds are the total minus the time remaining. For example,
                        // 3,723,000 ms elapsed gives 3723 s, shown as 01:02:03.
                        val second = ((dismissSecond - millisUntilFinished) / 1000).toInt()
                        binding.videoTime.text = String.format("%02d:%02d:%02d", (second / (60 * 60)), (second / 60) % 60,
                                second % 60)
                    }

                    override fun onFinish() {}
                }.start()
            }
        }
    }

    private fun getOutputMediaFile(): File? {
        // The public DCIM/Camera folder under the external storage root. If it is missing and
        // cannot be created, null is returned.
        val mediaStorageDir = File(Environment.getExternalStorageDirectory(), "DCIM/Camera")
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        // The name has one-second resolution, so two recordings started within the same second get
        // the same file name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINESE).format(Date())
        return File(mediaStorageDir.path + File.separator + "VIDEO_" + timeStamp + ".mp4")
    }

    override fun onDestroy() {
        // Stops the ticks so onTick no longer updates the binding after the activity is gone.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        super.onDestroy()
    }
}
