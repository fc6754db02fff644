/*
 * Checks that HexEncoder writes each byte as two lower-case hex digits and returns an empty array
 * for null, and that SafeRandom.randomBytes returns the requested count and differs between calls.
 */
package com.huawei.hms.videoeditor.sdk.download

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SdkHelpersTest {

    @Test
    fun hexEncoderWritesTwoLowerCaseDigitsPerByte() {
        val hex = HexEncoder().encode(byteArrayOf(0, 0x1f, 0xab.toByte(), -1))
        assertEquals("001fabff", String(hex, Charsets.UTF_8))
        assertArrayEquals(ByteArray(0), HexEncoder().encode(null))
    }

    @Test
    fun safeRandomGivesTheAskedNumberOfFreshBytes() {
        val first = SafeRandom.randomBytes(32)
        val second = SafeRandom.randomBytes(32)
        assertEquals(32, first.size)
        assertFalse(first.contentEquals(second))
    }
}
