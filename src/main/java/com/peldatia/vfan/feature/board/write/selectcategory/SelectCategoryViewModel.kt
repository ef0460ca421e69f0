package com.peldatia.vfan.feature.board.write.selectcategory

import com.naver.vapp.model.vfan.share.Category
import com.peldatia.vfan.feature.board.write.WriteMode
import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem
import com.peldatia.vfan.feature.board.write.selectcategory.model.BaseCategorySelectItem
import com.peldatia.vfan.feature.board.write.selectcategory.model.CategoryItem
import com.peldatia.vfan.feature.board.write.selectcategory.model.MoreItem
import com.peldatia.vfan.feature.board.write.service.PostingCountryType
import com.peldatia.vfan.feature.board.write.service.PostingObject

class SelectCategoryViewModel {
    private val channelItems = mutableListOf<CheckChannelShareOptionItem>()
    lateinit var selectedCategoryMap: MutableMap<Int, Int>

    lateinit var postingObject: PostingObject
    val categoryItems = mutableListOf<BaseCategorySelectItem>()

    private fun initSelectedCategories() {
        selectedCategoryMap = postingObject.shareCounts
        channelItems.forEach { channel ->
            if (channel.isPlusChannel.not())
                return@forEach
            val categories = channel.board.postCategories
            if (categories.isNullOrEmpty())
                return@forEach
            else {
                // A channel with no entry gets its first category in CREATE mode and -1 otherwise.
                // An existing entry that matches none of the board's categories is reset to -1.
                if (hasSelectionOnChannel(channel) == false) {
                    selectedCategoryMap[channel.boardId] = when (postingObject.writeMode) {
                        WriteMode.CREATE -> {
                            // 첫 번째 카테고리 자동 선택
                            channel.board.postCategories.firstOrNull()?.postCategorySeq ?: -1
                        }
                        else -> -1
                    }
                } else {
                    // 기존에 선택된 카테고리가 없는 경우 - 선택 -
                    if (hasSelectedCategory(channel).not())
                        selectedCategoryMap[channel.boardId] = -1
                }
            }
        }
    }

    private fun initCountryType() {
        if (postingObject.isNotMoveCategory) return

        // Only excluded gives EXCLUDED and only included gives INCLUDED. Both set, or neither set,
        // gives PUBLIC.
        postingObject.countryType = when {
            postingObject.tags.isNullOrEmpty() && postingObject.fileNames.isNotEmpty() -> PostingCountryType.EXCLUDED
            postingObject.tags.isNotEmpty() -> {
                when {
                    postingObject.fileNames.isNullOrEmpty() -> PostingCountryType.INCLUDED
                    else -> PostingCountryType.PUBLIC
                }
            }
            else -> PostingCountryType.PUBLIC
        }
    }

    fun applySelectedCategories() {
        postingObject.shareCounts = selectedCategoryMap
    }

    fun removeUnselectedCategories() {
        // -1 marks "no category", so those channels are left out of the post.
        postingObject.shareCounts = selectedCategoryMap.filter { it.value != -1 }
    }

    private fun hasSelectedCategory(channelItem: CheckChannelShareOptionItem): Boolean {
        if (channelItem.board.postCategories.isNullOrEmpty())
            return false
        channelItem.board.postCategories.forEach { c ->
            if (c.postCategorySeq == selectedCategoryMap[channelItem.boardId])
                return true
        }
        return false
    }

    private fun hasSelectionOnChannel(channel: CheckChannelShareOptionItem): Boolean {
        if (selectedCategoryMap.isEmpty())
            return false
        return selectedCategoryMap.containsKey(channel.boardId)
    }

    /**
     * The channels must be set before the list and the selections are built, because both iterate
     * them.
     */
    fun initialize(postingObject: PostingObject, noCategoryTitle: String) {
        this.postingObject = postingObject
        setChannelItems(postingObject.shareOptions)
        buildCategoryItems(noCategoryTitle)
        initSelectedCategories()
        initCountryType()
    }

