package app.ir

import android.widget.CompoundButton

/** Saves the drawer's vibrate switch as "vibrate" in AppSettings.sharedPreferences. */
class VibrateListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppSettings.sharedPreferences?.edit()?.putBoolean("vibrate", isChecked)?.apply()
    }
}
