/*
 * Hands the given path list, unchanged, to each subscriber as the Single's value.
 */
package com.obvovik.app.util

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Emits the picked pictures' paths. */
class ImagePathsOnSubscribe(private val paths: List<String>) : SingleOnSubscribe<List<String>> {
    override fun subscribe(emitter: SingleEmitter<List<String>>) {
        emitter.onSuccess(paths)
    }
}
