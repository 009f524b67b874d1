package gl;

import android.opengl.Matrix;

/**
 * In-place edits of 4x4 column-major OpenGL matrices.
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /** Rotates matrix by degrees around the z axis (the screen normal). */
    public static void rotate(float[] matrix, float degrees) {
        Matrix.rotateM(matrix, 0, degrees, 0f, 0f, 1f);
    }

    /** Mirrors matrix left-right when horizontal is true, else flips it upside down. */
    public static void flip(float[] matrix, boolean horizontal) {
        if (horizontal) {
            Matrix.scaleM(matrix, 0, -1f, 1f, 1f);
        } else {
            Matrix.scaleM(matrix, 0, 1f, -1f, 1f);
        }
    }
}
