/*
 * Runs the main screen, an image carousel in a ViewPager2 with a navigation drawer, banner and
 * interstitial ads, and a periodic rate-us prompt. onCreate stores the pager, handler, drawer,
 * toolbar and nav view in the shared AppState, and the activity and preferences in AppSettings, so
 * listeners elsewhere can reach them. Those fields must be assigned before any of that code runs.
 * The arrow buttons step the pager, and a tap on an image opens the activity mapped to that
 * image's position modulo the list size.
 */
package com.weldazo.toshibatvremotecontrol

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.Switch

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.CompositePageTransformer

import androidx.viewpager2.widget.MarginPageTransformer

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import androidx.appcompat.app.ActionBarDrawerToggle

import app.ir.AdInitListener
import app.ir.AdLoadCallback
import app.ir.AppSettings
import app.ir.AppState
import app.ir.FadeOutListener
import app.ir.ImagePagerAdapter
import app.ir.RateClickListener
import app.ir.VibrateListener
import app.ir.ZoomPageTransformer

import listeners.NavigationItemListener

import menu.MenuItemSetup

import pager.PageChangeCallback

import java.util.ArrayList

import tasks.DelayedTask

class MainActivity : AppCompatActivity(), View.OnClickListener, MenuItemSetup {
    lateinit var rate_popup_screen: View

    lateinit var preferences: SharedPreferences

    /**
     * These are the name and keys of a separate preferences file from the "MyPrefs" file used for
     * settings.
     */
    val preferencesName = "UserChoise"
    val ratedKey = "UserRated"
    val entranceCountKey = "Numberentrances"
    /**
     * The prompt appears when the stored entrance count is divisible by this value, so counts 0, 5
     * and 10 show it and 3 does not.
     */
    val rateInterval = 5

