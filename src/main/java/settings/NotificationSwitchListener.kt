package settings

import android.app.Activity
import android.widget.CompoundButton
import com.obvovik.app.router.Router

/**
 * The notifications switch: the system alone turns notifications on or off, so a tap opens its
 * notification settings for this app; the screen reads the result again when it resumes.
 */
class NotificationSwitchListener(val activity: Activity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // onResume sets the switch from the system's value; only a tap opens the settings.
        if (buttonView.isPressed) Router.getInstance().openNotificationSettings()
    }
}
