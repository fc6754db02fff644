/*
 * Checks KeyFrameHolder on an effect that starts at 1000 ms and whose only key-framed value is its
 * volume. addKeyFrameAtCurrent saves the volume at the timeline's current time and returns the
 * frame's sorted index, or -1 if that time is already taken. applyKeyFrameAt interpolates between
 * neighbouring frames into the effect. Frames keep times relative to the effect's start, while
 * keyFrameTimes reports them on the timeline.
 */
package com.huawei.hms.videoeditor.sdk.download

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import org.junit.Assert.assertEquals
import org.junit.Test

/** Key frames of a volume effect that starts at 1000 ms on the timeline. */
class KeyFrameHolderTest {

    private val editor = HuaweiVideoEditor(720, 1280)

    /** An effect whose one value, its volume, is key-framed. */
    private val effect = object : HVEEffect(editor, 1000) {
        var volume = 0f
        override fun createKeyFrame(time: Long): KeyFrame = AudioKeyFrame(time)
        override fun saveToKeyFrame(keyFrame: KeyFrame) = (keyFrame as AudioKeyFrame).setVolume(volume)
        override fun restoreFromKeyFrame(time: Long, previous: KeyFrame?, next: KeyFrame?) {
            volume = AudioKeyFrame(time).apply { interpolate(previous, next) }.volume
        }
        override fun onTravelKeyFrame(keyFrame: KeyFrame, index: Int) {}
    }

    private val holder = KeyFrameHolder(effect)

    /**
     * Sets the timeline time and the volume before adding, because the holder reads both at that
     * moment; returns the index the frame landed at.
     */
    private fun addAt(timelineMs: Long, volume: Float): Int {
        editor.timeLine.currentTime = timelineMs
        effect.volume = volume
        return holder.addKeyFrameAtCurrent(KeyFrame.KeyFrameMode.MANUAL)
    }

    @Test
    fun theVolumeBetweenTwoKeyFramesIsInterpolatedOnTheEffectsOwnTime() {
        assertEquals(0, addAt(3000, 1.0f))
        // The 1000 ms frame sorts before the 3000 ms one, so it also lands at index 0.
        assertEquals(0, addAt(1000, 0.2f))
        assertEquals(listOf(1000L, 3000L), holder.keyFrameTimes)

        holder.applyKeyFrameAt(1500)
        // 1500 lies a quarter of the way from 1000 to 3000, so the volume is 0.2 + 0.25 × 0.8 =
        // 0.4.
        assertEquals(0.4f, effect.volume, 1e-6f)
        holder.applyKeyFrameAt(5000)
        // Past the last frame, the volume holds that frame's value of 1.0.
        assertEquals(1.0f, effect.volume, 1e-6f)
    }

    @Test
    fun aSecondKeyFrameAtTheSameTimeIsRefused() {
        addAt(2000, 0.5f)
        assertEquals(-1, addAt(2000, 0.9f))
        assertEquals(1, holder.keyFrames.size)
        assertEquals(0.5f, (holder.keyFrames[0] as AudioKeyFrame).volume, 0f)
    }

    @Test
    fun aDraftOfTheKeyFramesLoadsBackInOrder() {
        addAt(1000, 0.2f)
        addAt(3000, 1.0f)

        val draft = holder.convertToDraft()
        val loaded = KeyFrameHolder(effect).apply { loadFromDraft(draft) }

        assertEquals(listOf(1003, 1003), draft.map { it.type })
        // The loaded times are relative to the effect's start, so 1000 and 3000 on the timeline
        // become 0 and 2000.
        assertEquals(listOf(0L, 2000L), loaded.keyFrames.map { it.timeStamp })
        assertEquals(listOf(0.2f, 1.0f), loaded.keyFrames.map { (it as AudioKeyFrame).volume })
    }
}
