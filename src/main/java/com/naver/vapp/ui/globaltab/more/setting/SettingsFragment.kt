package com.naver.vapp.ui.globaltab.more.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentTitleBarBinding
import com.naver.vapp.shared.push.PushDeviceUtil
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.E4) {
  private lateinit var binder: FragmentTitleBarBinding

  private val adapter by lazy { GroupAdapter<GroupieViewHolder>() }
  private val viewModel: SettingsViewModel by viewModels()

  /**
   * 에러 UI 표현
   */
  private val uiExceptionExecutor: UIExceptionExecutor by lazy {
    // Lazy because binder is set only in onViewCreated; touching this earlier would hit an
    // uninitialized lateinit.
    UIExceptionExecutor(childFragmentManager, binder.accountErrorFragment)
  }

  private fun observeViewModel() {
    viewModel.itemList.observe(viewLifecycleOwner, Observer { items ->
      if (!items.isEmpty()) {
        // A non-empty list means the load succeeded, so any error screen still shown is dismissed.
        if (uiExceptionExecutor.uiException != null) {
          uiExceptionExecutor.dismiss()
        }
      }
      adapter.update(items)
    })
    viewModel.logoutEvent.observe(viewLifecycleOwner, Observer {
      VDialogHelper.showLoginDialog(requireActivity(), getNavigator())
    })
    viewModel.pushSettingsEvent.observe(viewLifecycleOwner, Observer {
      // Flags a return from system notification settings so onResume reloads the items.
      viewModel.loaded = true
      PushDeviceUtil.openNotificationSettings(requireContext())
    })
    viewModel.pipPermissionEvent.observe(viewLifecycleOwner, Observer {
      showPictureInPictureDialog()
    })
    globalViewModel.eventBusObject.refreshEvent.observe(viewLifecycleOwner, Observer {
      viewModel.requestData(true)
    })
    globalViewModel.eventBusObject.languageFilterEvent.observe(viewLifecycleOwner, Observer {
      viewModel.requestData(true)
    })
    viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
      uiExceptionExecutor.handleException(it)
    })
    // EventObserver delivers each reload event once, unlike the plain observers above.
    globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
      viewModel.requestData(true)
    })
  }

  private fun loadSettings(force: Boolean = false) {
    viewModel.requestData(force)
  }

  private fun showPictureInPictureDialog() {
    VDialogBuilder(requireActivity())
        .setMessageWrapperRes(R.string.wm)
        .setTitleRes(R.string.um)
        .setPositiveButton(R.string.GA) { dialog, _ ->
          startActivityForResult(
              Intent(
                  Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS,
                  Uri.parse("package:" + requireContext().packageName)
              ), 65
          )
          dialog.dismiss()
        }
        .setNegativeButton(R.string.K6) { dialog, _ ->
          dialog.dismiss()
          // Cancelling or dismissing also reloads so the settings rows match the current
          // permission state.
          viewModel.requestData(true)
        }
        .setOnCancelListener {
          viewModel.requestData(true)
        }
        .show()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 65) {
      viewModel.requestData(true)
      // Other screens are told PiP settings may have changed; the result code is ignored because
      // the user may toggle and back out.
      globalEvent.notifyPipSettingsChanged()
    }
  }

  override fun onResume() {
    super.onResume()
    // Reloads when the refresh argument is set or after returning from notification settings;
    // clearing loaded keeps later resumes from reloading again. The argument is never cleared, so
    // each resume reloads while it stays true.
    if (arguments?.getBoolean(KEY_REFRESH) == true || viewModel.loaded) {
      viewModel.loaded = false
      loadSettings(true)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binder = super.getBinding() as FragmentTitleBarBinding
    binder.containerLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.Wc))
    binder.title.setTitle(R.string.Ew)
    binder.title.setBackBtnClickListener { popBackStackOnce() }
    binder.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binder.recyclerView.adapter = adapter
    // Pull-to-refresh stays off; reloads come only from events and onResume.
    binder.pullToRefresh.isEnabled = false
    observeViewModel()
    // The first load is not forced, so data already in the view model is kept.
    loadSettings()
  }

  companion object {
    const val KEY_REFRESH = "SettingsFragment.key_refresh"

    @JvmStatic
    @BindingAdapter("activated")
    fun setImageActivated(imageView: ImageView, active: Boolean) {
      imageView.isActivated = active
    }

    /**
     * The settings check row shows its check icon through the activated state, like the other
     * check icons bound with setImageActivated.
     */
    @JvmStatic
    @BindingAdapter("checked")
    fun setChecked(imageView: ImageView, checked: Boolean) {
      imageView.isActivated = checked
    }

    @BindingAdapter("topDownMargin")
    fun setTopDownMargin(layout: ConstraintLayout, hasMargin: Boolean) {
      val params = (layout.layoutParams as? ViewGroup.MarginLayoutParams)
          ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      val margin = if (hasMargin) DimensionUtils.dpToPx(layout.context, 14f) else 0
      params.setMargins(params.leftMargin, margin, params.rightMargin, margin)
      layout.layoutParams = params
    }
  }
}
