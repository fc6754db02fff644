/*
 * Checks three sticker decoders (GIF, APNG, and a PNG sequence described by images.json) on tiny
 * 2x2 animations the test builds byte by byte: a red frame, then a blue one, each with a known
 * delay. decode() calls prepare, asserts the 2x2 size, then decodes, so every decoder test relies
 * on prepare having read the header. The callback records only frames reported as loaded and
 * non-null, keyed by the index the decoder passes. That lets the GIF test expect indexes 1 and 2
 * while the others expect 0 and 1.
 */
package com.huawei.hms.videoeditor.sdk.download

import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.file.Files
import java.util.zip.CRC32
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The sticker decoders on small two-frame animations (red, then blue) written here. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimationDecoderTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own temporary directory.
     */
    private val dir = Files.createTempDirectory("anim").toFile()

    /** Frames reported to the callback, by index. */
    private val reported = mutableMapOf<Int, FrameData?>()
    /**
     * A report that is not loaded or has a null frame is dropped; a repeated index overwrites the
     * earlier frame.
     */
    private val callback = FrameCallback { loaded, index, frame -> if (loaded && frame != null) reported[index] = frame }

    private fun decode(decoder: Decoder): List<FrameData> {
        decoder.prepare()
        assertEquals(2, decoder.width)
        assertEquals(2, decoder.height)
        return decoder.decode()
    }

    private fun assertRedThenBlue(frames: List<FrameData>, firstMs: Int, secondMs: Int) {
        assertEquals(listOf(firstMs, secondMs), frames.map { it.duration })
        assertEquals(Color.RED, frames[0].bitmap.getPixel(1, 1))
        assertEquals(Color.BLUE, frames[1].bitmap.getPixel(0, 0))
    }

    /**
     * Bitmap.compress supplies a valid signature, IHDR and IDAT, so the APNG builder below reuses
     * them instead of writing zlib data by hand.
     */
    private fun png(color: Int, size: Int = 2): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(IntArray(size * size) { color }, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Length as a big-endian int, the 4-byte type, the body, then the CRC-32 over type and body
     * only; an empty IEND comes to 12 bytes.
     */
    private fun chunk(type: String, body: ByteArray): ByteArray {
        val crc = CRC32().apply { update(type.toByteArray()); update(body) }
        return ByteBuffer.allocate(12 + body.size).putInt(body.size).put(type.toByteArray()).put(body)
            .putInt(crc.value.toInt()).array()
    }

    /**
     * Skips the 8-byte signature and drops each CRC. Bodies of a repeated type, such as several
     * IDAT, are joined so that they can be wrapped again as one chunk.
     */
    private fun chunksOf(png: ByteArray): Map<String, ByteArray> {
        val input = DataInputStream(png.inputStream()).apply { skipBytes(8) }
        val chunks = mutableMapOf<String, ByteArray>()
        while (input.available() > 0) {
            val body = ByteArray(input.readInt())
            val type = String(ByteArray(4).also { input.readFully(it) })
            input.readFully(body)
            input.readInt()
            chunks[type] = (chunks[type] ?: ByteArray(0)) + body
        }
        return chunks
    }

    /** A 2 x 2 APNG of a red frame, then the second PNG's pixels at offset (x, y), each with its delay in tenths. */
    private fun apng(second: ByteArray, size: Int, x: Int, y: Int, firstDelay: Int, secondDelay: Int): ByteArray {
        // 26 bytes of fcTL: sequence, width, height, x, y, delay numerator 1 over
        // delayDenominator, then dispose and blend ops 0. So a denominator of 10 is 1/10 s = 100
        // ms, and 5 is 1/5 s = 200 ms.
        fun control(sequence: Int, delayDenominator: Int, size: Int, x: Int, y: Int) = ByteBuffer.allocate(26)
            .putInt(sequence).putInt(size).putInt(size).putInt(x).putInt(y).putShort(1).putShort(delayDenominator.toShort())
            .put(0).put(0).array()
        // The red PNG's IHDR sets the canvas. Its IDAT becomes the default image, which is also
        // frame 0 because an fcTL comes before it.
        val red = chunksOf(png(Color.RED))
        // acTL declares 2 frames and 0 plays. Sequence numbers run 0 (fcTL), 1 (fcTL), 2 (fdAT);
        // the fdAT body is that number followed by the second PNG's IDAT data.
        return png(Color.RED).copyOf(8) + chunk("IHDR", red.getValue("IHDR")) +
            chunk("acTL", ByteBuffer.allocate(8).putInt(2).putInt(0).array()) +
            chunk("fcTL", control(0, firstDelay, 2, 0, 0)) + chunk("IDAT", red.getValue("IDAT")) +
            chunk("fcTL", control(1, secondDelay, size, x, y)) +
            chunk("fdAT", ByteBuffer.allocate(4).putInt(2).array() + chunksOf(second).getValue("IDAT")) +
            chunk("IEND", ByteArray(0))
    }

    @Test
    fun gifDecoderGivesEachFrameWithItsDelay() {
        // 2 x 2, a global table of 4 colours (red, blue, black, black); each frame's pixels are LZW codes of
        // 3 bits, with a clear code before each pixel so the code size never grows.
        val out = ByteArrayOutputStream()
        out.write("GIF89a".toByteArray())
        // Width and height are 2, little-endian. 0x81 sets the global-table flag with size bits 1,
        // giving 2^(1+1) = 4 entries, followed by 12 colour bytes.
        out.write(byteArrayOf(2, 0, 2, 0, 0x81.toByte(), 0, 0, -1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 0, 0))
        for ((index, delay) in listOf(0 to 10, 1 to 20)) {
            // Graphic control block of size 4 with the delay in hundredths, low byte first: 10 and
            // 20, which the decoder should report as 100 and 200 ms.
            out.write(byteArrayOf(0x21, 0xF9.toByte(), 4, 0, delay.toByte(), 0, 0, 0))
            // Descriptor at (0,0), 2x2, with no local table; then LZW minimum code size 2, which
            // makes the clear code 4, the end code 5, and the first codes 3 bits wide.
            out.write(byteArrayOf(0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2))
            var bits = 0L
            // For each pixel, clear (4) then the colour index; then end (5): 9 codes in all.
            val codes = List(4) { listOf(4, index) }.flatten() + 5
            codes.forEachIndexed { i, code -> bits = bits or (code.toLong() shl (3 * i)) }
            // 9 codes of 3 bits make 27 bits, so (27 + 7) / 8 = 4 bytes, packed low bit first.
            val data = ByteArray((codes.size * 3 + 7) / 8) { (bits shr (8 * it)).toByte() }
            // One data sub-block of that length, followed by the zero-length terminator.
            out.write(data.size)
            out.write(data)
            out.write(0)
        }
        out.write(0x3B)
        val file = File(dir, "a.gif").apply { writeBytes(out.toByteArray()) }

        val frames = decode(GifDecoder(file.path, callback))

        assertRedThenBlue(frames, 100, 200)
        assertEquals(setOf(1, 2), reported.keys)
    }

    @Test
    fun apngDecoderGivesEachFrameWithItsDelay() {
        val apng = apng(png(Color.BLUE), 2, 0, 0, 10, 5)
        val file = File(dir, "a.png").apply { writeBytes(apng) }

        val frames = decode(ApngDecoder(file.path, callback))

        assertRedThenBlue(frames, 100, 200)
        assertEquals(setOf(0, 1), reported.keys)
    }

    @Test
    fun anApngFrameThatUpdatesOnlyARegionIsShownOverThePictureBeforeIt() {
        // The second frame is a 1x1 blue patch at (1,1). With dispose and blend ops 0, the other
        // pixels keep the red of frame 0.
        val file = File(dir, "patch.png").apply { writeBytes(apng(png(Color.BLUE, 1), 1, 1, 1, 10, 10)) }

        val second = decode(ApngDecoder(file.path, callback))[1].bitmap

        assertEquals(Color.RED, second.getPixel(0, 0))
        assertEquals(Color.BLUE, second.getPixel(1, 1))
    }

    @Test
    fun aStillPngIsNoApngAndGivesNoFrames() {
        // A PNG without acTL: width stays 0, decode gives nothing, and the callback never fires.
        val file = File(dir, "still.png").apply { writeBytes(png(Color.RED)) }
        val decoder = ApngDecoder(file.path, callback)

        decoder.prepare()

        assertEquals(0, decoder.width)
        assertEquals(emptyList<FrameData>(), decoder.decode())
        assertEquals(emptyMap<Int, FrameData?>(), reported)
    }

    @Test
    fun pngSequenceDecoderGivesTheListedImagesWithTheDelay() {
        File(dir, "red.png").writeBytes(png(Color.RED))
        File(dir, "blue.png").writeBytes(png(Color.BLUE))
        // The JSON gives the canvas size, one delay for every image, and sources relative to the
        // directory passed to the decoder.
        File(dir, "images.json").writeText(
            """{"width": 2, "height": 2, "delay": 40, "images": [{"source": "red.png"}, {"source": "blue.png"}]}""")

        val frames = decode(PngSequenceDecoder(dir.path, callback))

        // The single delay of 40 applies to both frames.
        assertRedThenBlue(frames, 40, 40)
        assertEquals(setOf(0, 1), reported.keys)
    }
}
