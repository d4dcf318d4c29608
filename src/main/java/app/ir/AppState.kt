package app.ir

import android.os.Handler
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.weldazo.toshibatvremotecontrol.R
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp2
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp3
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp4
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp5
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp6
import com.weldazo.toshibatvremotecontrol.RemoteCloseUp7

/** The main screen's state, shared with its listeners. */
object AppState {
    // the carousel's images; imageClasses holds the close-up screen of each, in the same order
    val imageResIds = intArrayOf(
        R.drawable.remote1, R.drawable.remote2, R.drawable.remote3, R.drawable.remote4,
        R.drawable.remote5, R.drawable.remote6, R.drawable.remote7
    )
    val imageClasses = arrayOf<Class<*>>(
        RemoteCloseUp::class.java, RemoteCloseUp2::class.java, RemoteCloseUp3::class.java,
        RemoteCloseUp4::class.java, RemoteCloseUp5::class.java, RemoteCloseUp6::class.java,
        RemoteCloseUp7::class.java
    )
    lateinit var imageList: ArrayList<Int>

    // the pager position of the page shown; MainActivity wraps it with % imageList.size
    var index = 0

    lateinit var viewPager2: ViewPager2
    lateinit var handler: Handler
    lateinit var drawerLayout: DrawerLayout
    lateinit var toolBar: MaterialToolbar
    lateinit var navView: NavigationView

    // set by AdLoadCallback, shown by DelayedTask(2)
    var interstitialAd: InterstitialAd? = null
}
