/*
 * Forwards bottom navigation selections to a lambda, whose Boolean result tells the view whether
 * to mark the item selected.
 */
package app.ui.dialog

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

class NavigationItemListener(private val callback: (MenuItem) -> Boolean): BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(p0: MenuItem): Boolean = callback(p0)
}
