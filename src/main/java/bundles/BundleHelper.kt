package bundles

import android.os.Bundle

/** Bundles for analytics parameters. */
object BundleHelper {
    /** A bundle holding one string. */
    @JvmStatic
    fun bundleOf(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