    companion object {
        /**
         * This is assigned in onCreate, and reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MainActivity

        @JvmStatic
        fun fadeView(view: View, fadeIn: Boolean, durationMillis: Long) {
            val animation: AlphaAnimation
            if (fadeIn) {
                animation = AlphaAnimation(0f, 1f)
                animation.duration = durationMillis
            } else {
                animation = AlphaAnimation(1f, 0f)
                animation.duration = durationMillis
                // On fade-out, visibility is left to FadeOutListener, so the view stays laid out
                // until the animation ends.
                animation.setAnimationListener(FadeOutListener(view))
            }
            view.startAnimation(animation)
            // Setting VISIBLE right after the animation starts lets the view appear already at
            // alpha 0 instead of flashing at full opacity.
            if (fadeIn) {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * onPause removes this task from AppState.handler, so any posted copy does not fire while the
     * activity is paused.
     */
    val pingRunnable = DelayedTask(1)

    //method to open the corresponding activity with the selected image
    fun openImageActivity(position: Int) {
        val imageCount = AppState.imageList.size
        // The pager position can be far beyond the list, so it is folded back into range. With 7
        // images, 352 % 7 = 2. An empty list would throw ArithmeticException.
        val correctedPosition = position % imageCount
        AppState.index = correctedPosition
        // imageClasses is indexed like imageList, so it needs at least as many entries as there
        // are images.
        val myintent = Intent(this, AppState.imageClasses[AppState.index])
        startActivity(myintent)
    }

    //method to setup the vibrate switches inside the drawer layout
    override fun setupVibrateSwitch(menuItem: MenuItem) {
        if (menuItem.itemId == R.id.vibrate) {
            val switchView = menuItem.actionView as Switch
            // This falls back to true when AppSettings holds no preferences or the key has never
            // been written.
            switchView.isChecked =
                AppSettings.sharedPreferences?.getBoolean("vibrate", true) ?: true
            switchView.setOnCheckedChangeListener(VibrateListener()) // Set listener

        }
    }

    //method to handle buttons action depend on user's click (for example, movement in the page viewer)
    override fun onClick(view: View) {
        when (view.id) {

            R.id.image1 -> {
                openImageActivity(AppState.index)
            }

            R.id.buttonRight -> {
                // No upper bound is checked here, unlike the left button, which stops at item 0.
                AppState.viewPager2.currentItem = AppState.viewPager2.currentItem + 1
            }

            R.id.buttonLeft -> {
                val prevItem = AppState.viewPager2.currentItem - 1
                if (prevItem >= 0) {
                    AppState.viewPager2.currentItem = prevItem
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        AppSettings.activity = this
        AppSettings.sharedPreferences = applicationContext.getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // in onCreate.
        Handler().postDelayed(DelayedTask(2), AppSettings.startDelay)
        instance = this

        Firebase.analytics

        AppState.viewPager2 = findViewById(R.id.viewPager2)

        //handle a pages queue
        AppState.handler = Handler(Looper.myLooper()!!)

        //handle the slides(images) imports
        AppState.imageList = ArrayList<Int>()
        // Exactly the first seven resource IDs are copied, so imageResIds must hold at least
        // seven.
        for (i in 0 until 7) {
        AppState.imageList.add(AppState.imageResIds[i])
        }
        val adapter = ImagePagerAdapter(AppState.imageList, AppState.viewPager2)
        AppState.viewPager2.adapter = adapter

        //Ensure the ViewPager2 keeps only one page off-screen to each side
        AppState.viewPager2.offscreenPageLimit = 1

        //configure clipping settings for ViewPager2
        AppState.viewPager2.clipToPadding = false
        AppState.viewPager2.clipChildren = false

        //show the edge glows only when the content can scroll
        val recyclerView : View = AppState.viewPager2.getChildAt(0)
        recyclerView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS

        //use transformers to apply animations
        var transformers = CompositePageTransformer()
        // This puts a 40 px gap between neighbouring pages. The zoom transformer runs after it, in
        // the order they are added.
        val marginPageTransformer = MarginPageTransformer(40)
        transformers.addTransformer(marginPageTransformer)
        val zoomPageTransformer = ZoomPageTransformer()
        transformers.addTransformer(zoomPageTransformer)
        AppState.viewPager2.setPageTransformer(transformers)

        //listen to page changes
        AppState.viewPager2.registerOnPageChangeCallback(PageChangeCallback(this))

        val buttonLeft : ImageButton = findViewById(R.id.buttonLeft)
        val buttonRight : ImageButton = findViewById(R.id.buttonRight)

        buttonLeft.setOnClickListener(this)
        buttonRight.setOnClickListener(this)

        AppState.drawerLayout = findViewById(R.id.drawerLayout)
        AppState.toolBar = findViewById(R.id.materialToolBar)

        setSupportActionBar(AppState.toolBar)

        //setup the drawer layout icon
        val font = "sans-serif-medium"
        Typeface.create(font, Typeface.BOLD)
        AppState.toolBar.setTitleTextAppearance(this, R.style.ToolbarTitleStyle)
        val toggle = ActionBarDrawerToggle(this, AppState.drawerLayout, AppState.toolBar, R.string.drawer_open, R.string.drawer_close)
        // syncState draws the toolbar icon to match the drawer's current open or closed state.
        toggle.syncState()
        AppState.drawerLayout.addDrawerListener(toggle)

        AppState.navView = findViewById(R.id.navView)
        AppState.navView.setNavigationItemSelectedListener(NavigationItemListener(16, this))

        initAds()

        // Setup vibrate switch
        val menuItem : MenuItem = AppState.navView.menu.findItem(R.id.vibrate)!!
        setupVibrateSwitch(menuItem)

        //move the page viewer to item 350 without smooth scrolling
        AppState.viewPager2.setCurrentItem(350, false)

        preferences = getSharedPreferences(preferencesName, MODE_PRIVATE)

        val rated = preferences.getBoolean(ratedKey, false)
        val entrancesNum = preferences.getInt(entranceCountKey, 0)
        // With no stored values, rated is false and the count is 0, so the prompt shows on a first
        // launch.
        if (!rated && entrancesNum % rateInterval == 0) {
            rate_popup_screen = findViewById(R.id.rate_us_popup_screen)
            // All three buttons share one listener class, and the distinct codes 0, 1 and 2 tell
            // the buttons apart.
            findViewById<Button>(R.id.rate_pupup_btn).setOnClickListener(RateClickListener(this,0))
            findViewById<Button>(R.id.maybe_later_btn).setOnClickListener(RateClickListener(this,1))
            findViewById<ImageButton>(R.id.exit_rate_us).setOnClickListener(RateClickListener(this,2))
            fadeView(rate_popup_screen,true,800L)
        }

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
        // This cancels pending runs of pingRunnable on the shared handler.
        AppState.handler.removeCallbacks(pingRunnable)

    }

    fun initAds() {
        val initializationCallback = AdInitListener()
        // Ads load right after initialize is called, without waiting for AdInitListener.
        MobileAds.initialize(this, initializationCallback)
        val adView :AdView = findViewById(R.id.adView)
        val adRequest : AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // The same AdRequest serves the banner and the interstitial, and AdLoadCallback receives
        // the loaded interstitial or the failure.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, AdLoadCallback())
    }

}
