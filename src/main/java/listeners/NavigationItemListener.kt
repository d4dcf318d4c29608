package listeners

import android.content.Context
import android.view.MenuItem
import android.widget.Switch
import com.google.android.material.navigation.NavigationView
import com.weldazo.toshibatvremotecontrol.R

/**
 * The drawer menu's items; code tells which drawer it serves (MainActivity's passes 16). Tapping
 * the vibrate row flips its switch, as tapping the switch itself does.
 */
class NavigationItemListener(val code: Int, val context: Context) :
    NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.vibrate) {
            (item.actionView as Switch).toggle()
            return true
        }
        return false
    }
}
