/*
 * A serializable video trial profile whose constructor fields are all nullable. The two flags in
 * the body are skipped by fastjson, so they start as false after parsing. Because they are not
 * constructor fields, they are also left out of equals, hashCode and copy.
 */
package com.obvovik.lanling.feature.videocall.model

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class VideoTrialEntity(
        val id: String?,
        val name: String?,
        val verify: String?,
        val age: Int?,
        val onlineStatus: Boolean?,
        val videoUrl: String?,
        val avatar: String?
) : Serializable {
    // 是否开启搭讪
    @JSONField(serialize = false,deserialize = false)
    var accostSwitch:Boolean=false

    // 是否选中过
    @JSONField(serialize = false,deserialize = false)
    var isSelected:Boolean=false
}
