package app.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.ui.BaseFragment

/** Pages belong to the activity's fragment manager, or to the given fragment's own. */
abstract class BaseFragmentAdapter : FragmentStateAdapter {
    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
    constructor(fragment: Fragment) : super(fragment)

    /**
     * Every page handed to ViewPager2 comes from createPage, so subclasses must return a
     * BaseFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return createPage(position)
    }

    abstract fun createPage(position: Int): BaseFragment

}
