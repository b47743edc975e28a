/*
 * Feeds a RecyclerView a flat list of EmojiVO items in which subtitle rows and tappable emoji rows
 * are mixed. getItemViewType picks the row type, onCreateViewHolder builds the matching binding
 * and holder, and onBindViewHolder fills in the subtitle or emoji text. A tap on an emoji row goes
 * from EmojiViewHolder to insertCallback with the row's view, its position and the emoji string.
 */
package app.emoji.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.widget.EmojiTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.emoji.model.EmojiVO
import app.module.common.ConstraintViewHolder
import app.module.common.BaseViewHolder
import app.ui.binding.EmojiButtonBinding
import app.ui.binding.RootBinding
import app.ui.binding.TextRowBinding
import com.zenranor.id.sticker.R

class EmojiAdapter(private val insertCallback: (view: View, position: Int, emojiString: String) -> Unit) :
    ListAdapter<EmojiVO, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<EmojiVO>() {
        /**
         * Both checks use equality, so an edited item counts as a different item. It is shown as a
         * removal plus an insertion rather than an in-place change.
         */
        override fun areItemsTheSame(oldItem: EmojiVO, newItem: EmojiVO): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EmojiVO, newItem: EmojiVO): Boolean {
            return oldItem == newItem
        }
    }) {

    // Items without emoji info are subtitles (1), the rest are emojis (0).
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).emojiInfo == null) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SubtitleViewHolder -> {
                val emojiVO = getItem(position)
                holder.binding.textView.text = emojiVO.subtitle
            }
            is EmojiViewHolder -> {
                val emojiVO = getItem(position)
                // Emoji holders are only created for type 0, which requires emojiInfo, so this
                // check does not skip normal rows.
                emojiVO.emojiInfo?.let {
                    holder.binding.emojiText.text = it.getEmojiString()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val rootView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_emoji, parent, false)
                val actionButton = rootView.findViewById<Button>(R.id.b_emoji)
                    ?: throw missingViewException(rootView, R.id.b_emoji)
                val emojiText = rootView.findViewById<EmojiTextView>(R.id.tv_emoji)
                    ?: throw missingViewException(rootView, R.id.tv_emoji)
                val binding = EmojiButtonBinding(rootView as ConstraintLayout, actionButton, emojiText)
                // The listener is built once per holder and looks up the item at tap time. An item
                // without emojiInfo yields an empty string.
                EmojiViewHolder(binding) { view, position ->
                    val emojiString = getItem(position)?.emojiInfo?.getEmojiString() ?: ""
                    insertCallback.invoke(view, position, emojiString)
                }
            }
            1 -> {
                val rootView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_emoji_subtitle, parent, false)
                val textView = rootView.findViewById<TextView>(R.id.tv_subtitle)
                    ?: throw missingViewException(rootView, R.id.tv_subtitle)
                val binding = TextRowBinding(rootView as ConstraintLayout, textView)
                SubtitleViewHolder(binding)
            }
            else -> {
                // Any other type gets a plain holder that onBindViewHolder leaves untouched.
                val rootView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_empty, parent, false)
                val binding = RootBinding(rootView as ConstraintLayout)
                ConstraintViewHolder(binding)
            }
        }
    }

    // getResourceName gives the full package:type/entry name, so the message names the missing ID.
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    // The click listener is set once in init, so rebinding a recycled holder needs no new
    // listener.
    class EmojiViewHolder(
        val binding: EmojiButtonBinding,
        clickCallback: (view: View, position: Int) -> Unit
    ) :
        BaseViewHolder(binding.root) {
        init {
            binding.actionButton.setOnClickListener {
                // The adapter position is read at click time, so it reflects the latest list; a
                // row being removed has none and its tap is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) clickCallback.invoke(binding.root, position)
            }
        }
    }

    // Only keeps the binding so onBindViewHolder can set the subtitle text.
    class SubtitleViewHolder(val binding: TextRowBinding) :
        BaseViewHolder(binding.root)
}
