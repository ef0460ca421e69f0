package tv.vlive.ui.home.fanship.detail.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.RxView
import com.naver.vapp.R
import com.naver.vapp.databinding.ItemFanshipDetailHeaderBinding
import com.naver.vapp.model.v.Fanship
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout
import io.reactivex.disposables.CompositeDisposable
import tv.vlive.ui.binding.Converter
import com.naver.vapp.base.ImageTransform
import tv.vlive.ui.channelhome.ChannelHome
import tv.vlive.ui.dialog.SimpleDialog
import tv.vlive.ui.home.fanship.detail.FanshipDetailItemHeader
import tv.vlive.ui.home.fanship.detail.FanshipItem
import tv.vlive.ui.home.navigation.Screen

class FanshipDetailHeaderHolder(private val binding: ItemFanshipDetailHeaderBinding)
    : FanshipDetailBaseHolder(binding) {
    /**
     * Never cleared in this class, so subscriptions from every bind stay here.
     */
    val disposables = CompositeDisposable()

    private fun bindImage(fanship: Fanship) {
        // Falls back to the no-image drawable when there is no detail image.
        Converter.loadImageWithTransformAndPlaceholder(binding.coverImage, fanship.fanshipProdDetailImg, "f720_360",
                ImageTransform.TopCrop,
                ContextCompat.getDrawable(itemView.context,
                        R.drawable.fanship_noimg_end))
    }

    private fun updateFanshipHomeButtons(fanship: Fanship) {
        // Links to the fanship home are shown only once a ticket has been purchased
        val hasTicket = fanship.productPackageList?.any {
            it.purchasedTicket != null
        } ?: false

        binding.goToFanshipHomeLayout.visibility = if(hasTicket) View.VISIBLE else View.GONE
        binding.goToFanshipHomeDivider.visibility = if(hasTicket) View.VISIBLE else View.GONE
        binding.topLayout.visibility = if(hasTicket) View.VISIBLE else View.GONE
        binding.celebStoreDivider.visibility = if(hasTicket) View.VISIBLE else View.GONE
    }

    private fun updateBenefitVisibility(fanship: Fanship) {
        // The benefit icons and introduction show only when there is at least one package.
        if (fanship.productPackageList.isNullOrEmpty()) {
            binding.firstFlexBox.visibility = View.GONE
            binding.tvFanshipIntroduction.visibility = View.GONE
        } else {
            binding.firstFlexBox.visibility = View.VISIBLE
            binding.tvFanshipIntroduction.visibility = View.VISIBLE
        }
    }

    private fun bindProductCount(fanship: Fanship) {
        // Counts only products that have a ticket; a null package list gives 0.
        var count = 0
        fanship.productPackageList?.forEach { pp ->
            pp.productList.forEach { p ->
                if (p.ticket != null) {
                    count++
                }
            }
        }
        // The same text fills both the normal and the celeb store product counts.
        String.format(itemView.context.getString(R.string.total_count_product), count).apply {
            binding.productCount.text = this
            binding.celebStoreProductCount.text = this
        }
    }

    private fun bindIntroduction(fanship: Fanship) {
        binding.tvFanshipIntroduction.text = fanship.introduction
    }

    private fun bindGnb(header: FanshipDetailItemHeader) {
        // The modal layout swaps the back button for share and close; otherwise visibility stays
        // as the layout sets it.
        if (header.isModal) {
            binding.backButton.visibility = View.GONE
            binding.shareButton.visibility = View.VISIBLE
            binding.closeButton.visibility = View.VISIBLE
        }

        // Back and close both end in onClose.
        disposables.addAll(RxView.clicks(binding.backButton).subscribe {
            header.gnbListener.onClose()
        }, RxView.clicks(binding.closeButton).subscribe {
            header.gnbListener.onClose()
        }, RxView.clicks(binding.shareButton).subscribe {
            header.gnbListener.onShare()
        })
    }

    private fun bindClickListeners(view: View, fanship: Fanship): Boolean {
        // Each bind adds new click subscriptions without removing the earlier ones, so a rebound
        // holder can fire several handlers per tap.
        return disposables.addAll(RxView.clicks(view.findViewById<AlphaPressedLinearLayout>(R.id.topLayout))
                .subscribe {
            Screen.ChannelHome.pushWithBundle(
                    view.context,
                    ChannelHome.createArguments(fanship.channelSeq))
        }, RxView.clicks(view.findViewById<AlphaPressedLinearLayout>(R.id.goToFanshipHomeLayout))
                .subscribe {
            Screen.ChannelHome.pushWithBundle(
                    view.context, ChannelHome.createArguments(fanship.channelSeq))
        })
    }

    private fun bindFanship(fanship: Fanship) {
        bindImage(fanship)
        updateFanshipHomeButtons(fanship)
        bindProductCount(fanship)
        updateBenefitVisibility(fanship)
        bindIntroduction(fanship)
    }

    /**
     * The dialog subscription is kept in disposables with the click subscriptions.
     */
    private fun showUnexpectedError(context: Context) {
        disposables.add(SimpleDialog.builder(context)
                .setMessage(R.string.error_temporary).show().subscribe { })
    }

    override fun bind(fanshipItem: FanshipItem) {
        if (fanshipItem !is FanshipDetailItemHeader) return
        // The header goes into the binding before the listeners and fanship fields are bound.
        binding.header = fanshipItem
        bindGnb(fanshipItem)
        bindClickListeners(itemView, fanshipItem.fanship)
        bindFanship(fanshipItem.fanship)
    }
}
