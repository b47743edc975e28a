/*
 * Provides a dialog for entering text, with a color and a font picked for it. The text color
 * starts from the last saved draw color and alpha in PreferenceCache, and a horizontal list offers
 * a fixed set of fonts. Picking a font rebuilds that list with one entry marked selected and
 * applies the typeface to the input. The OK, cancel and color buttons are wired to listener
 * objects that receive the dialog, and textAddedCallback is cleared when the view is destroyed.
 */
package app.sticker.edit.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ColorPickerClickListener
import app.base.ui.BaseDialogFragment
import app.edit.vo.FontVO
import app.image.PreferenceCache
import app.ui.binding.AddTextBinding
import com.zenranor.id.sticker.R

class AddTextDialog : BaseDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: AddTextBinding? = null
    @JvmField
    val colorChangeListenerLazy: Lazy<ColorChangeListener> = lazy { ColorChangeListener(this) }

    /**
     * Replaced by selectFont with the list it last submitted to the adapter.
     */
    var displayedFonts: ArrayList<FontVO> = ArrayList()
    /**
     * Created the first time onViewCreated assigns it, and then reused if the view is recreated.
     */
    private val fontAdapterLazy: Lazy<FontAdapter> = lazy { FontAdapter(FontItemHandler(this)) }

    /**
     * Set to null in onDestroyView, so it is not held past the view's lifetime.
     */
    var textAddedCallback: ((String, Int, Int) -> Unit)? = null

    companion object {

        /**
         * Fixed order, with the first entry as the default font; every entry starts unselected,
         * and the selected flag is computed in selectFont.
         */
        @JvmField
        val displayedFontsDefault: List<FontVO> = listOf(
            FontVO(R.font.nunito, "Default", false),
            FontVO(R.font.corinthia, "Corinthia", false),
            FontVO(R.font.meow_script, "MeowScript", false),
            FontVO(R.font.roboto_mono_variable_font_wght, "RobotoMono", false),
            FontVO(R.font.luxurious_script, "LuxuriousScript", false),
            FontVO(R.font.merriweather, "Merriweather", false),
            FontVO(R.font.francois_one, "FrancoisOne", false),
            FontVO(R.font.bebas_neue, "BebasNeue", false),
            FontVO(R.font.fuzzy_bubbles, "FuzzyBubbles", false),
            FontVO(R.font.lobster, "Lobster", false),
            FontVO(R.font.anton, "Anton", false),
            FontVO(R.font.architects_daughter, "ArchitectsDaughter-Regular.ttf", false),
            FontVO(R.font.amatic_sc, "AmaticSC-", false),
            FontVO(R.font.kalam, "Kalam", false),
            FontVO(R.font.parisienne, "Parisienne", false)
        )

        @JvmField
        val defaultFont: FontVO = displayedFontsDefault[0]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_add_text, container, false)
        // id of the first required view that could not be found
        var missingId = R.id.cl_add_text
        // Same lookup pattern: missingId tracks the next view, and a null lookup jumps out to the
        // throw.
        run {
            val clAddText = view.findViewById<ConstraintLayout>(R.id.cl_add_text) ?: return@run
            missingId = R.id.et_text
            val etText = view.findViewById<EditText>(R.id.et_text) ?: return@run
            // The inflated root must be a ConstraintLayout; it fills two binding fields.
            val root = view as ConstraintLayout
            missingId = R.id.rv_font_picker
            val rvFontPicker = view.findViewById<RecyclerView>(R.id.rv_font_picker) ?: return@run
            missingId = R.id.tv_cancel
            val tvCancel = view.findViewById<TextView>(R.id.tv_cancel) ?: return@run
            missingId = R.id.tv_color_picker
            val tvColorPicker = view.findViewById<TextView>(R.id.tv_color_picker) ?: return@run
            missingId = R.id.tv_ok
            val tvOk = view.findViewById<TextView>(R.id.tv_ok) ?: return@run
            binding = AddTextBinding(root, clAddText, etText, root, rvFontPicker, tvCancel, tvColorPicker, tvOk)
            return binding!!.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the binding so nothing outlives the view.
        textAddedCallback = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init color
        val lastColor =
            PreferenceCache.getInt(requireContext().applicationContext, "key_edit_image_draw_last_color", Color.RED)
        val lastAlpha =
            PreferenceCache.getInt(requireContext().applicationContext, "key_edit_image_draw_last_alpha", 255)
        // The saved alpha replaces the alpha byte of the saved color: Color.RED with a saved alpha
        // of 128 becomes argb(128, 255, 0, 0).
        val defaultColor = Color.argb(
            lastAlpha, lastColor shr 16 and 255, lastColor shr 8 and 255, lastColor and 255
        )
        binding!!.etText.setTextColor(defaultColor)

        // init fonts
        binding!!.rvFontPicker.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.rvFontPicker.adapter = fontAdapterLazy.value
        // Marks the default font in the adapter's list and applies its typeface to the input.
        selectFont(defaultFont)

        // init loading
        setLoading(false)

        // init listeners
        binding!!.tvOk.setOnClickListener(ApplyTextClickListener(binding!!, this))
        // ColorPickerClickListener is shared; code 0 is used for cancel and 1 for the color
        // button.
        binding!!.tvCancel.setOnClickListener(ColorPickerClickListener(0, this))
        binding!!.tvColorPicker.setOnClickListener(ColorPickerClickListener(1, this))
    }

    /**
     * Builds fresh FontVO copies of every default font and marks the one whose resourceID matches,
     * so a font from outside the defaults leaves nothing marked. Any exception raised while
     * loading or applying the typeface is caught, and the input keeps its previous typeface.
     */
    fun selectFont(selected: FontVO) {
        val displayedFonts = ArrayList<FontVO>()
        displayedFontsDefault.forEach { item ->
            displayedFonts += FontVO(item.resourceID, item.name, item.resourceID == selected.resourceID)
        }
        this@AddTextDialog.displayedFonts = displayedFonts
        fontAdapterLazy.value.submitList(displayedFonts)
        try {
            val font: Typeface? = ResourcesCompat.getFont(requireContext(), selected.resourceID)
            if (font != null) {
                binding!!.etText.typeface = font
            }
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * The dialog loads nothing on its own; while loading, OK is disabled so no text is added.
     */
    private fun setLoading(isLoading: Boolean) {
        // Does nothing once the binding is gone.
        binding?.tvOk?.isEnabled = !isLoading
    }

    override fun getScreenName(): String {
        return "add_text_dialog"
    }

}
