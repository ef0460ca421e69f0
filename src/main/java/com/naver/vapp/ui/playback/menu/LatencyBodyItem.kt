package com.naver.vapp.ui.playback.menu

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.SelectableItem
import com.naver.vapp.databinding.LatencyBodyItemBinding

class LatencyBodyItem(private val body: LatencyBody) : BottomViewItem<LatencyBodyItemBinding>(),
    SelectableItem {

    override fun initializeViewBinding(view: View) = LatencyBodyItemBinding.bind(view)

    override fun getLayout() = R.layout.latency_body_item

    override fun bindItem(viewBinding: LatencyBodyItemBinding, position: Int) {
        viewBinding.model = body

        // Both text views take the selected state so their selectors style them together.
        viewBinding.text.isSelected = body.selected
        viewBinding.text2.isSelected = body.selected

        // Applies the model binding now instead of on the next frame, so recycled rows show no
        // stale text.
        viewBinding.executePendingBindings()
    }

    override fun isSelected() = body.selected
}
