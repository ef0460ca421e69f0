package com.naver.vapp.ui.error

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.util.event.MemberIdUpdatedEvent
import com.naver.vapp.base.widget.dialog.GroupieListDialog
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentProfileDeniedExceptionBinding
import com.naver.vapp.model.profile.Member
import com.naver.vapp.shared.api.exception.FanshipApiException
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a profile-denied error for one channel and tries to recover the member id, offering the
 * recovered member in a dialog.
 */
@AndroidEntryPoint
class ProfileDeniedExceptionFragment : Hilt_ProfileDeniedExceptionFragment(R.layout.fragment_profile_denied_exception) {

    private val viewModel: ProfileDeniedViewModel by viewModels()
    private val args: ProfileDeniedExceptionFragmentArgs by navArgs()
    private lateinit var binding: FragmentProfileDeniedExceptionBinding

    private fun initObservers() {
        // Both observers are tied to the view lifecycle, so callbacks never touch a destroyed
        // binding.
        viewModel.memberLive.observe(viewLifecycleOwner, ::onMemberIdRecovered)

        viewModel.errorEvent.observe(viewLifecycleOwner, ::onError)
    }

    private fun onError(error: Throwable?) {
        error?.let { throwable ->

            val message = when (throwable) {
                is NoNetworkException -> getString(R.string.network_error)
                is FanshipApiException -> throwable.apiError.message
                else -> getString(R.string.temporary_error)
            }

            // The exception layout stays hidden until an error arrives; retry reuses the same
            // channel code passed in navigation arguments.
            binding.exceptionLayout.visibility = VISIBLE
            binding.descTv.text = message

            binding.retryBtn.setOnClickListener {
                viewModel.recoverMemberId(args.channelCode)
            }

            // Theme colors are only overridden in dark mode; the light look comes from the layout
            // itself.
            if (darkTheme) {
                UIExceptionTheme.resolveTheme(binding.exceptionLayout.context, darkTheme).apply {
                    binding.exceptionLayout.setBackgroundColor(backgroundColor)
                    binding.descTv.setTextColor(descriptionColor)

                    binding.retryBtn.setTextColor(actionButtonColor)
                    binding.retryBtn.background = actionButtonBackground
                }
            }
        }
    }

    private fun onMemberIdRecovered(member: Member?) {
        member?.let {
            val selected = it
            val selectedMessage = getString(R.string.official_profile_error_1_title)

            val items = listOf(
                SimpleBindableItem<ViewDataBinding>(R.layout.item_dialog_text, mapOf(BR.title to getString(R.string.official_profile_error_1_desc))),
                SimpleBindableItem<ViewDataBinding>(R.layout.item_dialog_member, mapOf(BR.viewModel to selected))
            )

            // Choosing the member publishes the update event before navigation, so the reopened
            // channel sees the new member id.
            GroupieListDialog.create(selectedMessage, items, 10f, onConfirmListener = {
                val channelCode = args.channelCode
                globalViewModel.channelObject.memberIdUpdated.value = MemberIdUpdatedEvent(channelCode, selected.memberId)
                getNavigator().apply {
                    // Clears the back stack before reopening the channel, so this error screen
                    // cannot be returned to.
                    popToFragmentTop()
                    openChannelNamed(channelCode, "")
                }
            }).show(childFragmentManager, MEMBER_ID_RECOVERY_TAG)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = dataBinding as FragmentProfileDeniedExceptionBinding

        binding.viewModel = viewModel
        initObservers()

        // Starts recovery only on first creation; after a view recreation the ViewModel still
        // holds a member or error, so no duplicate request is made.
        if (viewModel.memberLive.value == null && viewModel.errorEvent.value == null) {
            viewModel.recoverMemberId(args.channelCode)
        }
    }

    companion object {
        private const val MEMBER_ID_RECOVERY_TAG = "MEMBER_ID_RECOVERY"

        const val CHANNEL_CODE_ARG = "channelCode"
    }
}
