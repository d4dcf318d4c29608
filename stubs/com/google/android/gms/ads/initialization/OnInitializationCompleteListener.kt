// Stand-in for the Google Mobile Ads SDK's initialization callback and status (not served here).
package com.google.android.gms.ads.initialization

interface InitializationStatus

interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
