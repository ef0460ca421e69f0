package com.naver.vapp.ui.playback.component.info.item.playlist

import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewPlaylistTitleItemBinding

/**
 * Uses the title item binding and binds no data of its own.
 */
class PlaylistDividerItem : SimpleBindableItem<ViewPlaylistTitleItemBinding>(R.layout.uh)
