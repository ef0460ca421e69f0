package com.naver.vapp.ui.globaltab.more.store.main.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewStoreStickerBinding
import com.naver.vapp.model.store.common.StoreStickerV2
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener

class GlobalStoreStickerItem(
    private val sticker: StoreStickerV2,
    private val listener: OnStoreItemClickListener,
    private val isLastItem: Boolean
) : BindableGroupItem<ViewStoreStickerBinding>() {

    override fun getLayout(): Int {
        return R.layout.jj
    }

    override fun onViewCreated(binding: ViewStoreStickerBinding) {
    }

    override fun initializeViewBinding(view: View): ViewStoreStickerBinding {
        return ViewStoreStickerBinding.bind(view)
    }

    override fun bindView(viewBinding: ViewStoreStickerBinding, position: Int) {
        viewBinding.sticker = sticker
        viewBinding.tvStickerTitle.text = sticker.title

        // Only the first expose channel is shown; a null or empty list hides the label.
        val exposeChannel = sticker.exposeChannels?.firstOrNull()?.name
        viewBinding.tvChannelName.visibility = if (exposeChannel != null) View.VISIBLE else View.GONE
        viewBinding.tvChannelName.text = exposeChannel

        // A missing storeProduct or a missing price counts as not free; only an exact price of
        // zero shows the free label and its dot.
        val isFree = (sticker.storeProduct?.policyPrice == 0L)
        viewBinding.tvStickerFree.visibility = if (isFree) View.VISIBLE else View.GONE
        viewBinding.ivDot.visibility = if (isFree) View.VISIBLE else View.GONE

        // The last row hides its divider so that no line is drawn under the final sticker.
        viewBinding.ivBottomDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE

        viewBinding.root.setOnClickListener {
            // packSeq is narrowed to Int, so values beyond the Int range wrap around.
            listener.onPackSelected(sticker.packSeq.toInt())
        }
    }

}
