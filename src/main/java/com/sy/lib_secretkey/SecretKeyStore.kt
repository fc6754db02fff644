package com.sy.lib_secretkey

import android.content.Context

/** The preferences file the fetched keys are kept in. */
internal const val SECRET_KEY_PREFS = "secret_key"

/** Keeps the value under the key (a later save of the same key replaces it). */
fun Context.saveValueByKey(key: String, value: String) {
    // apply writes to disk in the background. The new value is readable at once in this process.
    getSharedPreferences(SECRET_KEY_PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}
