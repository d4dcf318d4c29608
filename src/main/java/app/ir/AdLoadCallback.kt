package app.ir

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Keeps the loaded interstitial in AppState for DelayedTask(2). */
class AdLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AppState.interstitialAd = interstitialAd
    }
}
