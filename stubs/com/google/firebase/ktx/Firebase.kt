// Stand-in for the Firebase Kotlin entry point, which is not served here.
package com.google.firebase.ktx

object Firebase
