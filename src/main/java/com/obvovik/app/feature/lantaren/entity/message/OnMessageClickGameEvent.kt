/*
 * Data event with a game's app id, id, download URL and name, each nullable and null by default;
 * equality compares all four.
 */
package com.obvovik.app.feature.lantaren.entity.message

import androidx.annotation.Keep
import com.obvovik.base.event.BaseEvent

@Keep
data class OnMessageClickGameEvent(val gameAppId:String? = null,
                              val gameId:String? = null,
                              val gameDownloadUrl:String? = null,
                              val gameName:String? = null) : BaseEvent()
