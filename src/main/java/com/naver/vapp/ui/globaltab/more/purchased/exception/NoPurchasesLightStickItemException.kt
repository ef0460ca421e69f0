package com.naver.vapp.ui.globaltab.more.purchased.exception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.base.theme.FanshipColorTheme
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding
import com.naver.vapp.shared.RxFragment
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.error.UIException
import app.shared.analytics.ga.event.tracker.GAEventTracker

class NoPurchasesLightStickItemException : UIException() {

    /**
     * Replaces whatever occupies containerResId and pushes onto the back stack, so Back returns to
     * the previous screen rather than closing it.
     */
    override fun showError(fragmentManager: FragmentManager, containerResId: Int) {
        try {
            fragmentManager.beginTransaction()
                .replace(containerResId, Fragment())
                .addToBackStack(null)
                .commit()
        } catch (e: Exception) {
            LogManager.e("FragmentTransactionError", "NoPurchasesLightStickItemException.handle", e)
        }
    }

    class Fragment : RxFragment() {
        private lateinit var binding: FragmentErrorNormalErrorBinding
        private var darkMode = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // With no arguments the screen keeps the light theme; darkMode defaults to false.
            arguments?.let {
                darkMode = it.getBoolean("Key_Is_Dark_Mode")
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false)
            binding.tvTitle.visibility = View.GONE
            binding.button.visibility = View.VISIBLE
            binding.setColorTheme(FanshipColorTheme(darkMode))

            // context!! throws if the fragment is not attached; onCreateView runs only while
            // attached, so this holds here.
            binding.tvContent.text = context!!.getString(R.string.purchase_lightstick_empty)

            binding.button.setText(R.string.my_lightstick_empty_btn)
            binding.button.setOnClickListener {
                openPurchases()
            }

            return binding.root
        }

        /**
         * Only sends the analytics event; no navigation happens on click.
         */
        private fun openPurchases() {
            GAEventTracker.event().sendLightStickEmptyButtonClick()
        }
    }
}
