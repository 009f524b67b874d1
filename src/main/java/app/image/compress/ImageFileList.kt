/*
 * Holds a growable list of image files, which starts empty.
 */
package app.image.compress

import java.io.File

class ImageFileList {
    val files = ArrayList<File>()
}
