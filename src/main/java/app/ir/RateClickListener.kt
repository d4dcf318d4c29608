/*
 * Handles a tap on one of the rate popup's buttons. Only code 0 opens the store page for this
 * app's package and records the rating under ratedKey; every code then fades the popup out over
 * 500 ms.
 */
package app.ir

import android.content.Intent
import android.net.Uri
import android.view.View
import com.weldazo.toshibatvremotecontrol.MainActivity

/** The rate-us popup's buttons. code 0: rate, 1: maybe later, 2: exit. */
class RateClickListener(private val activity: MainActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (code == 0) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            )
            activity.preferences.edit().putBoolean(activity.ratedKey, true).apply()
        }
        MainActivity.fadeView(activity.rate_popup_screen, false, 500L)
    }
}