    fun isCategorySelected(item: CategoryItem): Boolean {
        // Items without a channel are never selected.
        val channel = item.channel ?: return false
        return selectedCategoryMap[channel.boardId] == item.category.postCategorySeq
    }

    fun selectCategory(item: CategoryItem) {
        item.channel?.let {
            selectedCategoryMap[it.boardId] =
                item.category.postCategorySeq
        }
    }

    fun toggleMoreItem(item: MoreItem, showMoreIdx: Int, noCategoryTitle: String) {
        item.isMore = !item.isMore
        // The flag is flipped first, so true afterwards means collapsed. A new MoreItem starts as
        // true.
        if (item.isMore) {
            // collapse category
            collapseCategory(item)
        } else {
            // expand category
            expandCategories(item, showMoreIdx, noCategoryTitle)
        }
    }


    /**
     * Inserts categories from index 6 onward directly after showMoreIdx, then the -1 item after
     * the last one. For example, showMoreIdx 10 with nine categories puts indices 6–8 at 10–12 and
     * the -1 item at 13.
     */
    private fun expandCategories(moreItem: MoreItem, showMoreIdx: Int, noCategoryTitle: String) {
        moreItem.channel?.board?.postCategories?.let {
            val lastIndex = it.lastIndex
            var i = COLLAPSED_CATEGORY_LIMIT
            var insertIdx = 0
            if (i <= lastIndex) {
                while (true) {
                    // 카테고리 표시
                    insertIdx = showMoreIdx + i - COLLAPSED_CATEGORY_LIMIT
                    categoryItems.add(
                        insertIdx,
                        CategoryItem(moreItem.channel, it[i])
                    )

                    if (i == lastIndex) break
                    i++
                }
            }

            categoryItems.add(
                insertIdx + 1,
                CategoryItem(
                    moreItem.channel,
                    Category(-1, noCategoryTitle)
                )
            )
        }
    }

    /**
     * Keeps the channel's first six CategoryItems and removes the rest, including its -1 item. The
     * count relies on removeAll visiting items in list order.
     */
    private fun collapseCategory(moreItem: MoreItem) {
        var ct = 0
        moreItem.channel?.let { channel ->
            categoryItems.removeAll {
                if (it.channel?.boardId != channel.boardId)
                    return@removeAll false
                if (it !is CategoryItem)
                    return@removeAll false
                if (ct < COLLAPSED_CATEGORY_LIMIT) {
                    ct++
                    return@removeAll false
                }
                return@removeAll true
            }
        }
    }

    private fun setChannelItems(channels: List<CheckChannelShareOptionItem>) {
        with(channelItems) {
            clear()
            addAll(channels)
        }
    }

    private fun buildCategoryItems(noCategoryTitle: String) {
        categoryItems.clear()

        channelItems.forEach { channel ->
            if (channel.isPlusChannel.not() || channel.board.postCategories.isNullOrEmpty())
                return@forEach
            categoryItems.add(BaseCategorySelectItem(channel))
            // COLLAPSED_CATEGORY_LIMIT 개까지 표시, 그 이상은 더보기 항목으로 대체
            var hasMore = false
            channel.board.postCategories.forEachIndexed { index, category ->
                if (index == COLLAPSED_CATEGORY_LIMIT) {
                    categoryItems.add(MoreItem(channel, true))
                    // Returns from the outer channel loop, not this one. With more than six
                    // categories the channel ends at its MoreItem, and the -1 item is added only
                    // on expand. For example, eight categories give a header, six items and a
                    // MoreItem.
                    return@forEach
                }
                categoryItems.add(CategoryItem(channel, category))
                if (index < COLLAPSED_CATEGORY_LIMIT)
                    hasMore = true
            }
            // Set as soon as one category exists, so a channel with one to six categories always
            // ends with the -1 "no category" item.
            if (hasMore)
                categoryItems.add(
                    CategoryItem(
                        channel,
                        Category(-1, noCategoryTitle)
                    )
                )
        }

        // 채널 없는 빈 항목 추가
        categoryItems.add(BaseCategorySelectItem())
    }

    companion object {
        private const val COLLAPSED_CATEGORY_LIMIT = 6
    }
}
