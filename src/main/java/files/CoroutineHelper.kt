/** File helpers on path strings: validity, size and deletion. */
@file:JvmName("CoroutineHelper")

package files

import java.io.File

/** True when the string names a file or directory that exists. */
fun String?.isValidPath(): Boolean = !isNullOrBlank() && File(this).exists()

/** Length in bytes, or 0 when the path does not name an existing file. */
fun String.getFileSize(): Long {
    val file = File(this)
    return if (file.isFile) file.length() else 0L
}

/** Deletes a single file; false when the path is not an existing file or deletion fails. */
fun deleteFile(path: String): Boolean {
    val file = File(path)
    return file.isFile && file.delete()
}
