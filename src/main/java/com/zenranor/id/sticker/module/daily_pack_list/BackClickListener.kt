/*
 * Passes every click to DailyPackListFragment.onBackClick along with the clicked view.
 */
package com.zenranor.id.sticker.module.daily_pack_list

import android.view.View

class BackClickListener(private val fragment: DailyPackListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onBackClick(v)
    }
}
