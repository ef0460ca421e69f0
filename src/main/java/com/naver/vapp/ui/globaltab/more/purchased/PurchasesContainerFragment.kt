package com.naver.vapp.ui.globaltab.more.purchased

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentPurchasesContainerBinding
import com.naver.vapp.ui.globaltab.more.purchased.lightstick.PurchasesLightStickFragment
import com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipFragment
import com.naver.vapp.ui.globaltab.more.purchased.sticker.PurchasesStickerFragment
import com.naver.vapp.ui.globaltab.more.purchased.vliveplus.PurchasesVlivePlusFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The purchase history: one page per kind of purchase, in the order of the PurchasesFragment tab
 * constants, opened on the tab given in the arguments.
 */
@AndroidEntryPoint
class PurchasesContainerFragment : Hilt_PurchasesContainerFragment(R.layout.fragment_purchases_container) {

    /**
     * Pager positions of the purchase kinds; the values are those of the PurchasesFragment tab
     * constants (0 fanship, 1 VLIVE+, 2 light stick, 3 sticker).
     */
    companion object {
        const val TAB_FANSHIP = 0
        const val TAB_VLIVE_PLUS = 1
        const val TAB_LIGHT_STICK = 2
        const val TAB_STICKER = 3
    }

    private val args: PurchasesContainerFragmentArgs by navArgs()

    private lateinit var binding: FragmentPurchasesContainerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.backIcon.setOnClickListener { findNavController().popBackStack() }

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 4

            override fun createFragment(position: Int): Fragment = when (position) {
                TAB_FANSHIP -> PurchasesFanshipFragment()
                TAB_VLIVE_PLUS -> PurchasesVlivePlusFragment()
                TAB_LIGHT_STICK -> PurchasesLightStickFragment()
                else -> PurchasesStickerFragment()
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(
                when (position) {
                    TAB_FANSHIP -> R.string.fanship
                    TAB_VLIVE_PLUS -> R.string.premium
                    TAB_LIGHT_STICK -> R.string.lightstick
                    else -> R.string.stickers_eng
                }
            )
        }.attach()

        // Only a fresh view jumps to the requested tab; a recreated one keeps the pager's page.
        if (savedInstanceState == null) {
            binding.viewPager.setCurrentItem(args.tabSection, false)
        }
    }
}
