package app.sticker.edit.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.edit.vo.DrawSizeVO
import app.edit.vo.EditImageFunctionVO
import app.edit.vo.EditImageFunctionVO.Function.*
import app.edit.vo.FilterVO
import app.emoji.ui.EmojiPagerAdapter
import app.image.AppUtils
import app.image.ImageRequestOptions
import app.image.SharedPreferencesUtil
import app.module.common.addImageCoroutine
import app.module.common.loadEmojiCoroutine
import app.ui.binding.EditorScreenBinding
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenranor.id.sticker.R
import com.zenranor.id.sticker.module.common.EditImageViewModel
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.PhotoFilter.*
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import java.io.File

class AddEmojiDialog : BaseFragment() {

    /**
     * Fragment-scoped ViewModel, created lazily.
     */
    private val viewModel by viewModels<EditImageViewModel>()
    var binding: EditorScreenBinding? = null
    private var imagePath = ""

    /**
     * The actual photo editor instance which handles drawing handler.
     */
    private lateinit var editor: PhotoEditor

    /**
     * Brush shape builder used for drawing.
     */
    private val brush by lazy {
        // One shared builder: color and size are set by separate calls and accumulate on this
        // instance, which is handed to the editor again after each change.
        ShapeBuilder().apply {
            withShapeType(ShapeType.BRUSH)
        }
    }

    /**
     * Adapter for the editor function list.
     */
    private val toolAdapter by lazy {
        FunctionAdapter(
            ToolbarActionHandler(this)
        )
    }

    val colorChangeListener by lazy {
        BrushColorListener(this)
    }

    /**
     * Adapter for the draw size picker.
     */
    private val drawSizeAdapter by lazy {
        DrawSizeAdapter(
            DrawSizeItemHandler(this)
        )
    }

    /**
     * This is for the Emoji picker viewpager.
     */
    val emojiPagerAdapter by lazy {
        EmojiPagerAdapter(
            EmojiAddHandler(this)
        )
    }

    /**
     * Adapter for the filter picker.
     */
    private val filterAdapter by lazy {
        FilterAdapter(
            FilterItemHandler(this)
        )
    }

    private var selectedSizes = arrayListOf<DrawSizeVO>()
    private var selectedFilters = arrayListOf<FilterVO>()

    /**
     * Callback that receives a result string.
     */
    var onResult: ((String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.dialog_edit_image, container, false)

        // Look up every view of the layout; a missing one fails with its resource name
        val clEmojiPicker = view.findViewById<ConstraintLayout>(R.id.cl_emoji_picker)
            ?: throw missingView(view, R.id.cl_emoji_picker)
        val clFunctionDetail = view.findViewById<ConstraintLayout>(R.id.cl_function_detail)
            ?: throw missingView(view, R.id.cl_function_detail)
        val pevPreview = view.findViewById<PhotoEditorView>(R.id.pev_preview)
            ?: throw missingView(view, R.id.pev_preview)
        val rlDone = view.findViewById<RelativeLayout>(R.id.rl_done)
            ?: throw missingView(view, R.id.rl_done)
        val rvDrawSizePicker = view.findViewById<RecyclerView>(R.id.rv_draw_size_picker)
            ?: throw missingView(view, R.id.rv_draw_size_picker)
        val rvFilterPicker = view.findViewById<RecyclerView>(R.id.rv_filter_picker)
            ?: throw missingView(view, R.id.rv_filter_picker)
        val rvFunction = view.findViewById<RecyclerView>(R.id.rv_function)
            ?: throw missingView(view, R.id.rv_function)
        val tlEmojiCategory = view.findViewById<TabLayout>(R.id.tl_emoji_category)
            ?: throw missingView(view, R.id.tl_emoji_category)
        val tvDone = view.findViewById<TextView>(R.id.tv_done)
            ?: throw missingView(view, R.id.tv_done)
        val vp2EmojiPager = view.findViewById<ViewPager2>(R.id.vp2_emoji_pager)
            ?: throw missingView(view, R.id.vp2_emoji_pager)

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = EditorScreenBinding(
            view as ConstraintLayout, clEmojiPicker, clFunctionDetail, pevPreview, rlDone,
            rvDrawSizePicker, rvFilterPicker, rvFunction, tlEmojiCategory, tvDone, vp2EmojiPager
        )
        return binding().root
    }

    /**
     * Builds the exception without throwing it. The callers throw it so the layout's resource name
     * appears in the message.
     */
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references when the view is destroyed, while the fragment itself may live
        // on. Later binding() calls throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // imagePath must be set here, before loadStickerIntoElement reads it. Without a
        // "imageFilePath" argument it keeps its initial value.
        arguments?.let { imagePath = it.getString("imageFilePath", "") }

