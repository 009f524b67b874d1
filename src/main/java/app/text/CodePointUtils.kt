/*
 * Turns a Unicode code point, or a single UTF-16 char, into a String.
 */
package app.text

import im.ChatEmojiGridItem

object CodePointUtils {

    val instance: CodePointUtils? = null
    val pendingItems: ArrayList<ChatEmojiGridItem> = ArrayList()

    // utf-32
    @JvmStatic
    fun fromCodePoint(codePoint: Int): String {
        // A code point above U+FFFF has a charCount of 2, so toChars returns both surrogate
        // halves; for example, 0x1F600 yields a two-char String.
        return if (Character.charCount(codePoint) == 1) {
            codePoint.toChar().toString()
        } else {
            val chars = Character.toChars(codePoint)
            String(chars)
        }
    }

    // utf-16
    @JvmStatic
    fun fromChar(char: Char): String {
        return Character.toString(char)
    }
}
