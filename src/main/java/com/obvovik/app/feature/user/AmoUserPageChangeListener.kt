/*
 * Reacts to page changes in a user profile pager. On another user's profile, the add-photo view is
 * shown only past page 1, and only when the viewer is male and neither MMKV flag is set. The page
 * indicator always follows the selected position.
 */
package com.obvovik.app.feature.user

import androidx.viewpager2.widget.ViewPager2
import com.tencent.mmkv.MMKV
import prefs.PreferenceKeys
import userdata.UserData
import app.util3.AppUtils

class AmoUserPageChangeListener(private val activity: AmoUserActivity) : ViewPager2.OnPageChangeCallback() {

	override fun onPageSelected(position: Int) {

		if (!activity.user.isSelf()) {
			// Positions 0 and 1 always hide the view. For example, position 2 with a male viewer
			// and both flags false shows it.
			if (position > 1) {
				val lockDate = MMKV.defaultMMKV().getBoolean("key_user_lock", false)
				val needLockDate =
					(UserData.instance.me.isMale && !lockDate && !MMKV.defaultMMKV().getBoolean(PreferenceKeys.Keys.NO_LOCK_FROM_MATCH_POP, false))
				if (needLockDate) {
					AppUtils.makeVisible(activity.binding.photoLayout.viewAddPhoto)
				} else {
					AppUtils.makeGone(activity.binding.photoLayout.viewAddPhoto)
				}
			} else {
				AppUtils.makeGone(activity.binding.photoLayout.viewAddPhoto)
			}
		}

		activity.pageIndicator.selectPage(position)
	}
}
