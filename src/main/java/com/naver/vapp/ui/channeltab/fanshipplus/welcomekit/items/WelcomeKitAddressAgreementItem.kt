package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import android.content.Context
import app.analytics.tracking.GaTracker
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.databinding.ItemWelcomekitAddressAgreementBinding
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel

class WelcomeKitAddressAgreementItem(
    private val viewModel: WelcomeKitViewModel
) : SimpleBindableItem<ItemWelcomekitAddressAgreementBinding>(R.layout.W8) {

    // Fills the "${0}" placeholder with the current comment language code
    private fun buildAgreementText(context: Context): String {
        val etcPersonalFanshipKitDelivery =
            ConnInfoManager.getInstance().getEtcPersonalFanshipKitDelivery(context)
        val languageCodeForComment = LocaleManager.getLanguageCodeForComment()
        return etcPersonalFanshipKitDelivery.replace("\${0}", languageCodeForComment)
    }

    /**
     * The checkbox state lives in mutableSubmitEnabled, so rebinding restores it. A null value
     * counts as unchecked.
     */
    override fun bind(viewBinding: ItemWelcomekitAddressAgreementBinding, position: Int) {
        super.bind(viewBinding, position)

        val title = viewBinding.getContext().getString(R.string.G0)
        val purpose = viewBinding.getContext().getString(R.string.Y0)
        viewBinding.setAddress("$title $purpose")

        val agreementImageView = viewBinding.agreementImageView
        agreementImageView.isActivated = viewModel.mutableSubmitEnabled.value ?: false

        viewBinding.rootLayout.setOnClickListener {
            // Toggles the view first, then copies it into the view model, so the two stay equal
            // after each tap.
            agreementImageView.isActivated = agreementImageView.isActivated.not()
            viewModel.mutableSubmitEnabled.value = agreementImageView.isActivated

            // The analytics event is sent only when agreeing, never when the box is unchecked.
            if (agreementImageView.isActivated) {
                GaTracker.getEvent().requestDeliveryClickAgreement(viewModel.fanshipType)
            }
        }

        // The arrow shows the full delivery agreement text as a message rather than navigating
        // away.
        viewBinding.arrowImageView.setOnClickListener {
            viewModel.messageEvent.value = buildAgreementText(viewBinding.getContext())
        }
    }
}
