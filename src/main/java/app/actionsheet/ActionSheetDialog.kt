/*
 * Bottom sheet that lists string items taken from its arguments, with an optional title row and
 * cancel row. Tapping a row runs the clickListeners entry at that row's index and then closes the
 * sheet. Cancel only closes it. The binding exists only from onCreateView until onDestroyView, and
 * onViewCreated relies on it having been set.
 */
package app.actionsheet

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBottomSheetFragment
import app.ui.binding.ListPanelBinding
import com.zenranor.id.sticker.R

class ActionSheetDialog : BaseBottomSheetFragment() {
    /**
     * clickListeners must hold at least one entry per item, or a tap throws
     * IndexOutOfBoundsException. The listener runs before dismiss().
     */
    private val adapter = ActionSheetAdapter { view, position, _ ->
        clickListeners[position].onClick(view)
        dismiss()
    }

    /**
     * These defaults apply when arguments are absent or lack a key: an empty title hides the title
     * row.
     */
    private var title: String = ""
    private var items: ArrayList<String> = ArrayList()
    private var showCancelBtn = true
    private var binding: ListPanelBinding? = null
    /**
     * Not read from arguments, so the caller assigns it on this instance. Entry i handles the item
     * at position i.
     */
    var clickListeners: ArrayList<View.OnClickListener> = ArrayList()

    /**
     * Same lookup chain as the adapter's rows: five children are found in order, and the first
     * missing id is reported. The root must be a LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_action_sheet, container, false)
        // id of the first view that could not be found, reported on failure
        var missingId = R.id.ll_title
        val llTitle = view.findViewById<LinearLayout>(R.id.ll_title)
        if (llTitle != null) {
            missingId = R.id.rl_cancel
            val rlCancel = view.findViewById<RelativeLayout>(R.id.rl_cancel)
            if (rlCancel != null) {
                missingId = R.id.rv_list
                val rvList = view.findViewById<RecyclerView>(R.id.rv_list)
                if (rvList != null) {
                    missingId = R.id.tv_cancel
                    val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)
                    if (tvCancel != null) {
                        missingId = R.id.tv_title
                        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                        if (tvTitle != null) {
                            val viewBinding = ListPanelBinding(view as LinearLayout, llTitle, rlCancel, rvList, tvCancel, tvTitle)
                            binding = viewBinding
                            return binding!!.root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Dropping the binding keeps no reference to destroyed views. A later onCreateView sets it
     * again before onViewCreated uses it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments at all, the sheet has no title and no items, and cancel is shown.
        arguments?.let {
            title = it.getString("title", title)
            // A missing list keeps the current, initially empty, list.
            items = it.getStringArrayList("items") ?: items
            // Arguments without this key keep cancel shown, as the field defaults.
            showCancelBtn = it.getBoolean("showCancelBtn", showCancelBtn)
        }
        binding!!.let {
            if (TextUtils.isEmpty(title)) {
                it.llTitle.visibility = View.GONE
            } else {
                it.llTitle.visibility = View.VISIBLE
                it.tvTitle.text = title
            }

           it.tvCancel.visibility = if(showCancelBtn) View.VISIBLE else View.GONE

            // The positions of this list are the indexes used into clickListeners when a row is
            // tapped.
            adapter.submitList(items)
            it.rvList.layoutManager = LinearLayoutManager(context)
            it.rvList.adapter = adapter
            it.tvCancel.setOnClickListener(CancelClickListener(this))
        }
    }


    /**
     * Returns a fixed identifier to the base fragment.
     */
    override fun getScreenName(): String {
        return "action_sheet_dialog"
    }

    companion object {

    }
}
