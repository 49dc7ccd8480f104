/*
 * Encodes bytes as standard Base64 on a single line without line breaks.
 */
package com.ym.jzy.utils

import android.util.Base64

object Base64Encoder {
    fun encode(bytes: ByteArray): String {
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
