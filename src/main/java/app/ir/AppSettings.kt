package app.ir

import android.app.Activity
import android.content.SharedPreferences

object AppSettings {
    // "MyPrefs": holds "vibrate", set by MainActivity.onCreate
    var sharedPreferences: SharedPreferences? = null

    // the screen the interstitial is shown over
    lateinit var activity: Activity

    // milliseconds from MainActivity's start to the interstitial (DelayedTask(2))
    const val startDelay = 5000L
}
