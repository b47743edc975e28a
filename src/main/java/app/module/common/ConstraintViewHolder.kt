package app.module.common

import app.ui.binding.RootBinding

/**
 * Only the binding's root view is passed to BaseViewHolder. The binding itself is not kept.
 */
class ConstraintViewHolder(binding: RootBinding) : BaseViewHolder(binding.root)
