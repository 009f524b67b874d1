/*
 * Holds licence state and the JNI entry points of the licence library. The native library is
 * loaded once, in the companion initializer, when the class is first initialized. isReady is true
 * only when that load succeeded and status equals 0, and the sticker filter checks it before
 * passing nativeHandle to a native call.
 */
package com.galravan.beauty.auth

import android.content.Context
import android.util.Log
import appcontext.AppContextHolder
import nativeloader.NativeLoader

class FileUtils {
    /**
     * Starts at -1; only the value 0 counts as ready.
     */
    var status = -1;
    /**
     * Starts at 0 and is passed as the handle argument to the native calls.
     */
    var nativeHandle: Long = 0

    fun isReady(): Boolean {
        return nativeLoaded && status == 0
    }

    // JNI bindings of the licence library
    external fun a(context: Context, name: String):Int

    external fun aa(): Long
    
    external fun b(handle:Long, feature:Int):Boolean
    
    external fun c(handle:Long):Boolean
    
    external fun d(handle:Long, feature:Int):Boolean
    
    external fun e(handle:Long, feature:Int):Boolean

    external fun f(handle:Long):Boolean

    external fun g(handle:Long):Boolean

    external fun h(handle:Long, feature:Int):Boolean

    external fun i(handle:Long):Boolean

    external fun j(handle:Long):Boolean

    external fun k(handle:Long):Boolean

    external fun l(handle:Long)

    external fun m(handle:Long):Boolean

    external fun n(handle:Long):Boolean
    external fun o(handle:Long):Boolean
    external fun p(handle:Long):Boolean

    companion object {
        var nativeLoaded = false;
        /**
         * Only java.lang.Error is caught, such as a link failure; nativeLoaded then stays false,
         * so isReady returns false.
         */
        init {
            try{
                AppContextHolder.context.let{
                    val nativeLoader = NativeLoader()
                    nativeLoader.load(it)
                }
                nativeLoaded = true;
            } catch (e: java.lang.Error){
                Log.e("beauty-render","mmlic load failed!!")
                e.printStackTrace()
            }
        }
    }
}
