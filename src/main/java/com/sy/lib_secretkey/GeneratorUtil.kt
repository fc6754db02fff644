package com.sy.lib_secretkey

import java.security.SecureRandom

object GeneratorUtil {
    private const val CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val random = SecureRandom()

    /** A random sequence of letters and digits of the length (the request nonce), or null for a negative length. */
    fun randomSequence(length: Int): String? {
        if (length < 0) return null
        // Each of the 62 characters is drawn uniformly by SecureRandom. Length 0 gives "".
        return buildString(length) { repeat(length) { append(CHARS[random.nextInt(CHARS.length)]) } }
    }
}
