package tasks

import app.ir.AppSettings
import app.ir.AppState

/** 1: moves the carousel on by one page; 2: shows the loaded interstitial, if any. */
class DelayedTask(private val code: Int) : Runnable {
    override fun run() {
        when (code) {
            1 -> AppState.viewPager2.currentItem = AppState.viewPager2.currentItem + 1
            2 -> AppState.interstitialAd?.show(AppSettings.activity)
        }
    }
}
