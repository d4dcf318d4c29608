package app.ir

import android.app.Activity
import android.os.VibrationEffect
import android.os.Vibrator

object IrTransmitHelper {
    /** Called before each IR send: a short vibration while the "vibrate" setting is on. */
    @JvmStatic
    fun prepare(activity: Activity) {
        if (AppSettings.sharedPreferences?.getBoolean("vibrate", true) != false) {
            val vibrator = activity.getSystemService(Vibrator::class.java)
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
