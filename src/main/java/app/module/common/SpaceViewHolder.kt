/*
 * View holder for spacer list rows that wraps the binding's root and adds nothing else.
 */
package app.module.common

import app.ui.binding.SpacerItemBinding

class SpaceViewHolder(binding: SpacerItemBinding) : BaseViewHolder(binding.root)
