/*
 * Small helpers: one converts dp to pixels with the system display metrics, one hashes a file's
 * contents to a lowercase hex MD5 string, and one URL-decodes a string as UTF-8.
 */
package com.obvovik.base.utils.extensions

import android.content.res.Resources
import android.util.TypedValue
import files.isValidPath
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder
import java.security.MessageDigest

fun Int.dpToPx(): Float {
    // Resources.getSystem() supplies the system-wide density, not any per-context override.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)
}

fun File.md5(): String? {
    val md = MessageDigest.getInstance("MD5")
    // A path that fails isValidPath returns null before the file is opened.
    if (!absolutePath.isValidPath()) {
        return null
    }
    try {
        FileInputStream(this).use { fis ->
            val buffer = ByteArray(8192)
            // takeIf turns the end-of-stream -1 into null, which ends the sequence; only bytesRead
            // bytes are hashed, since the last chunk can be partial.
            generateSequence { fis.read(buffer).takeIf { it != -1 } }.forEach { bytesRead ->
                md.update(buffer, 0, bytesRead)
            }
            val digest = md.digest()
            // Each byte becomes two hex digits, so a 16-byte digest gives 32 characters.
            return digest.joinToString("") { "%02x".format(it) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

fun String.decodeUrl(): String {
    return try {
        URLDecoder.decode(this, "UTF-8")
    } catch (e: Exception) {
        // Any decoding failure, such as a malformed % escape, returns the input unchanged.
        this
    }
}
