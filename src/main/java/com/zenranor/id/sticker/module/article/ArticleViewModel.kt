/*
 * Holds article text as a one-shot event: writers set mutableValue, while observers see the same
 * object only through the read-only liveValue type.
 */
package com.zenranor.id.sticker.module.article

import androidx.lifecycle.LiveData
import app.ads.loader.RemoteConfigReader
import app.base.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.hadilq.liveevent.LiveEvent
import javax.inject.Inject

@HiltViewModel
class ArticleViewModel @Inject constructor(
    val remoteConfigRepository: RemoteConfigReader
) : BaseViewModel() {
    val mutableValue = LiveEvent<String>()
    val liveValue: LiveData<String> = mutableValue
}
