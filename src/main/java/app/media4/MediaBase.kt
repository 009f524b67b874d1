/*
 * An empty subclass of b_2 that adds no members or behavior.
 */
package app.media4

import android.support.v4.media.b_2

class MediaBase : b_2()
