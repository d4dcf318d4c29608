package pager

import androidx.viewpager2.widget.ViewPager2
import app.ir.AppState
import com.weldazo.toshibatvremotecontrol.MainActivity

/** Keeps AppState.index on the selected page and queues the next automatic page move. */
class PageChangeCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        AppState.index = position
        AppState.handler.removeCallbacks(activity.pingRunnable)
        AppState.handler.postDelayed(activity.pingRunnable, pageDelay)
    }

    companion object {
        // milliseconds a page stays before the carousel moves on
        const val pageDelay = 3000L
    }
}
