package com.peldatia.vfan.feature.board.write.channeldialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.vapp.model.vfan.share.Category
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo
import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem
import com.peldatia.vfan.feature.board.write.service.PostingCountryType
import com.peldatia.vfan.feature.board.write.service.PostingObject
import com.naver.vapp.R

@SuppressLint("ViewConstructor")
class ShareOptionChannelDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    postingObject: PostingObject
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @SuppressLint("InflateParams")
    private val dialogView: View = LayoutInflater.from(context).inflate(R.layout.vfan_dialog_write_complete, this, true)

    /**
     * Views are filled once at construction; nothing clears channel_list_layout, so calling
     * refresh again would append duplicate rows.
     */
    init {
        refresh(postingObject)
    }

    private fun populateChannels(postingObject: PostingObject) {
        val channelListLayout = dialogView.findViewById<LinearLayout>(R.id.channel_list_layout)

        // One row per share option, in shareOptions order; unchecked options still get a row,
        // without a category.
        postingObject.shareOptions.forEach { shareOption ->
            if (!isChannelChecked(shareOption, postingObject)) {
                channelListLayout.addView(createChannelView(shareOption, null, isNextChild(channelListLayout)))
                return@forEach
            }
            val boardPost = postingObject.shareCounts[shareOption.boardId]
            // A stored value of -1 means the post goes to no category, shown with a local
            // placeholder Category.
            when (boardPost) {
                -1 -> {
                    //none category
                    val text = dialogView.context.getString(R.string.post_cate_nocate)
                    val noCategory = Category(-1, text, "", false)

                    channelListLayout.addView(createChannelView(shareOption, noCategory, isNextChild(channelListLayout)))
                }
                else -> {
                    //특정 카테고리
                    for (category in shareOption.board.postCategories) {
                        if (boardPost != null && category.postCategorySeq == boardPost) {
                            channelListLayout.addView(createChannelView(shareOption, category, isNextChild(channelListLayout)))
                            break
                        }
                    }
                }
            }

        }
    }

    /**
     * Checked only for plus channels whose board has at least one category and whose boardId maps
     * to a non-null count.
     */
    private fun isChannelChecked(item: CheckChannelShareOptionItem, postingObject: PostingObject): Boolean {
        return when {
            item.isPlusChannel.not() -> false
            item.board.postCategories?.isNotEmpty() != true -> false
            postingObject.shareCounts.containsKey(item.boardId).not() -> false
            postingObject.shareCounts[item.boardId] == null -> false
            else -> true
        }
    }

    /**
     * True once a row exists, so every row but the first is bound as a following item.
     */
    private fun isNextChild(parent: LinearLayout): Boolean {
        return parent.childCount != 0
    }

    private fun createChannelView(item: CheckChannelShareOptionItem, category: Category?, isNext: Boolean): View {
        return ShareOptionChannelView(context).apply {
            this.bind(
                    item.channel.channelName,
                    item.board.title,
                    item.isPlusChannel,
                    category != null,
                    category?.name ?: "",
                    isNext
            )
        }
    }

    private fun bindCountryViews(postingObject: PostingObject) {
        val type = postingObject.countryType
        val countryTypeStringId = getCountryTypeLabel(type)
        dialogView.findViewById<TextView>(R.id.country_type_tv).setText(countryTypeStringId)

        val countryNamesText = buildCountryText(postingObject)
        dialogView.findViewById<TextView>(R.id.country_tv).text = countryNamesText
    }

    private fun getCountryTypeLabel(type: PostingCountryType): Int {
        return when (type) {
            PostingCountryType.EXCLUDED -> R.string.vfan_write_upload_confirm_body_excluded
            PostingCountryType.INCLUDED,
            PostingCountryType.PUBLIC -> R.string.vfan_write_upload_confirm_body_included
        }
    }

    private fun buildCountryText(postingObject: PostingObject): String {
        // INCLUDED reads codes from tags and EXCLUDED from fileNames; PUBLIC or no type gives no
        // codes and falls back to the public label.
        val countryCodes = when (postingObject.countryType) {
            PostingCountryType.PUBLIC -> null
            PostingCountryType.INCLUDED -> postingObject.tags
            PostingCountryType.EXCLUDED -> postingObject.fileNames
            null -> null
        }
        val namesFromCodes = CountryInfo.namesFromCodes(context, countryCodes)
        if (namesFromCodes.isNullOrEmpty()) {
            return context.getString(R.string.vfan_share_country_select_public)
        }
        // Joins names with ", " and skips blank ones, e.g. ["Korea", "", "Japan"] becomes "Korea,
        // Japan"; if every name is blank the result is "" rather than the public label.
        return namesFromCodes.fold("") { acc, country ->
            when {
                country.isNullOrBlank() -> acc
                acc.isNotBlank() -> "$acc$separator$country"
                else -> acc + country
            }
        }
    }

    private fun refresh(postingObject: PostingObject) {
        populateChannels(postingObject)
        bindCountryViews(postingObject)

        invalidate()
    }

    companion object {
        private const val separator = ", "
    }
}
