/*
 * Decodes an entire byte array into a Bitmap with BitmapFactory and optional Options, returning
 * null when the bytes are undecodable.
 */
package app.image.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.support.v4.media.b_2

object ByteArrayBitmapDecoder : b_2() {

    override fun F(data: Any, opts: Options?): Bitmap? {
        return BitmapFactory.decodeByteArray(
                data as ByteArray,
                0, data.size, opts)
    }

}
