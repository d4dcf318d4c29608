package menu

import android.view.MenuItem

/** Sets up a drawer menu item's action view (MainActivity: the vibrate switch). */
interface MenuItemSetup {
    fun setupVibrateSwitch(menuItem: MenuItem)
}
