/*
 * Event pairing a Context with a URL string for the subscriber that handles it.
 */
package com.obvovik.app.event

import android.content.Context
import com.obvovik.base.event.BaseEvent

class URLSpanEvent constructor(val context: Context, val url: String) : BaseEvent()
