package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.context
import com.naver.vapp.databinding.ItemWelcomekitAddressPostalBinding
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem

class WelcomeKitAddressPostalItem (
     private val viewModel: WelcomeKitViewModel
) : SimpleBindableItem<ItemWelcomekitAddressPostalBinding>(R.layout.Y8),
    ExpandableItem {
    @StringRes
    private val titleRes: Int = R.string.SK

    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(viewBinding: ItemWelcomekitAddressPostalBinding, position: Int) {
        super.bind(viewBinding, position)

        // The click is ignored until Groupie has attached this item to an ExpandableGroup; reading
        // the lateinit field earlier would throw.
        viewBinding.root.setOnClickListener {
            if (!::expandableGroup.isInitialized) {
                return@setOnClickListener
            }
            with (expandableGroup) {
                // The flag is set only on the collapsed-to-expanded toggle, so the search item can
                // read it on its next bind and show the keyboard.
                if (!isExpanded) {
                    viewModel.dataLoaded = true
                }
                onToggleExpanded()
            }
        }

        val postalCode = viewModel.getFieldValue(WelcomeKitViewModel.DeliveryInfoKey.ZIP_CODE)
        // A blank zip code shows the placeholder title in the placeholder color, and a filled one
        // shows the code in the normal color.
        viewBinding.postalText.setTextColor(ContextCompat.getColor(viewBinding.context, if (postalCode.isBlank()) R.color.ia else R.color.V9))
        if (postalCode.isBlank()) {
            viewBinding.postalText.setText(titleRes)
        } else {
            viewBinding.postalText.text = postalCode
        }
    }

    /**
     * This must not be called before setExpandableGroup, because it reads the lateinit group
     * without a check.
     */
    fun collapseIfExpanded() {
        with (expandableGroup) {
            if (isExpanded) {
                onToggleExpanded()
            }
        }
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }
}
