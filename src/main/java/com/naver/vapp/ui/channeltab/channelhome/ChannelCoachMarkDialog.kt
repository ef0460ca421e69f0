package com.naver.vapp.ui.channeltab.channelhome

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewChannelBoardCoachmarkBinding
import com.naver.vapp.shared.V
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.PreferenceManager

/**
 * Shown at most once per coach type; the matching preference is set on every dismiss.
 */
class ChannelCoachMarkDialog() : DialogFragment() {

    // Kept in the arguments so a dialog re-created by the fragment manager gets them back.
    constructor(topMargin: Int, coachType: ChannelHomeCoachType) : this() {
        arguments = bundleOf("topMargin" to topMargin, "coachType" to coachType)
    }

    private val topMargin get() = requireArguments().getInt("topMargin")
    private val coachType get() = requireArguments().getSerializable("coachType") as ChannelHomeCoachType

    private lateinit var binding: ViewChannelBoardCoachmarkBinding

    private fun getPreference(): PreferenceManager.BooleanPreference =
        when (coachType) {
            ChannelHomeCoachType.CHANNEL_HOME -> V.Preference.channelhomeCoachmarkShown
            ChannelHomeCoachType.BOARD_FILTER -> V.Preference.boardFilterCoachmarkShown
        }

    /**
     * Pins the window to the top end corner, offset by topMargin below the status bar.
     */
    private fun updateWindowPosition() {
        dialog?.run {
            setCanceledOnTouchOutside(true)
            val attributes: WindowManager.LayoutParams? = window?.attributes
            attributes?.apply {
                gravity = Gravity.TOP or Gravity.END
                y = topMargin + DeviceInfoUtil.getStatusBarHeight(requireContext())
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.attributes = attributes
        }
    }

    private fun setupContent() {
        binding.coachTv.text = getString(coachType.title)
        binding.coachLayout.setOnClickListener { dismiss() }
    }

    /**
     * Skips showing when the flag is already set; the type name doubles as the fragment tag.
     */
    fun showIfNeeded(context: Context, fragmentManager: FragmentManager) {
        if (getPreference().get(context)) {
            return
        }
        show(fragmentManager, coachType.name)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.run { window?.attributes?.windowAnimations = R.style.b4 }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.ue, null, false)
        return binding.root
    }

    /**
     * Marking as shown here covers outside taps, content taps and the stop-time dismiss alike.
     */
    override fun onDismiss(dialog: DialogInterface) {
        getPreference().set(requireContext(), true)
        super.onDismiss(dialog)
    }

    /**
     * Dismissing with state loss avoids a crash after state is saved, and records the mark as
     * shown.
     */
    override fun onStop() {
        if (isVisible) {
            dismissAllowingStateLoss()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Re-checked here because a restored dialog can come back after the flag was set
        // elsewhere.
        if (getPreference().get(requireContext())) {
            dismiss()
            return
        }

        updateWindowPosition()
        setupContent()
        binding.root.setOnClickListener { dismiss() }
    }

    override fun getTheme() = R.style.L3
}
