package tv.vlive.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.shared.util.DeviceInfoUtil
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmOverloads
import tv.vlive.model.Tag
import tv.vlive.model.TagList

class TagLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
): FlexboxLayout(context, attr, defStyle) {

    enum class Style(
            @ColorRes val layoutBg: Int,
            @ColorRes val itemBg: Int,
            @ColorRes val itemTextColor: Int,
            @ColorRes val dividerColor: Int,
            @DrawableRes val plusRes: Int
    ) {
        WORLD_CLASS(R.color.WHITE,
                R.color.color_ecf2ff,
                R.color.color_004fff,
                R.color.WHITE,
                R.drawable.chhome_playlist_more_blue),
        CHANNEL(R.color.WHITE,
                R.color.color_f1f1f4,
                R.color.color_464659,
                R.color.WHITE,
                R.drawable.chhome_playlist_more_navy),
        FANSHIP(R.color.color_28282e,
                R.color.color_0dffffff,
                R.color.WHITE,
                R.color.color_28282e,
                R.drawable.chhome_playlist_more_white)
    }

    companion object {
        const val NO_TAG_ID = -1

        private const val MODE_DEFAULT = 0
        private const val MODE_EXPANDED = 1
        private const val MODE_LIMITED = 2
        private const val MIN_TAG_WIDTH_RATIO = 0.13
        private const val MAX_TAG_WIDTH_RATIO = 0.45

        /**
         * Without a custom listener, tapping the plus item expands the layout in place.
         */
        private val DEFAULT_TAG_PLUS_CLICK_LISTENER = object : OnTagPlusClickListener {
            override fun onTagPlusClick(tagLayout: TagLayout, tagListId: Int) {
                tagLayout.expandTags()
            }
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(MODE_DEFAULT, MODE_EXPANDED, MODE_LIMITED)
    annotation class TagMode

    private val itemSpacing = DimensionUtils.dpToPx(context, 8f)
    private val screenWidth = DeviceInfoUtil.getScreenWidth(context)
    /**
     * Both bounds scale with screen width. The minimum never drops below 49dp. For example, on a
     * 1080px screen at 3x density, the minimum is max(140.4, 147) = 147px and the maximum is
     * 486px.
     */
    private val minTagWidth = (screenWidth * MIN_TAG_WIDTH_RATIO).coerceAtLeast(DimensionUtils.dpToPx(context, 49f).toDouble())
    private val maxTagWidth = screenWidth * MAX_TAG_WIDTH_RATIO

    private var onTagClickListener: OnTagClickListener? = null
    private var onTagPlusClickListener: OnTagPlusClickListener = DEFAULT_TAG_PLUS_CLICK_LISTENER
    private var tagListId = 0
    @TagMode
    private var mode = MODE_DEFAULT
    private var style: Style = Style.CHANNEL
    private var plusItemView: TagItemPlusView? = null
    private var plusItemAdded = false

    private val tagItems = mutableListOf<TagItem>()
    private val tagPadding = DimensionUtils.dpToPx(context, 12f)
    private val tagItemPaint by lazy {
        Paint().apply {
            textSize = DimensionUtils.dpToPx(context, 12f).toFloat()
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        }
    }

    @ColorInt private var textColor: Int
    @ColorInt private var backgroundColor: Int


    private val maxTagCount: Int

    interface OnTagClickListener {
        fun onTagClick(tagListId: Int, tag: Tag?, style: TagLayout.Style?)
    }

    interface OnTagPlusClickListener {
        fun onTagPlusClick(tagLayout: TagLayout, tagListId: Int)
    }

    init {
        // The attributes are read by position: 0 is the divider colour, 1 the item background, 2
        // the text colour, 3 the layout background and 4 the maximum tag count.
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.TagLayout, defStyle, 0)
        val bgColor = typedArray.getColor(3, ContextCompat.getColor(context, android.R.color.white))
        textColor = typedArray.getColor(2, ContextCompat.getColor(context, android.R.color.black))
        backgroundColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.color_ecf2ff))
        val dividerColor = typedArray.getColor(0, ContextCompat.getColor(context, android.R.color.white))
        // Once this many tags are stored, further tags are ignored.
        maxTagCount = typedArray.getInteger(4, 20)
        typedArray.recycle()
        setBackgroundColor(bgColor)
        (ContextCompat.getDrawable(context, R.drawable.tag_divider) as? GradientDrawable)?.let {
            it.setColor(dividerColor)
            setDividerDrawable(it)
        }
    }

    private fun getPlusItemView(): TagItemPlusView {
        // A single plus view is created lazily and reused across adds. Its icon and background
        // colour are refreshed from the current style on every call.
        if (plusItemView == null) {
            plusItemView = TagItemPlusView(context)
        }
        return plusItemView!!.apply {
            setStyle(style)
            (background as GradientDrawable).setColor(backgroundColor)
        }
    }


    fun setOnTagClickListener(onTagClickListener: OnTagClickListener) {
        this.onTagClickListener = onTagClickListener
    }

    fun setOnTagPlusClickListener(onTagPlusClickListener: OnTagPlusClickListener) {
        this.onTagPlusClickListener = onTagPlusClickListener
    }

    /**
     * Children that already exist are recoloured in place. A fresh divider drawable is fetched so
     * the tinted one is not shared with other layouts.
     */
    fun setStyle(style: Style) {
        this.style = style
        setBackgroundColor(ContextCompat.getColor(context, style.layoutBg))
        (ContextCompat.getDrawable(context, R.drawable.tag_divider) as? GradientDrawable)?.let {
            it.setColor(ContextCompat.getColor(context, style.dividerColor))
            setDividerDrawable(it)
        }
        textColor = ContextCompat.getColor(context, style.itemTextColor)
        backgroundColor = ContextCompat.getColor(context, style.itemBg)
        for (index in 0 until childCount) {
            when (val child = getChildAt(index)) {
                is TagItemView -> {
                    child.setTextColor(textColor)
                    (child.background as GradientDrawable).setColor(backgroundColor)
                }
                is TagItemPlusView -> {
                    child.setImageResource(style.plusRes)
                    (child.background as GradientDrawable).setColor(backgroundColor)
                }
            }
        }
    }

    private fun containsTag(tag: Tag) =
            tagItems.filter { it.tag == tag }.isNotEmpty()


    private fun addPlusItemView() {
        getPlusItemView().apply {
            layoutParams = FlexboxLayout.LayoutParams(DimensionUtils.dpToPx(context, 35f), DimensionUtils.dpToPx(context, 35f))
            addView(this)
            setOnClickListener { onTagPlusClickListener.onTagPlusClick(this@TagLayout, tagListId) }
        }
        plusItemAdded = true
    }


    /**
     * Out-of-range indices are ignored. Removing the plus view clears plusItemAdded so a later add
     * can show it again.
     */
    private fun removeChildAt(index: Int) {
        if (index < 0 || index > childCount - 1) return

        val view = getChildAt(index)
        removeView(getChildAt(index))
        if (view is TagItemPlusView) {
            plusItemAdded = false
        }
    }

    private fun clearAllTags() {
        removeAllViews()
        tagItems.clear()
    }

    fun expandTags() {
        // Expanding only makes sense while the plus item is shown, and it runs at most once until
        // resetLayout.
        if (!plusItemAdded || mode == MODE_EXPANDED) return
        val row = getLastIndexOfRow(1)
        // The plus view at row + 1 is removed before the tag at row. Removing the higher index
        // first keeps the lower index pointing at the same child.
        removeChildAt(row + 1)
        removeChildAt(row)
        // The mode is set before reinserting so that insertItemView does not add these items to
        // tagItems a second time.
        mode = MODE_EXPANDED
        (row until tagItems.size).forEach {
            tagItems[it].apply {
                insertItemView(0, this)
            }
        }
    }

    /**
     * This clears views, stored tags and expansion state. Call it before setTags with a new list,
     * since setTags only appends.
     */
    fun resetLayout() {
        tagListId = 0
        clearAllTags()
        plusItemAdded = false
        mode = MODE_DEFAULT
        style = Style.CHANNEL
    }

    fun onLayoutHook() {

    }

    private fun addTag(tag: Tag) {
        // A tag equal to one already stored is skipped. Tags beyond maxTagCount are dropped.
        if (!containsTag(tag) && tagItems.size != maxTagCount) {
            val tagItem = TagItem(tag)
            // Once the plus item is shown, later tags are only recorded. They get views only when
            // expandTags runs.
            if (plusItemAdded) {
                tagItems.add(tagItem)
                return
            }
            val row = tagItems.lastOrNull()?.row ?: 0
            if (fitsInRow(row, tagItem)) {
                insertItemView(row, tagItem)
            } else {
                val newRow = row + 1
                // Only rows 0 and 1 are ever laid out before expansion.
                if (newRow < 2) {
                    insertItemView(newRow, tagItem)
                } else {
                    // No third row: keep the tag in the list and show the plus item instead
                    val index = getLastIndexOfRow(row)
                    if (!plusItemAdded && index <= tagItems.size - 1 && childCount > 0) {
                        val plusItem = TagItem(isPlusItem = true)
                        if (!fitsInRow(row, plusItem)) {
                            // The plus item does not fit after the last tag, so that tag's view is
                            // narrowed to leave room for the plus item and one spacing. If the
                            // narrowed width would not stay above the minimum, the view is removed
                            // instead. For example, a 300px tag with a 105px plus item and 24px
                            // spacing narrows to 171px.
                            val availableWidth = tagItems[index].width - (plusItem.width + itemSpacing)
                            val lastChild = getChildAt(childCount - 1)
                            if (availableWidth > minTagWidth) {
                                (lastChild as TagItemView).setWidth(availableWidth.toInt())
                            } else {
                                removeView(lastChild)
                            }
                        }
                        // The overflowing tag is stored without a view, so expandTags can show it
                        // later.
                        tagItems.add(tagItem)
                        addPlusItemView()
                    }
                }
            }
        }
    }

    /**
     * The comparison is strict and counts one spacing for the new item. A row that would exactly
     * reach the screen width does not fit.
     */
    private fun fitsInRow(row: Int, item: TagItem) =
            getRowWidth(row) + item.width + itemSpacing < screenWidth

    /**
     * Each item contributes its width plus one spacing, including the last item in the row.
     */
    private fun getRowWidth(row: Int): Float {
        return tagItems
                .filter { it.row == row }
                .fold(0f) { width, item -> width + item.width + itemSpacing }
    }

    // Index of the last item placed in the given row, 0 if none
    private fun getLastIndexOfRow(row: Int): Int {
        return tagItems
                .foldIndexed(0) { index, result, tagItem ->
                    val nextIndex = index + 1
                    if (tagItem.row == row && index < tagItems.size - 1 && tagItem.row != tagItems[nextIndex].row)
                        index
                    else if (tagItem.row == row && index == tagItems.size - 1)
                        index
                    else
                        result
                }
    }

    fun setTags(tags: TagList) {
        this.tagListId = tags.id
        tags.tagList.forEach { tag ->
            addTag(tag)
        }
    }

    /**
     * In default mode the item is recorded here. In other modes the caller has already stored it.
     */
    private fun insertItemView(row: Int, tagItem: TagItem) {
        createTagView(tagItem).let {
            it.setOnClickListener {
                // The click reads tagListId and style at tap time, not when the view was created.
                onTagClickListener?.run {
                    onTagClick(tagListId, tagItem.tag, style)
                }
            }
            tagItem.row = row
            addView(it)
            if (mode == MODE_DEFAULT) {
                tagItems.add(tagItem)
            }
        }
    }

    private fun createTagView(tagItem: TagItem) =
            TagItemView(context).apply {
                text = tagItem.tag?.title
                setTextColor(textColor)
                (background as GradientDrawable).setColor(backgroundColor)
                setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.dpToPx(context, 12f).toFloat())
                setHeight(DimensionUtils.dpToPx(context, 35f))
                setWidth(tagItem.width.toInt())
                setPadding(DimensionUtils.dpToPx(context, 11f), 0, DimensionUtils.dpToPx(context, 11f), 0)
            }

    inner class TagItem(val tag: Tag? = null, isPlusItem: Boolean = false) {
        var row = 0
        var width: Float
            private set

        init {
            // The width is the bold 12dp text width plus 12dp padding on each side. It is then
            // clamped to the min and max tag widths. The plus item always takes a fixed 35dp.
            width = tagItemPaint.measureText(tag?.title ?: "") + tagPadding * 2
            if (isPlusItem) {
                width = DimensionUtils.dpToPx(context, 35f).toFloat()
            } else if (width < minTagWidth) {
                width = minTagWidth.toFloat()
            } else if (width > maxTagWidth) {
                width = maxTagWidth.toFloat()
            }
        }
    }

    class TagItemView @JvmOverloads constructor(
            context: Context,
            attr: AttributeSet? = null,
            defStyle: Int = 0)
        : AppCompatTextView(context, attr, defStyle) {

        init {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setTextColor(Color.WHITE)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            background = GradientDrawable().apply { cornerRadius = DimensionUtils.dpToPx(context, 18.5f).toFloat() }
        }

    }

    class TagItemPlusView @JvmOverloads constructor(
            context: Context,
            attr: AttributeSet? = null,
            defStyle: Int = 0)
        : AppCompatImageView(context, attr, defStyle) {

        init {
            setImageResource(R.drawable.chhome_playlist_more_blue)
            background = GradientDrawable().apply { cornerRadius = DimensionUtils.dpToPx(context, 18.5f).toFloat() }
            scaleType = ImageView.ScaleType.CENTER
        }

        fun setStyle(style: Style) {
            setImageResource(style.plusRes)
        }
    }
}
