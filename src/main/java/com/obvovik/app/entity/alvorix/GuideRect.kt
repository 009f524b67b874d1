/*
 * Records a view's on-screen bounds along with a half-scale bitmap capture, display flags, offsets
 * and nested child rectangles, and carries them through a Parcel. The view constructor measures
 * the view and captures its image. The parcel constructor reads fields back in the same order
 * writeToParcel writes them: four bounds, two offsets, visible then enabled as bytes, the bitmap,
 * then the children through CREATOR. The weak view reference is never parcelled, so it is null on
 * a restored copy.
 */
package com.obvovik.app.entity.alvorix

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.image.BitmapViewCapture
import java.lang.ref.WeakReference

class GuideRect : Parcelable {

    var left: Int = 0
    var top: Int = 0
    var right: Int = 0
    var bottom: Int = 0
    /**
     * The no-arg constructor leaves this unset, so getBitmap and writeToParcel throw until another
     * constructor or an assignment sets it.
     */
    internal lateinit var bitmap: Bitmap

    var enabled = true
    var visible = false

    var offsetX = 0
    var offsetY = 0

    @Transient
    var view: WeakReference<View>? = null

    var children = ArrayList<GuideRect>()

    constructor()


    constructor(view: View) : this() {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        this.left = x
        this.top = y

        // Example: a view at (100, 200) sized 50x30 gives right 150 and bottom 230.
        this.right = view.width + x
        this.bottom = view.height + y

        bitmap = BitmapViewCapture.captureViewBitmap(view, 0.5f)
        this.view = WeakReference(view)
    }

    constructor(parcel: Parcel) : this() {
        left = parcel.readInt()
        top = parcel.readInt()
        right = parcel.readInt()
        bottom = parcel.readInt()
        offsetX = parcel.readInt()
        offsetY = parcel.readInt()

        // The read order must match the write order below, with visible first and enabled second.
        visible = parcel.readByte() != 0.toByte()
        enabled = parcel.readByte() != 0.toByte()

        bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)!!
        // createTypedArrayList rebuilds each child with CREATOR, so nested children are restored
        // recursively.
        children = parcel.createTypedArrayList(CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(left)
        parcel.writeInt(top)
        parcel.writeInt(right)
        parcel.writeInt(bottom)
        parcel.writeInt(offsetX)
        parcel.writeInt(offsetY)

        parcel.writeByte((if (visible) 1 else 0).toByte())
        parcel.writeByte((if (enabled) 1 else 0).toByte())

        parcel.writeParcelable(this.bitmap, flags)
        parcel.writeTypedList(children)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getBitmap(): Bitmap {
        return bitmap
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuideRect> = object : Parcelable.Creator<GuideRect> {
            override fun createFromParcel(parcel: Parcel): GuideRect {
                return GuideRect(parcel)
            }

            override fun newArray(size: Int): Array<GuideRect?> {
                return arrayOfNulls(size)
            }
        }
    }
}
