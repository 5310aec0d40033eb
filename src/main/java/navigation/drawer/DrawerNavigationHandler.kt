/*
 * Applies window insets to a NavigationView and handles taps on its drawer menu. d stores the four
 * inset values in the view's z rectangle and recomputes padding on its y. j reads the
 * NavigationItemListener held in H, calls c on the activity's drawer layout, and starts the
 * activity that matches the tapped item.
 */
package navigation.drawer

import android.content.Intent
import android.graphics.Rect
import android.view.MenuItem
import android.view.View
import com.google.android.material.navigation.NavigationView
import d1.q0_2
import d1.w1_2
import fr.velnero.android.CardListActivity
import fr.velnero.android.DecksActivity
import fr.velnero.android.HistoryActivity
import fr.velnero.android.RulesActivity
import fr.velnero.android.WishListActivity
import fr.velnero.models.Board
import mtg.magic.search.deck.builder.R

class DrawerNavigationHandler(private val navigationView: NavigationView) : i.j_2, d1.p_2 {

    override fun d(v: View?, insets: w1_2): w1_2 {
        if (navigationView.z == null) {
            navigationView.z = Rect()
        }
        // Rect.set takes left, top, right and bottom, so b, d, c and a are stored in that order.
        navigationView.z!!.set(insets.b(),
                insets.d(),
                insets.c(),
                insets.a())
        val presenter = navigationView.G
        // The top inset pads y only while z has no children and V is set
        val topInset = insets.d()
        // Example: if X is 0 and d() returns 24, X becomes 24 and y gets a top padding of 24 when
        // z is empty and V is true, otherwise 0. The bottom padding is set again on every call.
        if (presenter.X != topInset) {
            presenter.X = topInset
            val paddingTop = if (presenter.z.childCount > 0 || !presenter.V) 0 else presenter.X
            presenter.y.setPadding(0, paddingTop, 0, presenter.y.paddingBottom)
        }
        presenter.y.setPadding(0, presenter.y.paddingTop, 0, insets.a())
        q0_2.b(presenter.z, insets)
        navigationView.setWillNotDraw(insets.a.j() == v0.c_2.e || navigationView.y == null)
        navigationView.postInvalidateOnAnimation()
        return insets.a.c()
    }

    override fun m(menu: i.l_2) {}

    override fun j(menu: i.l_2, item: MenuItem): Boolean {
        // Without a listener the tap is reported as unhandled; with one, every item id returns
        // true, whether or not it matches a branch.
        val listener = navigationView.H ?: return false
        val itemListener = listener as NavigationItemListener
        val activity = itemListener.activity as CardListActivity
        val drawerView = itemListener.drawerView as NavigationView
        val drawerLayout = activity.drawerLayout
        drawerLayout.c(drawerView, false)

        when (item.itemId) {
            R.id.menu_decks -> {
                val intent = Intent(activity, DecksActivity::class.java)
                activity.startActivity(intent)
            }
            R.id.menu_wishlist -> {
                val intent = Intent(activity, WishListActivity::class.java)
                activity.startActivity(intent)
            }
            R.id.menu_searches -> {
                val board = Board.DECK
                val intent = Intent(activity, HistoryActivity::class.java)
                // The cast selects the String overload, so deck_id is present with a null value.
                // The board travels as its ordinal, so reordering Board changes what the receiver
                // reads.
                intent.putExtra("deck_id", null as? String)
                intent.putExtra("board", board.ordinal)
                activity.startActivity(intent)
            }
            R.id.menu_rules -> {
                val intent = Intent(activity, RulesActivity::class.java)
                activity.startActivity(intent)
            }
            R.id.menu_changelog -> {
                drawerLayout.d(false)
                c4.f_2(activity).c(true).show()
            }
        }
        return true
    }
}
