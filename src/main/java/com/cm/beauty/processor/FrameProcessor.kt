/*
 * Holds a pair of input and output file paths together with status flags and lazily built
 * video-processing and parameter objects. `setPaths` accepts a new pair only when both files
 * exist.
 */
package com.cm.beauty.processor

import com.galravan.camera.cv.CMFrameInfo
import com.galravan.camera.cv.CMParamsInfo
import com.cosmoscv.videoprocessor.VideoProcessor
import imagewriter.compat.AppHelper2
import model.ModelSource

class FrameProcessor: ModelSource {

    /**
     * The fields are volatile so that other threads see writes to them.
     */
    @Volatile
    var inputPath: String? = null
    @Volatile
    var outputPath: String? = null
    @Volatile
    var changed: Boolean = false
    @Volatile
    var running: Boolean = false
    val mVideoProcessor: VideoProcessor by lazy { VideoProcessor() }
    val mMMParamsInfo by lazy {
        CMParamsInfo(1)
    }
    val mCMFrameInfo by lazy {
        CMFrameInfo()
    }

    val mParamsInfo by lazy {
        CMParamsInfo(1)
    }
    val mMMFrame by lazy {
        CMFrameInfo()
    }

    fun setPaths(paths: Array<String>) {
        // With fewer than two entries, or if either file is missing, the method returns and the
        // earlier paths and `changed` are left as they were. Entries after the second are ignored.
        if (paths.size < 2) return
        val input = paths[0]
        val output = paths[1]
        if (!AppHelper2.fileExists(input) || !AppHelper2.fileExists(output)) {
            return
        }
        inputPath = input
        outputPath = output
        changed = false
    }

}
