package com.naver.vapp.ui.login.programinfo

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ItemProgramInfoVersioninfoBinding

class ProgramInfoVersionInfoItem(
    val version: String,
    private val needUpdate: Boolean,
    var listener: (() -> Unit)? = null
) :
    SimpleBindableItem<ItemProgramInfoVersioninfoBinding>(R.layout.l8) {

    override fun bind(viewBinding: ItemProgramInfoVersioninfoBinding, position: Int) {
        super.bind(viewBinding, position)

        // Clears any root click listener left from an earlier bind, so only the update button
        // reacts.
        viewBinding.root.setOnClickListener(null)
        viewBinding.currentVersion.text = version
        if (needUpdate) {
            viewBinding.updateBtn.text = viewBinding.root.context.getString(R.string.uS)
            viewBinding.updateBtn.isEnabled = true
            viewBinding.updateBtn.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Reads the listener at click time, so a listener assigned after binding still
                    // fires.
                    listener?.invoke()
                }
            })
        } else {
            viewBinding.updateBtn.text = viewBinding.root.context.getString(R.string.IS)
            // No click listener is set here; a disabled button ignores clicks from an earlier
            // bind.
            viewBinding.updateBtn.isEnabled = false
        }
    }
}
