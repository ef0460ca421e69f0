package com.naver.vapp.ui.channeltab.channelhome.chat.record

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.widget.audio.AudioRecordView
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemRecordPanelBinding
import com.naver.vapp.shared.util.AnimationUtils

class RecordPaneItem(
    private val listener: AudioEventListener
) : BottomViewItem<ItemRecordPanelBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_record_panel
    }

    override fun initializeViewBinding(view: View): ItemRecordPanelBinding {
        return ItemRecordPanelBinding.bind(view)
    }

    override fun bindItem(viewBinding: ItemRecordPanelBinding, position: Int) {
        viewBinding.viewRecord.listener = listener

        // Kept invisible so the fade-in after the delay starts from zero alpha.
        viewBinding.viewRecord.alpha = 0f
        // Both the fade and the initial animation start 300 ms after binding and run for 300 ms.
        viewBinding.root.postDelayed({
            AnimationUtils.fadeIn(viewBinding.viewRecord, 300)
            viewBinding.viewRecord.showInitialAnimation()
        }, 300)
    }

    interface AudioEventListener {
        fun onAudioRecorded(fileName: String, duration: Int)
        fun onRecordStatusChanged(status: AudioRecordView.RecordStatus)
    }
}
