/*
 * Subclasses AnimView and chains both shorter constructors to the three-argument one; it also
 * holds a lazily read path to the app's files directory.
 */
package com.obvovik.app.view.vap

import android.content.Context
import android.util.AttributeSet
import com.tencent.qgame.animplayer.AnimView

class XYAnimView: AnimView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?,defStyle: Int) : super(context, attr,defStyle) {

    }

    private val dir by lazy {
        context.filesDir.path
    }
}