        loadStickerIntoElement()
        // setupEditor must stay ahead of the picker setups. applyBrushColor, applyDrawSize and
        // applyFilter all touch the lateinit editor, and reaching it earlier throws
        // UninitializedPropertyAccessException.
        setupEditor()

        setupMainFunctionAdapter()
        // Color and size both go onto the same brush builder, so applying the size after the
        // color keeps the color.
        setupDrawColorPicker()
        setupDrawSizePicker()
        setupEmojiPicker()
        setupImageFilterPicker()

        // Observers are registered before the emoji load below is launched.
        initializeDataListener()
        setupButtonClicks()

        // Starts loading the emoji data.
        getViewModel().launchDataLoad { getViewModel().loadEmojiCoroutine() }
    }

    override fun onImageFileReady(imageFile: File) {
        super.onImageFileReady(imageFile)

        // Send the selected image to be added into the blank sticker.
        val context = requireContext()
        getViewModel().launchDataLoad { getViewModel().addImageCoroutine(context, imageFile) }
    }

    /**
     * Hides all the function detail layouts and turns off brush drawing.
     */
    fun hideFunctionDetail() {
        // Hides every child of the detail container, whichever one was showing.
        var i = 0
        val childCount = binding().clFunctionDetail.childCount
        while (i < childCount) {
            binding().clFunctionDetail.getChildAt(i).visibility = View.GONE
            i++
        }
        // Brush drawing is switched off together with hiding, so a hidden size picker never leaves
        // drawing active.
        requireEditor().setBrushDrawingMode(false)
    }

    /** Closes whatever picker is open, as hideFunctionDetail does. */
    fun hidePickers() = hideFunctionDetail()

    /**
     * We show the draw size picker UI
     */
    fun showDrawSizePicker() {
        // Only the size picker is made visible here. Other detail children keep their current
        // visibility.
        binding().rvDrawSizePicker.visibility = View.VISIBLE
        requireEditor().setBrushDrawingMode(true)
    }

    /**
     * Sets up the function list.
     */
    private fun setupMainFunctionAdapter() {
        binding().rvFunction.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding().rvFunction.adapter = toolAdapter
        toolAdapter.setItems(functionItems)
    }

    /**
     * Sets up the emoji pager and its category tabs.
     */
    private fun setupEmojiPicker() {
        binding().vp2EmojiPager.adapter = emojiPagerAdapter
        TabLayoutMediator(
            binding().tlEmojiCategory, binding().vp2EmojiPager, TabConfigurator(this)
        ).attach()
    }

    /**
     * Load the last selected color from shared preference and apply it to the brush.
     */
    private fun setupDrawColorPicker() = applyBrushColor(loadLastDrawColor())

    /**
     * Load the last selected width from shared preference and apply it to the brush.
     */
    private fun setupDrawSizePicker() {
        binding().rvDrawSizePicker.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding().rvDrawSizePicker.adapter = drawSizeAdapter

        val key = SharedPreferencesUtil.getString(
            requireContext().applicationContext,
            KEY_EDIT_IMAGE_DRAW_LAST_SIZE,
            defaultDrawSize.type.toString()
        )
        // A stored value that matches no entry, such as a renamed type, falls back to
        // defaultDrawSize. The choice is written back to preferences by applyDrawSize.
        val selected = (drawSizes.firstOrNull {
            it.type.toString() == key
        } ?: defaultDrawSize).copy()
        applyDrawSize(selected)
    }

    /**
     * Sets up the filter picker and selects the default filter.
     */
    private fun setupImageFilterPicker() {
        binding().rvFilterPicker.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.HORIZONTAL, false
        )
        binding().rvFilterPicker.adapter = filterAdapter
        applyFilter(defaultFilter)
    }

    /**
     * We load the photo into the photo editor view to be shown to the user.
     */
    private fun loadStickerIntoElement() {
        val source = binding().pevPreview.source
        ImageRequestOptions.configure(
            Glide.with(source.context)
                .asBitmap()
                .load(imagePath),
            true
        )
            .into(source)
    }

    /**
     * Builds the photo editor on the preview view.
     */
    private fun setupEditor() {
        editor = PhotoEditor.Builder(requireContext(), binding().pevPreview)
            .setPinchTextScalable(true)
            .setClipSourceImage(true)
            .setDefaultTextTypeface(
                ResourcesCompat.getFont(
                    requireContext(), R.font.nunito
                )
            )
            .build()
    }

    /**
     * Sets the click listener of the done button.
     */
    private fun setupButtonClicks() {
        binding().tvDone.setOnClickListener(SaveClickListener(this))
    }

    /**
     * We initialize the data listener object, for being notified when there is data set for us.
     */
    private fun initializeDataListener() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so the
        // observers never reach a null binding through this lifecycle.
        viewModel.emojiList.observe(viewLifecycleOwner,
            ListObserver(this))

        viewModel.bitmapLive.observe(viewLifecycleOwner,
            BitmapObserver(this))
    }

    /**
     * Marks the selected filter in the list and applies it to the preview.
     */
    fun applyFilter(filter: FilterVO) {
        // Same pattern as applyDrawSize: entries are flagged by comparing the filter value, so
        // passing defaultFilter marks NONE.
        selectedFilters = filterItems.map {
            FilterVO(
                it.filter, it.filterImageResourceID, it.name,
                it.filter == filter.filter
            )
        } as ArrayList<FilterVO>
        filterAdapter.setItems(selectedFilters)
        editor.setFilterEffect(
            filter.filter
        )
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setupEditor has run.
     */
    fun requireEditor(): PhotoEditor = editor

    /**
     * Throws NullPointerException before onCreateView and after onDestroyView. Only call it while
     * the view exists.
     */
    private fun binding(): EditorScreenBinding = binding!!

    @JvmName("editImageViewModel")
    private fun getViewModel(): EditImageViewModel = viewModel

    /**
     * Marks the given draw size in the list, applies it to the brush and stores it in shared
     * preference.
     */
    fun applyDrawSize(drawSizeVO: DrawSizeVO) {
        // Rebuilds the list so that only entries whose type equals the chosen one are flagged as
        // selected. Matching is by type, not by instance.
        selectedSizes = drawSizes.map {
            DrawSizeVO(
                it.type, it.size, it.type == drawSizeVO.type
            )
        } as ArrayList<DrawSizeVO>
        drawSizeAdapter.setItems(selectedSizes)
        brush.withShapeSize(drawSizeVO.size.toFloat())
        editor.setShape(brush)
        // The type's string form is what setupDrawSizePicker matches on the next launch.
        SharedPreferencesUtil.putString(
            requireContext().applicationContext,
            KEY_EDIT_IMAGE_DRAW_LAST_SIZE,
            drawSizeVO.type.toString()
        )
    }

    /**
     * We retrieve last fill color from shared preference and set that to the brush.
     * @return Int the resulting color.
     */
    fun loadLastDrawColor(): Int {
        val drawColor = SharedPreferencesUtil
            .getInt(
                requireContext().applicationContext,
                KEY_EDIT_IMAGE_DRAW_LAST_COLOR,
                Color.RED
            )

        var a = SharedPreferencesUtil
            .getInt(
                requireContext().applicationContext,
                KEY_EDIT_IMAGE_DRAW_LAST_ALPHA,
                255
            )

        val r = Color.red(drawColor)
        val g = Color.green(drawColor)
        val b = Color.blue(drawColor)

        // Only the RGB channels of the stored color are kept; alpha comes from its own key. For
        // example, a stored 0xFFFF0000 with stored alpha 128 gives 0x80FF0000. The defaults give
        // opaque red. Alpha is expected in 0..255.
        return Color.argb(a, r, g, b)
    }

    /**
     * updates the selected color to the brush and applies the builder
     */
    fun applyBrushColor(color: Int) {
        brush.withShapeColor(color)
        editor.setShape(brush)
    }

    companion object {
        /**
         * Changing these key strings leaves previously stored values unread, and the defaults
         * apply instead.
         */
        private const val KEY_EDIT_IMAGE_DRAW_LAST_SIZE = "key_edit_image_draw_last_size"
        private const val KEY_EDIT_IMAGE_DRAW_LAST_COLOR = "key_edit_image_draw_last_color"
        private const val KEY_EDIT_IMAGE_DRAW_LAST_ALPHA = "key_edit_image_draw_last_alpha"

        /**
         * We setup the function item list.
         * @see EditImageFunctionVO
         */
        val functionItems = listOf(
            EditImageFunctionVO(UNDO, R.drawable.ic_ffffff_undo, "Undo"),
            EditImageFunctionVO(REDO, R.drawable.ic_ffffff_redo, "Redo"),
            EditImageFunctionVO(DRAW, R.drawable.ic_ffffff_draw, "Draw"),
            EditImageFunctionVO(ERASE, R.drawable.ic_ffffff_eraser, "Erase"),
            EditImageFunctionVO(TEXT, R.drawable.ic_ffffff_text_fields, "Text"),
            EditImageFunctionVO(EMOJI, R.drawable.ic_ffffff_emoji_emotions, "Emoji"),
            EditImageFunctionVO(IMAGE, R.drawable.ic_ffffff_add_photo, "Image"),
            EditImageFunctionVO(FILTER, R.drawable.ic_ffffff_photo_filter, "Filter")
        )
        /**
         * Setup the draw sizes VO list also the default draw size.
         */
        val drawSizes = listOf(
            DrawSizeVO(DrawSizeVO.Type.DP4, AppUtils.dp(4), false),
            DrawSizeVO(DrawSizeVO.Type.DP8, AppUtils.dp(8), false),
            DrawSizeVO(DrawSizeVO.Type.DP12, AppUtils.dp(12), false),
            DrawSizeVO(DrawSizeVO.Type.DP16, AppUtils.dp(16), false),
            DrawSizeVO(DrawSizeVO.Type.DP20, AppUtils.dp(20), false),
            DrawSizeVO(DrawSizeVO.Type.DP24, AppUtils.dp(24), false),
            DrawSizeVO(DrawSizeVO.Type.DP28, AppUtils.dp(28), false),
            DrawSizeVO(DrawSizeVO.Type.DP32, AppUtils.dp(32), false),
            DrawSizeVO(DrawSizeVO.Type.DP36, AppUtils.dp(36), false),
            DrawSizeVO(DrawSizeVO.Type.DP40, AppUtils.dp(40), false)
        )
        /**
         * The default is chosen by position: index 2 is DP12. Reordering drawSizes changes the
         * default.
         */
        val defaultDrawSize = drawSizes[2]
        /**
         * Setup the available filters on this screen.
         */
        val filterItems = listOf(
            FilterVO(NONE, R.drawable.img_filter_none, "None", false),
            FilterVO(AUTO_FIX, R.drawable.img_filter_autofix, "AutoFix", false),
            FilterVO(BLACK_WHITE, R.drawable.img_filter_blackwhite, "BlackWhite", false),
            FilterVO(BRIGHTNESS, R.drawable.img_filter_brightness, "Brightness", false),
            FilterVO(CONTRAST, R.drawable.img_filter_contrast, "Contrast", false),
            FilterVO(CROSS_PROCESS, R.drawable.img_filter_ceossprocess, "CrossProcess", false),
            FilterVO(DUE_TONE, R.drawable.img_filter_duetone, "DueTone", false),
            FilterVO(DOCUMENTARY, R.drawable.img_filter_documentary, "Documentary", false),
            FilterVO(FILL_LIGHT, R.drawable.img_filter_filllight, "FillLight", false),
            FilterVO(FISH_EYE, R.drawable.img_filter_fisheye, "FishEye", false),
            FilterVO(FLIP_HORIZONTAL, R.drawable.img_filter_fliphorizontal, "FlipHorizontal", false),
            FilterVO(FLIP_VERTICAL, R.drawable.img_filter_flipvertical, "FlipVertical", false),
            FilterVO(GRAIN, R.drawable.img_filter_grain, "Grain", false),
            FilterVO(GRAY_SCALE, R.drawable.img_filter_grayscale, "GrayScale", false),
            FilterVO(LOMISH, R.drawable.img_filter_lomish, "Lomish", false),
            FilterVO(NEGATIVE, R.drawable.img_filter_negative, "Negative", false),
            FilterVO(POSTERIZE, R.drawable.img_filter_posterize, "Posterize", false),
            FilterVO(ROTATE, R.drawable.img_filter_rotate, "Rotate", false),
            FilterVO(SATURATE, R.drawable.img_filter_saturate, "Saturate", false),
            FilterVO(SEPIA, R.drawable.img_filter_sepia, "Sepia", false),
            FilterVO(SHARPEN, R.drawable.img_filter_sharpen, "Sharpen", false),
            FilterVO(TEMPERATURE, R.drawable.img_filter_temperature, "Temperature", false),
            FilterVO(TINT, R.drawable.img_filter_tint, "Tint", false),
            FilterVO(VIGNETTE, R.drawable.img_filter_vignette, "Vignette", false)
        )
        /**
         * Index 0 is NONE. The filter picker starts with it on every setup, without reading any
         * stored choice.
         */
        val defaultFilter = filterItems[0]
    }

    override fun getScreenName(): String {
        return "add_emoji_dialog"
    }

    override fun shouldShowInterstitial(): Boolean {
        return false
    }
}

/** Hands a new list to the adapter, which diffs it against the current one. */
private fun <T> androidx.recyclerview.widget.ListAdapter<T, *>.setItems(items: List<T>) = submitList(items)
