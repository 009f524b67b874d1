/*
 * Decodes the image file at the given path string with BitmapFactory and optional Options,
 * returning null on failure.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.support.v4.media.b_2

// 文件图片解码
object FileBitmapDecoder : b_2() {

    override fun F(data: Any, options: Options?): Bitmap? {
        return BitmapFactory.decodeFile(data as String, options)
    }

}
