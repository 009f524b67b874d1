package app.image.compress

import java.io.File
import java.io.FileNotFoundException

/**
 * 图片压缩
 */
interface ImageCompressor {
    // 为 true 时无需再压缩
    fun isCompressedEnough(imageFile: File): Boolean

    // 图片原文件路径
    @Throws(FileNotFoundException::class)
    fun compress(imageFile: File): File
}
