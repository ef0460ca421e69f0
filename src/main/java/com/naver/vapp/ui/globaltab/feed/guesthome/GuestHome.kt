package com.naver.vapp.ui.globaltab.feed.guesthome

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.globaltab.feed.item.PopularityChannelItem
import com.naver.vapp.ui.globaltab.feed.repository.ChannelType
import com.naver.vapp.ui.globaltab.feed.repository.PopularityChannel
import com.naver.vapp.ui.home.search.SearchFragmentArgs
import com.naver.vapp.ui.home.search.result.SearchPageType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import javax.inject.Inject

/**
 * Builds the guest home grid: header items, popular channels, a spacer, new channels and a footer,
 * laid out on three spans.
 */
class GuestHome @Inject constructor(private val navigator: Navigator) {

    private val groupAdapter: GroupAdapter<GroupieViewHolder> by lazy {
        GroupAdapter<GroupieViewHolder>().apply {
            // Read by attachTo to size the GridLayoutManager, so changing it here changes the grid
            // width too.
            spanCount = 3
        }
    }

    fun setChannels(channels: List<PopularityChannel>) {
        // Clears first so repeated calls replace the list instead of appending to it.
        groupAdapter.clear()

        val items = mutableListOf<Item<*>>().apply {
            addHeaderItems(this)
        }

        var populars: PopularityChannel? = null
        var news: PopularityChannel? = null

        // If several entries share a type, the last one wins; other types are ignored.
        channels.forEach {
            when (it.type) {
                ChannelType.POPULAR -> {
                    populars = it
                }

                ChannelType.NEW -> {
                    news = it
                }

                else -> {
                }
            }
        }

        // The spacer only follows popular channels, so it is missing when there are none.
        populars?.apply {
            addChannelItems(this.channels, items, isPopular = true)

            addSpacerItem(items)
        }

        // The footer is only added with new channels; without them the list ends after the spacer
        // or headers.
        news?.apply {
            addChannelItems(this.channels, items, isPopular = false)

            addFooterItem(items)
        }

        groupAdapter.update(items)
    }

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.apply {
            // The span size lookup comes from the adapter, which lets each item choose how many of
            // the three columns it fills.
            val gridLayoutManager = GridLayoutManager(context, groupAdapter.spanCount).apply {
                spanSizeLookup = groupAdapter.spanSizeLookup
            }

            // Half of 15dp on each side; added to the half-gap each grid cell gets, this gives
            // 15dp margins at the edges and 15dp between neighbouring cells.
            setPadding(dpToPxInt(15) / 2, 0, dpToPxInt(15) / 2, 0)

            layoutManager = gridLayoutManager

            adapter = groupAdapter

            // Each decoration matches one layout by view type, so every item kind gets its own
            // spacing without them overlapping.
            addItemDecoration(
                SpacingItemDecoration(
                    leftOffset = 0,
                    topOffset = dpToPxInt(8),
                    rightOffset = 0,
                    bottomOffset = dpToPxInt(18),
                    type = R.layout.jg
                )
            )

            addItemDecoration(
                SpacingItemDecoration(
                    leftOffset = 0,
                    topOffset = 0,
                    rightOffset = 0,
                    bottomOffset = dpToPxInt(30),
                    type = R.layout.lg
                )
            )

            // Half of 15dp on each side of a cell, so two neighbouring cells add up to a 15dp gap.
            addItemDecoration(
                GridSpacingItemDecoration(
                    horizontalSpace = dpToPxInt(15) / 2,
                    bottomOffset = dpToPxInt(24),
                    type = R.layout.hg
                )
            )

            addItemDecoration(
                SpacingItemDecoration(
                    leftOffset = 0,
                    topOffset = dpToPxInt(18),
                    rightOffset = 0,
                    bottomOffset = dpToPxInt(30),
                    type = R.layout.kg
                )
            )

            addItemDecoration(
                SpacingItemDecoration(
                    leftOffset = 0,
                    topOffset = 0,
                    rightOffset = 0,
                    bottomOffset = dpToPxInt(40),
                    type = R.layout.ig
                )
            )
        }
    }

    private fun addFooterItem(items: MutableList<Item<*>>) {
        items.add(GuestFooterItem(navigator))
    }

    private fun addSpacerItem(items: MutableList<Item<*>>) {
        items.add(SimpleBindableItem<ViewDataBinding>(R.layout.kg))
    }

    private fun addHeaderItems(items: MutableList<Item<*>>) {
        items.add(SimpleBindableItem<ViewDataBinding>(R.layout.jg))

        // The search bar opens channel search only for logged-in users; the click is logged either
        // way.
        items.add(SimpleBindableItem<ViewDataBinding>(R.layout.lg, onClick = {
            if (LoginManager.isLoggedIn()) {
                navigator.navigateWithType(
                    R.id.Y0,
                    NavControllerType.GLOBAL_TAB,
                    SearchFragmentArgs(SearchPageType.CHANNEL).toBundle()
                )
            } else {
                navigator.openLiveStart()
            }

            logSearchBarClick()
        }))
    }

    private fun addChannelItems(
        channels: List<ChannelInfo>,
        items: MutableList<Item<*>>,
        isPopular: Boolean
    ) {
        channels.forEach {
            // The lambda's isPopular shadows the parameter and picks which log event is sent.
            items.add(PopularityChannelItem(it, isPopular) { channel, isPopular ->
                if (LoginManager.isLoggedIn()) {
                    navigator.openChannel(
                        channel.channelCode,
                        channel.channelName
                    )
                } else {
                    navigator.openLiveStart()
                }

                if (isPopular) {
                    logPopularChannelClick(channel.channelCode)
                } else {
                    logNewChannelClick(channel.channelCode)
                }
            })
        }
    }

    private fun logNewChannelClick(channelCode: String) {
        BALog()
            .setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("ch_list_new_each")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    private fun logPopularChannelClick(channelCode: String) {
        BALog()
            .setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("ch_list_popular_each")
            .putExtra("channel_code", channelCode)
            .saveAndSend()
    }

    private fun logSeeAllClick() {
        BALog()
            .setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("ch_list_seeall")
            .saveAndSend()
    }

    private fun logSearchBarClick() {
        BALog()
            .setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("search_bar_stars")
            .saveAndSend()
    }
}
