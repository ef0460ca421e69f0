package com.naver.vapp.ui.channeltab.celebstore

import com.naver.vapp.R
import com.naver.vapp.model.store.celeb.CelebStoreHome
import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.model.store.common.StoreStick
import com.naver.vapp.model.store.common.StoreStickerV2
import com.naver.vapp.model.store.common.StoreVideo
import com.naver.vapp.ui.channeltab.celebstore.list.groupie.CelebStoreEmptyItem
import com.naver.vapp.ui.channeltab.celebstore.list.groupie.CelebStoreStickItem
import com.naver.vapp.ui.channeltab.celebstore.list.groupie.CelebStoreStickerItem
import com.naver.vapp.ui.channeltab.celebstore.list.groupie.CelebStoreStickerPackItem
import com.naver.vapp.ui.channeltab.celebstore.list.groupie.CelebStoreTitleItem
import com.naver.vapp.ui.channeltab.celebstore.list.groupie.CelebStoreVliveItem
import com.xwray.groupie.Group

/**
 * Builds the groupie rows for one store tab page and keeps them in groups, which each build
 * replaces.
 */
class CelebStoreListManager(
    val celebStoreHome: CelebStoreHome,
    private val onItemSelect: (CelebStoreItem) -> Unit,
    private val onSelectPage: (Int) -> Unit
) {
    private val _groups = ArrayList<Group>()
    val groups: List<Group> get() = _groups

    private fun addAllSections(list: MutableList<Group>) {
        celebStoreHome.lightSticks?.takeIf { it.isNotEmpty() }?.let {
            list.add(CelebStoreTitleItem(
                CelebStoreTitle(
                    R.string.Ap,
                    it.size,
                    CelebStoreTab.Type.LIGHT_STICK,
                    onClickMore = {
                        if (containsTab(CelebStoreTab.Type.VIDEO)) {
                            rebuildPage(2)
                        } else {
                            rebuildPage(1)
                        }
                    }
                )
            ))
            // The overview shows only the first light stick; the full list is on the light stick
            // tab.
            it.first().let { stick ->
                list.add(
                    CelebStoreStickItem(
                        CelebStoreLightStick(
                            stick,
                        ),
                        onItemSelect
                    )
                )
            }
        }

        celebStoreHome.stickers?.takeIf { it.isNotEmpty() }?.let {
            list.add(CelebStoreTitleItem(
                CelebStoreTitle(
                    R.string.GO,
                    it.size,
                    CelebStoreTab.Type.STICKER,
                    {
                        // The sticker tab's index is 1 plus one for each of the video and light
                        // stick tabs that exist, so 1, 2 or 3.
                        if (containsTab(CelebStoreTab.Type.VIDEO)
                            && containsTab(CelebStoreTab.Type.LIGHT_STICK)
                        ) {
                            rebuildPage(3)
                        } else if (!containsTab(CelebStoreTab.Type.VIDEO)
                            && !containsTab(CelebStoreTab.Type.LIGHT_STICK)
                        ) {
                            rebuildPage(1)
                        } else {
                            rebuildPage(2)
                        }
                    })
            ))

            // Several stickers are shown as one pack row, and a single sticker as a plain row; the
            // list is non-empty here, so it[0] exists.
            if (it.size > 1) {
                list.add(CelebStoreStickerPackItem(CelebStoreStickerPack(it), onItemSelect))
            } else {
                list.add(CelebStoreStickerItem(CelebStoreSticker(it[0]), onItemSelect))
            }
        }
    }

    private fun addVideoItems(list: MutableList<Group>) {
        // Each single-type page starts with an empty item ahead of its content rows.
        list.add(CelebStoreEmptyItem())

        celebStoreHome.videos?.forEach {
            list.add(
                CelebStoreVliveItem(
                    CelebStoreVlivePlus(
                        it,
                    ),
                    onItemSelect
                )
            )
        }
    }

    private fun addLightStickItems(list: MutableList<Group>) {
        list.add(CelebStoreEmptyItem())

        celebStoreHome.lightSticks?.forEach {
            list.add(
                CelebStoreStickItem(
                    CelebStoreLightStick(
                        it,
                    ),
                    onItemSelect
                )
            )
        }
    }

    private fun addStickerItems(list: MutableList<Group>) {
        list.add(CelebStoreEmptyItem())

        celebStoreHome.stickers?.forEach {
            list.add(
                CelebStoreStickerItem(
                    CelebStoreSticker(
                        it,
                    ),
                    onItemSelect
                )
            )
        }
    }

    private fun containsTab(type: CelebStoreTab.Type): Boolean {
        return celebStoreHome.tabs.any { it.type == type }
    }

    /**
     * Items are rebuilt before the page change is reported, so the listener sees the new groups.
     */
    private fun rebuildPage(page: Int) {
        buildPageItems(page)
        onSelectPage(page)
    }

    /**
     * Clears the groups first, so an empty tab list or an unhandled tab type leaves the page
     * empty. The page must be a valid index into tabs.
     */
    fun buildPageItems(page: Int) {
        _groups.clear()

        val tabs = celebStoreHome.tabs
        if (tabs.isEmpty()) return

        when (tabs[page].type) {
            CelebStoreTab.Type.ALL -> addAllSections(_groups)
            CelebStoreTab.Type.VIDEO -> addVideoItems(_groups)
            CelebStoreTab.Type.LIGHT_STICK -> addLightStickItems(_groups)
            CelebStoreTab.Type.STICKER -> addStickerItems(_groups)
            else -> {
                // ignore
            }
        }
    }
}
