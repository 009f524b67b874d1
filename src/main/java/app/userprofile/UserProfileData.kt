/*
 * Parses a user's profile JSON into the User, location, body and text fields, the photo list,
 * photo risk-control details and title labels. Construction also records in MMKV whether the photo
 * count, avatar included, is above two. Many keys, including every missionInfo entry, are read
 * without keeping the value, so only the declared properties carry data.
 */
package app.userprofile

import app.dispatch3.AppCallbackDispatcher
import app.collections.ListMapper
import app.event.dispatch.SwitchCallback
import app.photoparsers.PhotoItemParser
import app.prefs.PreferenceKeys
import app.profilephotos.PhotoItem
import app.util3.AppUtils
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.obvovik.app.event.register.RiskControlEvent
import com.obvovik.app.event.user.label.LabelsEvent
import com.obvovik.base.model.User

class UserProfileData(data: JsonData) {
    val user: User
    val birthday: String
    val province: String
    val city: String
    val livePlace: String
    val height: String
    val weight: String
    val soliloquy: String
    val photos: List<PhotoItem>
    val photoRiskControls: ArrayList<RiskControlEvent.RiskControlData>
    val titleLabels: List<LabelsEvent.TitleLabel>

    init {
        val list = data.optJson("photos")
        // The avatar counts as one more photo besides the album photos
        MMKV.defaultMMKV().putBoolean(PreferenceKeys.MmkvKeys.hasMorePhotosKey, list.asList<Any?>().size + 1 > 2)
        user = User.fromJson(data)
        val avatar = data.optString("avatar")
        birthday = data.optString("birthday")
        data.optString("constellation")
        province = data.optString("province")
        city = data.optString("city")
        data.optString("county")
        livePlace = data.optString("livePlace")
        data.optString("profession")
        height = data.optString("height")
        weight = data.optString("weight")
        data.optString("size")
        data.optString("glamorPlace")
        data.optString("annualIncome")
        data.optString("educationDegree")
        data.optString("emotionStatus")
        data.optString("inhabitStatus")
        data.optString("premaritalLiving")
        data.optString("acceptDates")
        data.optString("house")
        data.optString("car")
        data.optString("drink")
        data.optString("cookLevel")
        soliloquy = data.optString("soliloquy")
        // The avatar URL is inserted at index 0, so photos begins with the avatar, followed by the
        // album entries in their JSON order.
        var newList = ListMapper.map(list.asList(), PhotoItemParser.PARSER)
        newList.add(0, PhotoItem(avatar))
        photos = newList
        // Each risk-control entry is converted through SwitchCallback.VARIANT_15.
        photoRiskControls = data.optJson("photosRiskControlDetails")
            .asList(SwitchCallback.VARIANT_15)
        data.optBoolean("isGoddess")
        data.optString("goddessCover")
        // Labels are converted through AppCallbackDispatcher.SELECTOR_17, and the result is cast
        // to a TitleLabel list.
        titleLabels = AppUtils.transformJsonList(data.optJson("labels"), AppCallbackDispatcher.SELECTOR_17) as List<LabelsEvent.TitleLabel>
        val data7 = data.optJson("missionInfo")
        data7.optJson("photoAlbum").optBoolean("complete")
        data7.optJson("photoAlbum").optString("missionText")
        data7.optJson("transcribeVoice").optBoolean("complete")
        data7.optJson("transcribeVoice").optString("missionText")
        data7.optJson("basicInfo").optBoolean("complete")
        data7.optJson("basicInfo").optString("missionText")
        data7.optJson("addLabel").optBoolean("complete")
        data7.optJson("addLabel").optString("missionText")
        data7.optJson("selfInfo").optBoolean("complete")
        data7.optJson("selfInfo").optString("missionText")
    }
}
