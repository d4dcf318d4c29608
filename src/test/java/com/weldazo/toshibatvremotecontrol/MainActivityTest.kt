/*
 * Robolectric tests of MainActivity: the carousel, the drawer and its vibrate switch, the rate
 * popup and the ads. startMain seeds the start count and the rated flag before building the
 * screen. The main looper runs only when idle advances its clock, so every page move, fade and
 * delayed ad waits on idle.
 */
package com.weldazo.toshibatvremotecontrol

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ir.AppSettings
import app.ir.AppState
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pager.PageChangeCallback
import java.time.Duration

/**
 * Advances the main looper's clock by millis and runs each task that falls due by then.
 */
internal fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Starts MainActivity after the given number of starts ("Numberentrances"; none stored when null). */
internal fun startMain(entrances: Int? = null, rated: Boolean = false): MainActivity {
    // UserRated is written on every call, so a rating made by an earlier startMain in the same
    // test does not carry over.
    val editor = RuntimeEnvironment.getApplication().getSharedPreferences("UserChoise", Context.MODE_PRIVATE)
        .edit().putBoolean("UserRated", rated)
    // With no count stored, the popup test expects the popup to show.
    if (entrances == null) editor.remove("Numberentrances") else editor.putInt("Numberentrances", entrances)
    editor.commit()
    // setup runs the activity through create, start, resume and visible, so its views are laid out
    // before the test looks them up.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

internal fun currentPageImage(main: MainActivity): ImageView {
    // Lets pending page changes settle, then takes the holder bound to the pager's current
    // position from its inner RecyclerView; the !! fails the test if that page is not laid out.
    idle(500)
    val pager = main.findViewById<ViewPager2>(R.id.viewPager2)
    val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
    return holder!!.itemView.findViewById(R.id.image1)
}

/** Turns the carousel to the given remote (0 to 6), taps its image and starts the screen it opens. */
internal fun openCloseUp(main: MainActivity, remote: Int): Activity {
    // The pager starts at 350, and 350 % 7 = 0 shows remote1. Adding the remote's index reaches
    // that remote without animation: remote 2 gives 352, which is imageList[2].
    main.findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(350 + remote, false)
    currentPageImage(main).performClick()
    // The tap only records the started intent, so the test builds the close-up from that intent
    // itself.
    val intent = shadowOf(main).nextStartedActivity
    val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The vibrate switch is the action view of the drawer menu's vibrate item.
     */
    private fun vibrateSwitch(main: MainActivity) =
        main.findViewById<NavigationView>(R.id.navView).menu.findItem(R.id.vibrate).actionView as Switch

    private fun popup(main: MainActivity) = main.findViewById<View>(R.id.rate_us_popup_screen)

    @Test
    fun carouselShowsRemotesMovesOnAndOpensTheCloseUp() {
        val main = startMain()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager2)
        // 350 is the carousel's first page and shows remote1.
        assertEquals(350, pager.currentItem)
        assertEquals(R.drawable.remote1, shadowOf(currentPageImage(main).drawable).createdFromResId)
        // The right button moves one page on, to 351, which is remote2. The left button goes back
        // to 350.
        main.findViewById<ImageButton>(R.id.buttonRight).performClick()
        assertEquals(R.drawable.remote2, shadowOf(currentPageImage(main).drawable).createdFromResId)
        main.findViewById<ImageButton>(R.id.buttonLeft).performClick()
        assertEquals(R.drawable.remote1, shadowOf(currentPageImage(main).drawable).createdFromResId)

        // After pageDelay (3000 ms), the move queued by PageChangeCallback fires and turns 350
        // into 351.
        idle(PageChangeCallback.pageDelay)
        assertEquals(351, pager.currentItem)
        // Remote 2 opens imageClasses[2], which is RemoteCloseUp3.
        assertEquals(RemoteCloseUp3::class.java, openCloseUp(main, 2).javaClass)
    }

    @Test
    fun drawerToggleOpensTheDrawerAndVibrateSwitchIsKept() {
        val main = startMain()
        val toolbar = main.findViewById<Toolbar>(R.id.materialToolBar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        // Robolectric draws no frames by itself, and the drawer slides in frame by frame
        val frame = Canvas(Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888))
        // Ten frames 100 ms apart give the drawer a full second to slide open.
        repeat(10) {
            idle(100)
            main.window.decorView.draw(frame)
        }
        assertTrue(main.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START))

        // The switch starts on because "vibrate" defaults to true.
        assertTrue(vibrateSwitch(main).isChecked)
        vibrateSwitch(main).performClick()
        // One tap stores false under "vibrate" in MyPrefs.
        assertFalse(main.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("vibrate", true))

        // A new MainActivity reads the stored false back into its switch.
        val again = startMain()
        assertFalse(vibrateSwitch(again).isChecked)
        val vibrator = shadowOf(again.getSystemService(Vibrator::class.java))
        val power = openCloseUp(again, 0).findViewById<Button>(R.id.power)
        power.performClick()
        assertFalse(vibrator.isVibrating)
        // IrTransmitHelper reads the setting on each send, so switching it on in MainActivity
        // takes effect on the close-up's next press without reopening it.
        vibrateSwitch(again).performClick()
        power.performClick()
        assertTrue(vibrator.isVibrating)
    }

    @Test
    fun ratePopupShowsEveryFifthStartUntilRated() {
        // No stored count shows the popup, a count of 3 hides it, and a count of 5 hides it once
        // rated.
        assertEquals(View.VISIBLE, popup(startMain()).visibility)
        assertEquals(View.GONE, popup(startMain(entrances = 3)).visibility)
        assertEquals(View.GONE, popup(startMain(entrances = 5, rated = true)).visibility)

        val main = startMain(entrances = 5)
        main.findViewById<Button>(R.id.rate_pupup_btn).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.weldazo.toshibatvremotecontrol", intent.dataString)
        assertTrue(main.preferences.getBoolean("UserRated", false))
        // The fade takes 500 ms, so after 1000 ms the popup is gone.
        idle(1000)
        assertEquals(View.GONE, popup(main).visibility)

        // Maybe later and exit also fade the popup, but start no activity.
        for (button in listOf(R.id.maybe_later_btn, R.id.exit_rate_us)) {
            val other = startMain(entrances = 10)
            other.findViewById<View>(button).performClick()
            idle(1000)
            assertEquals(View.GONE, popup(other).visibility)
            assertNull(shadowOf(other).nextStartedActivity)
        }
    }

    @Test
    fun bannersLoadAndTheInterstitialShowsOnceAfterTheStartDelay() {
        // AppState outlives the activity, so an ad left from an earlier test is cleared first.
        AppState.interstitialAd = null
        val start = SystemClock.uptimeMillis()
        val main = startMain()
        assertEquals("Ad", main.findViewById<AdView>(R.id.adView).text)
        // The interstitial is loaded during start, before any idling.
        assertNotNull(AppState.interstitialAd)
        // starting takes clock time (the popup fades in): wait from the start on
        idle(start + AppSettings.startDelay - 100 - SystemClock.uptimeMillis())
        // Nothing is shown 100 ms before startDelay.
        assertNull(ShadowDialog.getLatestDialog())
        idle(200)
        // By 100 ms after startDelay, one ad dialog is up.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        idle(AppSettings.startDelay)
        // A further startDelay adds no second dialog, so the ad is shown only once.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertEquals("Ad", openCloseUp(main, 4).findViewById<AdView>(R.id.adView).text)
    }
}
