/*
 * Pages through a fixed list of fragments stored as Any?, and getItem casts each entry to
 * Fragment. A page has a title only when its entry is a CountView and a Context was given.
 */
package app.factory2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.view.CountView

class TabPagerAdapter(
    fm: FragmentManager,
    private val silo: Context?,
    private val fragments: List<@JvmSuppressWildcards Any?>
) : androidx.fragment.app.FragmentPagerAdapter(fm, 1) {
    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): Fragment = fragments[position] as Fragment
    override fun getPageTitle(position: Int): String? {
        return (fragments[position] as? CountView)?.let { silo?.getString(it.count) }
    }
}
