package com.naver.vapp.ui.post.comment

import android.util.TypedValue
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.bindingadapter.BindingAdapters
import com.naver.vapp.base.extension.getDescription
import com.naver.vapp.base.groupie.contextOf
import com.naver.vapp.databinding.ItemCommentTitleWithFilterBinding
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.setBackgroundColorResId
import com.naver.vapp.shared.extension.setMarginTop
import com.naver.vapp.shared.extension.setTextColorResId
import com.naver.vapp.shared.util.StringUtility
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale

/**
 * totalCommentCount is mutable so updateTotalCommentCount can change it; -1 means unknown and
 * shows the empty title when counts are shown.
 */
class CommentTitleWithFilterItem(
    private val filter: CommentFilter,
    private val onCommentActionListener: OnCommentActionListener,
    private val themeDark: Boolean = false,
    private val isTopLineVisible: Boolean = true,
    var totalCommentCount: Long = -1,
    private val showCommentCount: Boolean = false,
    private val openStandAlone: Boolean = false
) : BindableItem<ItemCommentTitleWithFilterBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_comment_title_with_filter
    }

    /**
     * Theme and stand-alone styling are applied once, when the view binding is created, not on
     * each bind, because both flags are fixed for the item.
     */
    override fun initializeViewBinding(view: View): ItemCommentTitleWithFilterBinding {
        val viewBinding = ItemCommentTitleWithFilterBinding.bind(view)
        if (themeDark) {
            viewBinding.split.setBackgroundColorResId(R.color.comment_split_dark)
            viewBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            viewBinding.tvTitle.setTextColorResId(R.color.comment_title_dark)
            viewBinding.tvSortType.setTextColorResId(R.color.comment_filter_text_dark)
            viewBinding.sortDropImage.setImageResource(R.drawable.ic_comment_filter_drop_dark)
            viewBinding.tvAuthorLanguage.setTextColorResId(R.color.comment_filter_text_dark)
            viewBinding.authorDropImage.setImageResource(R.drawable.ic_comment_filter_drop_dark)
        }
        if (openStandAlone) {
            // Extra top margin when the comments are shown on their own
            viewBinding.tvTitle.setMarginTop(10.dpToPxInt())
        }
        return viewBinding
    }

    override fun bind(viewBinding: ItemCommentTitleWithFilterBinding, position: Int) {
        viewBinding.tvSortType.setText(filter.sortType.getDescription(viewBinding.root.context))
        viewBinding.tvAuthorLanguage.text =
            if (filter.authorLanguageName.isNullOrEmpty()) viewBinding.root.context.getString(R.string.comment_filter_all_languages) else filter.authorLanguageName
        // Sort and language taps call different listener methods, onFilterSelected and
        // onFilterClick, both with the same filter.
        viewBinding.sortTypeFilter.setOnClickListener { view ->
            onCommentActionListener.onFilterSelected(view, getFilter())
        }
        viewBinding.authorLanguageFilter.setOnClickListener { view ->
            onCommentActionListener.onFilterClick(view, getFilter())
        }
        BindingAdapters.setVisible(viewBinding.split, isTopLineVisible)
        // The title is only rewritten when counts are shown; otherwise the layout's own title text
        // stays.
        if (showCommentCount) {
            if (totalCommentCount > 0) {
                // Locale.US keeps the separator fixed; e.g. a title label plus a count of 1200
                // formatted by formatLongNumber.
                viewBinding.tvTitle.text = String.format(
                    Locale.US,
                    "%s %s",
                    viewBinding.contextOf().getText(R.string.comment_count_title),
                    StringUtility.formatLongNumber(totalCommentCount)
                )
            } else if (totalCommentCount <= 0) {
                viewBinding.tvTitle.text = viewBinding.contextOf().getText(R.string.comment_empty_title)
            }
        }
    }

    fun getFilter(): CommentFilter {
        return filter
    }

    /**
     * Only stores the value; the title changes on the next bind.
     */
    fun updateTotalCommentCount(totalCount: Long) {
        totalCommentCount = totalCount
    }
}
