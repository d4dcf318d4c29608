// Stand-in for the Google Mobile Ads SDK's banner view, which is not served here: no network;
// once a request is loaded it shows a plain "Ad" banner.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun loadAd(adRequest: AdRequest) {
        text = "Ad"
    }
}
