package com.naver.vapp.ui.successive.essential.parent

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.databinding.FragmentParentPeriodBinding
import com.naver.vapp.shared.util.HelpUrlUtils
import com.naver.vapp.ui.successive.essential.EssentialManager
import com.naver.vapp.ui.web.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EssentialParentPeriodFragment : Hilt_EssentialParentPeriodFragment(R.layout.z3) {

    private lateinit var binding: FragmentParentPeriodBinding

    /**
     * Both lists are filled in the same order, so index i of periodLayouts pairs with index i of
     * periodCheckImages; selectPeriod relies on that pairing.
     */
    private val periodLayouts = mutableListOf<LinearLayout>()
    private val periodCheckImages = mutableListOf<ImageView>()

    /**
     * Stays Unknown until a period is chosen or restored, and savePeriod writes whatever value it
     * holds.
     */
    private var selectedPeriod = EssentialParentFragment.Period.Unknown

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        setupViews()
    }

    private fun setupViews() {
        periodLayouts.add(binding.threeMonthsLayout)
        periodLayouts.add(binding.sixMonthsLayout)
        periodLayouts.add(binding.oneYearLayout)
        periodLayouts.add(binding.threeYearsLayout)

        periodCheckImages.add(binding.threeMonthsCheckImageView)
        periodCheckImages.add(binding.sixMonthsCheckImageView)
        periodCheckImages.add(binding.oneYearCheckImageView)
        periodCheckImages.add(binding.threeYearsCheckImageView)

        // Each layout's tag holds its Period so selectPeriod can match the choice without a
        // separate lookup table.
        binding.threeMonthsLayout.tag = EssentialParentFragment.Period.ThreeMonths
        binding.sixMonthsLayout.tag = EssentialParentFragment.Period.SixMonths
        binding.oneYearLayout.tag = EssentialParentFragment.Period.OneYear
        binding.threeYearsLayout.tag = EssentialParentFragment.Period.ThreeYears

        binding.fragment = this

        // A previously stored period is restored on open; with none stored, every check mark keeps
        // its layout default.
        if (EssentialManager.getPeriod(activity) != EssentialParentFragment.Period.Unknown) {
            selectPeriod(EssentialManager.getPeriod(activity))
        }

        binding.line2TextView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows the check mark only on the layout whose tag equals the given period and hides the
     * rest, then enables the action button.
     */
    fun selectPeriod(period: EssentialParentFragment.Period) {
        selectedPeriod = period

        for (i in 0 until periodLayouts.size) {
            periodCheckImages[i].visibility = if (periodLayouts[i].tag == period) View.VISIBLE else View.GONE
        }

        updateActionButton()
    }

    /**
     * Only ever enables the button and never disables it, so it turns active as soon as any period
     * is selected.
     */
    fun updateActionButton() {
        binding.actionTextView.setTextColor(Color.parseColor("#ffffff"))
        binding.actionTextView.setBackgroundColor(Color.parseColor("#8d54e6"))
        binding.actionTextView.isEnabled = true
    }

    fun getTitleText(): CharSequence? {
        return getString(R.string.Gn)
    }

    fun getAgreeRetractionText(): CharSequence? {
        val source = "<font color='#8d54e6'><u>" + getString(R.string.In) + "</u></font>"

        // Html.fromHtml with a flags argument needs API 24, so older devices use the
        // single-argument form.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }

    fun openHelpPage() {
        val arguments = WebViewFragment.createArgumentsWithOptions(
            HelpUrlUtils.getWithdrawalUrl(),
            null,
            null,
            false
        )
        findNavController().safeNavigate2(R.id.D60, arguments)
    }

    /**
     * Persists the selection before leaving; popping first would detach the fragment and leave
     * activity null.
     */
    fun savePeriod() {
        EssentialManager.setPeriod(activity, selectedPeriod)
        popBackStackOnce()
    }
}
