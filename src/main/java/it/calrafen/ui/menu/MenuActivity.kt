/*
 * Builds a nine-page tabbed category menu and a cart button that opens the cart sliding up from
 * the bottom. setUpTabs fills a ViewPagerAdapter with one fragment and title per category, binds
 * it to the ViewPager and then to the TabLayout, and finally sets an icon on each tab by position.
 * The order of the addFragment calls and the order of the icon indices must stay in step.
 */
package it.calrafen.ui.menu

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import it.calrafen.R
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.cart.CartActivity
import it.calrafen.ui.menu.fragments.CartoleriaFragment
import it.calrafen.ui.menu.fragments.CinemaFragment
import it.calrafen.ui.menu.fragments.EBookFragment
import it.calrafen.ui.menu.fragments.GiftBoxFragment
import it.calrafen.ui.menu.fragments.GiochiFragment
import it.calrafen.ui.menu.fragments.LibriFragment
import it.calrafen.ui.menu.fragments.MusicaFragment
import it.calrafen.ui.menu.fragments.OfferteFragment
import it.calrafen.ui.menu.fragments.VideogameFragment

class MenuActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_menu)
    setUpTabs()
    findViewById<RelativeLayout>(R.id.cartButton).setOnClickListener {
      startActivity(
          CartActivity.newIntent(
              this
          )
      )
      // Applied after startActivity so the cart uses bottom_up while this activity uses
      // R.anim.nothing.
      overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }
  }

  /**
   * Pages are added in display order, so adapter position n becomes tab n. For example, GiftBox is
   * the eighth page added, which makes it tab 7, and that tab gets ic_ico_gift below.
   */
  private fun setUpTabs() {
    val adapter =
        ViewPagerAdapter(supportFragmentManager)
    adapter.addFragment(
        LibriFragment(),
        "Libri"
    )
    adapter.addFragment(
        MusicaFragment(),
        "Musica"
    )
    adapter.addFragment(
        CinemaFragment(),
        "Cinema e TV"
    )
    adapter.addFragment(
        EBookFragment(),
        "eBook"
    )
    adapter.addFragment(
        VideogameFragment(),
        "Videogame"
    )
    adapter.addFragment(
        GiochiFragment(),
        "Giochi"
    )
    adapter.addFragment(
        CartoleriaFragment(),
        "Cartoleria"
    )
    adapter.addFragment(
        GiftBoxFragment(),
        "GiftBox"
    )
    adapter.addFragment(
        OfferteFragment(),
        "Offerte"
    )
    findViewById<ViewPager>(R.id.viewPager).adapter = adapter
    // setupWithViewPager rebuilds the tab strip from the adapter, with one tab per page, so icons
    // can only be set after this call.
    findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))

    // getTabAt returns null for an index past the last tab, and !! then throws. Dropping a page
    // without dropping its icon line therefore crashes the screen on creation.
    findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!.setIcon(R.drawable.ic_ico_libri)
    findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.setIcon(R.drawable.ic_ico_musica)
    findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.setIcon(R.drawable.ic_ico_cinematv)


    findViewById<TabLayout>(R.id.tabs).getTabAt(3)!!.setIcon(R.drawable.ic_ico_ebook)
    findViewById<TabLayout>(R.id.tabs).getTabAt(4)!!.setIcon(R.drawable.ic_ico_videogame)
    findViewById<TabLayout>(R.id.tabs).getTabAt(5)!!.setIcon(R.drawable.ic_ico_toy)


    findViewById<TabLayout>(R.id.tabs).getTabAt(6)!!.setIcon(R.drawable.ic_ico_cartoleria)
    findViewById<TabLayout>(R.id.tabs).getTabAt(7)!!.setIcon(R.drawable.ic_ico_gift)
    findViewById<TabLayout>(R.id.tabs).getTabAt(8)!!.setIcon(R.drawable.ic_ico_offerte)
  }
}
