/*
 * Checks that the splash screen counts each start under Numberentrances in UserChoise, has fully
 * faded its icon in by 1100 ms, then opens MainActivity and finishes.
 */
package com.weldazo.toshibatvremotecontrol

import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    @Test
    fun splashFadesInCountsStartsAndOpensMainScreen() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val preferences = splash.getSharedPreferences("UserChoise", Context.MODE_PRIVATE)
        // The count is written during setup, before any idling.
        assertEquals(1, preferences.getInt("Numberentrances", 0))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(1f, splash.myappsIcon.alpha)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // Preferences persist within the test, so a second splash raises the count to 2.
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        assertEquals(2, preferences.getInt("Numberentrances", 0))
    }
}
