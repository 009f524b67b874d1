/*
 * Holds one-element int arrays, eight-float coordinate arrays and a six-int array, each created
 * zero-filled on first read; as vals they can only be filled in place.
 */
package app.gl

class GlHandles {

    val vaoArray: IntArray by lazy { IntArray(1) }

    val vboArray: IntArray by lazy { IntArray(1) }

    val eboArray: IntArray by lazy { IntArray(1) }

    /**
     * The lazy initializer yields 0 and the property is a val, so program always reads 0.
     */
    val program: Int by lazy { 0 }

    val vertexcoord_0: FloatArray by lazy { FloatArray(8) }

    val vertexcoord_Vertical: FloatArray by lazy { FloatArray(8) }

    val vertexcoord_Horizontal: FloatArray by lazy { FloatArray(8) }

    val vertexcoord_90: FloatArray by lazy { FloatArray(8) }

    val vertexcoord_180: FloatArray by lazy { FloatArray(8) }

    val vertexcoord_270: FloatArray by lazy { FloatArray(8) }

    val eboData: IntArray by lazy { IntArray(6) }
}
