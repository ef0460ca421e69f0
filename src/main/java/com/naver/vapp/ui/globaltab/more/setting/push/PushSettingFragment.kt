package com.naver.vapp.ui.globaltab.more.setting.push

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.navigation.navigateSafely
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.databinding.FragmentTitleBarBinding
import com.naver.vapp.model.AdTermsAgreementStatus
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.push.PushDeviceUtil
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PushSettingFragment : Hilt_PushSettingFragment(R.layout.E4) {
	private val adapter: GroupAdapter<GroupieViewHolder> by lazy {
		GroupAdapter()
	}

	private val viewModel: PushSettingViewModel by viewModels()

	private lateinit var titleBarBinding: FragmentTitleBarBinding

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		titleBarBinding = dataBinding as FragmentTitleBarBinding
		initTitleBar()
		initObserver()
		// The first load passes needNotify as false. Only a later setting change refreshes with
		// notification.
		refreshList()
	}

	private fun initTitleBar() {
		titleBarBinding.apply {
			title.setTitle(getString(R.string.yG))
			title.setBackBtnClickListener {
				popBackStackOnce()
			}

			recyclerView.adapter = adapter
			recyclerView.layoutManager = LinearLayoutManager(requireContext())
			recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.Wc))

			pullToRefresh.setEnabled(false)
		}
	}

	private fun initObserver() {
		viewModel.apply {
			// distinctUntilChanged skips an adapter diff when an equal list is emitted again.
			items.distinctUntilChanged().observe(viewLifecycleOwner) {
				adapter.update(it)
			}
			settingChangedEvent.observe(viewLifecycleOwner) {
				refreshItems(force = true)
			}
			receiveNotiChangedEvent.observe(viewLifecycleOwner) {
				// With no network the change is rolled back: the toggle is flipped back and only
				// its row is redrawn. A negative position means there is no row to redraw.
				if (!NetworkUtil.getInstance().isNetworkAvailable()) {
					VDialogHelper.createNotifyDialog(activity)
					val position = toggleTagItem()
					if (position >= 0) {
						adapter.notifyItemChanged(position)
					}
				} else {
					if (LoginManager.getAdTermsAgreement() == AdTermsAgreementStatus.AGREE) {
						showResetDialog()
					} else {
						requestAdTermsAgreement(requireContext(), true)
					}
				}
			}
			androidSettingsEvent.observe(viewLifecycleOwner) {
				VDialogBuilder(requireContext())
					.setTitleRes(R.string.pG)
					.setMessageWrapperRes(R.string.oG)
					.setCancelable(true)
					.setPositiveButton(R.string.iG) { dialog: DialogInterface, which: Int ->
						dialog.dismiss()
						// Marked pending before leaving the app so that onResume can check, on
						// return, whether notifications were really turned on.
						resetPending = true
						PushDeviceUtil.openNotificationSettings(requireContext())
					}
					.setNegativeButton(R.string.K6) { dialog: DialogInterface, which: Int ->
						dialog.dismiss()
					}
					.show()
			}

			tokenUpdateEvent.observe(viewLifecycleOwner) {
				if (!NetworkUtil.getInstance().isNetworkAvailable()) {
					VDialogHelper.createNotifyDialog(activity)
				} else {
					requestResetPushSetting(requireContext())
				}
			}
			resetting.observe(viewLifecycleOwner) { isLoading ->
				titleBarBinding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
			}

			messageEvent.observe(viewLifecycleOwner) {
				ToastUtil.showShortResourceToast(requireContext(), it)
			}

			adTermsEvent.observe(viewLifecycleOwner) { agree ->
				VDialogHelper.showAgreementDateDialog(activity, agree)
				// Redraws every row so that switches tied to the ad terms state reflect the new
				// agreement.
				adapter.notifyDataSetChanged()
			}

			adTermsErrorEvent.observe(viewLifecycleOwner) {
				VDialogHelper.showErrorDialog(activity)
				// Redraws every row so that switches revert after a failed agreement request.
				adapter.notifyDataSetChanged()
			}
		}
	}

	private fun refreshList(force: Boolean = false) {
		viewModel.refreshItems(force = force)
	}

	private fun showResetDialog() {
		val dialog = VDialogBuilder(activity)
			.setCancelable(true)
			.setCancelOnTouchOutside(true)
			.setMessageWrapperRes(R.string.Tr)
			.setNegativeButton(R.string.K6) { dialog: DialogInterface, which: Int ->
				dialog.dismiss()
				// A cancelled reset dialog undoes the user's toggle so the switch again shows the
				// stored state.
				val position = viewModel.toggleTagItem()
				if (position >= 0) {
					adapter.notifyItemChanged(position)
				}
			}
			.setPositiveButton(R.string.GA) { dialog: DialogInterface, which: Int ->
				dialog.dismiss()
				viewModel.requestAdTermsAgreement(requireContext(), false)
			}
			.create()
		// Showing a dialog after the host window has closed throws BadTokenException, which is
		// dropped here.
		try {
			dialog.show()
		} catch (ignored: WindowManager.BadTokenException) {
			// Occur if the context's window is closed.
		}
	}

	override fun onResume() {
		super.onResume()

		// The flag is cleared before checking so that a later resume does not repeat the
		// navigation.
		if (viewModel.resetPending) {
			viewModel.resetPending = false
			context?.let {
				if (!PushDeviceUtil.isNotificationEnabled(it)) {
					// Runs only when the user came back from the system settings with
					// notifications still off. It goes to the settings destination with the
					// refresh flag set.
					findNavController().navigateSafely(R.id.P1, bundleOf("SettingsFragment.key_refresh" to true))
				}
			}
		}
	}
}
