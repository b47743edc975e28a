/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.zenranor.id.sticker.module.sticker_pack

import app.base.ui.BaseViewModel

class ConvertStickerViewModel : BaseViewModel()
