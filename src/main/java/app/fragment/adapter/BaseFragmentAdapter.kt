package app.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.ui.BaseFragment

abstract class BaseFragmentAdapter(
    fragmentActivity: FragmentActivity,
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Every page handed to ViewPager2 comes from createPage, so subclasses must return a
     * BaseFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return createPage(position)
    }

    abstract fun createPage(position: Int): BaseFragment

}
