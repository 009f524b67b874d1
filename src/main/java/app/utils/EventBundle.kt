/*
 * Builds a named analytics event. Callers chain addInt and addString into the Bundle, then send()
 * passes the name and bundle to AnalyticsTracker.
 */
package app.utils

import analytics.AnalyticsTracker
import android.os.Bundle

@Suppress("unused")
class EventBundle(@JvmField val name: String) {
    @JvmField val bundle = Bundle()
    override fun toString(): String {
        return "BundleWrapper(name=$name)"
    }

    /**
     * Equality and hashCode use only name, so two instances with the same name but different
     * parameters are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBundle) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
    fun send(){
        AnalyticsTracker.getInstance().track(name,bundle)
    }
    fun addInt(key:String?,value:Int): EventBundle {
        bundle.putInt(key,value)
        return this
    }
    fun addString(key:String?,value:String): EventBundle {
        bundle.putString(key,value)
        return this
    }
}
