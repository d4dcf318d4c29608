package ir

import android.content.SharedPreferences
import app.ir.AppSettings

/** The app's settings ("MyPrefs") as seen by the close-up screens' TouchInterceptRelativeLayout. */
object IrPreferences {
    @JvmField
    var sharedPreferences: SharedPreferences? = null

    @JvmStatic
    fun init() {
        sharedPreferences = AppSettings.sharedPreferences
    }
}
