package com.naver.vapp.ui.globaltab.more.purchased.sticker

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.contextOf
import com.naver.vapp.databinding.ViewPurchasesStickersBinding
import com.naver.vapp.model.store.sticker.StickerList
import com.xwray.groupie.viewbinding.BindableItem

/**
 * This is a Groupie row for one purchased sticker pack.
 */
class PurchasesStickerItem(
    val stickerList: StickerList,
    private val viewModel: PurchasesStickerViewModel
) : BindableItem<ViewPurchasesStickersBinding>() {
    override fun bind(binding: ViewPurchasesStickersBinding, position: Int) {
        binding.sticker = stickerList
        binding.viewModel = viewModel

        binding.profileImageView.run {
            // The listener is only attached to stickers with animationYn set. A recycled view
            // keeps any listener set earlier, because nothing clears it here.
            if (stickerList.animationYn) {
                setOnClickListener {
                    restartAnimationOrForce(true)
                }
            }
        }

        binding.executePendingBindings()
    }

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ViewPurchasesStickersBinding, position: Int, payloads: MutableList<Any>) {
        binding.run {
            contextOf().let { context ->
                if (payloads.isEmpty()) {
                    bind(this, position)
                    return
                }
                // Each Int payload is a download percentage; payloads of any other type are
                // ignored here, but the bindings are still flushed for them.
                payloads.forEach { payload ->
                    when (payload) {
                        is Int -> {
                            downloadProgressText.visibility = View.VISIBLE
                            // The percent sign follows the value, so 42 shows as the label, then
                            // "42%".
                            downloadProgressText.text = "${context.getString(R.string.Qf)} $payload%"
                            downloadProgressText.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.Vj
                                )
                            )
                        }
                    }

                    executePendingBindings()
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewPurchasesStickersBinding {
        return ViewPurchasesStickersBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.Sh
    }
}
