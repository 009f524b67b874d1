/*
 * Serves a fixed list of fragments to a ViewPager2. It returns the instance at each position and
 * uses the list size as the page count.
 */
package app.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
  FragmentStateAdapter(activity) {

  override fun createFragment(position: Int) = fragments[position]

  override fun getItemCount() = fragments.size

}
