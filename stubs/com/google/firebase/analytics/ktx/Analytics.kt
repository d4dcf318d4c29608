// Stand-in for Firebase Analytics' Kotlin extension, which is not served here: nothing is
// collected or sent.
package com.google.firebase.analytics.ktx

import com.google.firebase.ktx.Firebase

object FirebaseAnalytics

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics
