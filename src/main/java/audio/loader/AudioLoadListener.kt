/*
 * Counts SoundPool load completions for an SVGA movie's audios in a counter shared across loads.
 * It calls onAllLoaded once that count reaches the number of audios.
 */
package audio.loader

import android.media.SoundPool
import com.opensource.svgaplayer.proto.MovieEntity
import kotlin.jvm.internal.Ref

class AudioLoadListener(
    private val loadedCount: Ref.IntRef,
    private val entity: MovieEntity,
    private val onAllLoaded: () -> Unit
) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(pool: SoundPool, sampleId: Int, status: Int) {
        // The count rises whatever status reports, so failed loads count too. Because of >=, each
        // completion past the total calls onAllLoaded again.
        loadedCount.element++
        if (loadedCount.element >= entity.audios.size) {
            onAllLoaded()
        }
    }
}
