package ui.transactions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import aofvn3dQO.LH

import fragments.FirstTabFragment
import fragments.SecondTabFragment
import fragments.ZeroTabFragment

/**
 * The activity must be non-null, or construction throws.
 */
class SortedFragmentAdapter(activity: AppCompatActivity?) : FragmentStateAdapter(activity!!) {

    private val fragments = LH.FpbZbYd(
        1 to ::FirstTabFragment,
        2 to ::SecondTabFragment,
        0 to ::ZeroTabFragment
    )
    /**
     * Stays null until setFragmentOrder is called, and the adapter throws if it is used before
     * then.
     */
    private var fragmentOrder: IntArray? = null

    fun setFragmentOrder(defaultFragmentSort: IntArray) {
        fragmentOrder = defaultFragmentSort
    }

    override fun getItemCount(): Int = fragmentOrder!!.size
    /**
     * Each position maps through the order array to a key; only keys 0, 1 and 2 have fragments,
     * and any other key throws. Each call makes a new fragment, as the pager asks.
     */
    override fun createFragment(position: Int): Fragment = fragments[fragmentOrder!![position]]!!()
}
