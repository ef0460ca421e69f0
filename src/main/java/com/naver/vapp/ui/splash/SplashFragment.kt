package com.naver.vapp.ui.splash

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.ba.BALogManager
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentSplashBinding
import com.naver.vapp.shared.V
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.HelpUrlUtils
import com.naver.vapp.shared.util.NetworkUtil

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class SplashFragment @Inject constructor() : Hilt_SplashFragment(R.layout.fragment_splash) {

    private lateinit var binding: FragmentSplashBinding

    @Inject
    lateinit var navigator: Navigator
    private val viewModel by viewModels<SplashViewModel>()
    private var dialog: Dialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set view data binding
        binding = getBinding()
        observeViewModel()
        setupUi()
    }

    override fun onRestoreStatusBar(window: Window) {
        setStatusBarColor(window, ContextCompat.getColor(requireContext(), R.color.splash_status_bar))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
    }

    private fun observeViewModel() {
        // Any navigation event ends the splash: the global model is told first, then the country
        // is updated and the init log sent, and only then is the splash popped off the back stack.
        viewModel.navigation.observe(viewLifecycleOwner) {
            globalViewModel.updateInitState()
            BALogManager.getOrCreateInstance().updateCountry(requireContext())
            logAppInit()
            findNavController().popBackStack()
        }
        // The progress value is read as an error code, not a percentage, and every emitted value
        // opens a dialog.
        viewModel.progress.observe(viewLifecycleOwner) {
            handleError(it)
        }
    }

    private fun handleError(error: Int) {
        // Codes 0 and 4 show the error dialog with the code in its text, 3 asks to retry, 99
        // points to the device time settings, and any other code opens the help dialog.
        when (error) {
            0 -> showErrorDialog(error)
            3 -> showRetryDialog()
            99 -> showTimeSettingDialog()
            4 -> showErrorDialog(error)
            else -> showHelpDialog()
        }
    }

    private fun showRetryDialog() {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Retry here moves on to the detail destination rather than rerunning
                    // initialization; every other button falls through to the network dialog.
                    findNavController().safeNavigate2(R.id.action_splash_to_detail)
                }
                else -> {
                    showNetworkDialog()
                }
            }
        }
        VDialogBuilder(requireActivity())
            .setTitleRes(R.string.retry_dialog_title)
            .setMessageWrapperRes(R.string.retry_dialog_message)
            .setPositiveButton(R.string.retry_dialog_positive, listener)
            .setNegativeButton(R.string.retry_dialog_negative, listener)
            .setCancelOnTouchOutside(false)
            .setCancelable(false)
            .show()
    }

    private fun logAppInit() {
        // The preference flag is set only after both events are sent, so they are logged once per
        // install unless an exception escapes before the flag is written.
        if (!V.Preference.appInitLogPassed.get(context)) {
            BALog()
                .setSceneId("appinit")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("appinit")
                .putExtra("has_authinfo", if (LoginManager.isLoggedIn()) "true" else "false")
                .saveAndSend()

            // The installer lookup can throw, and a failure there must not stop the flag from
            // being saved.
            try {
                context?.packageName?.let {
                    val installStore = context?.packageManager?.getInstallerPackageName(it)
                    BALog()
                        .setSceneId("appinit")
                        .setAction(BAAction.OCCUR)
                        .setClassifier("getsourcestore")
                        .putExtra("sourcestore", installStore)
                        .saveAndSend()
                }
            } catch (e: Exception) {
                // do nothing
            }

            V.Preference.appInitLogPassed.set(context, true)
        }
    }

    private fun setupUi() {
        // Back on the splash finishes the whole activity, and the callback is tied to the view
        // lifecycle so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { requireActivity().finish() }
        if (V.Build.isDebug) {
            // run debug button when debug mode
            (binding.root as? ViewGroup)?.let {
                it.addView(Button(requireContext()).apply {
                    text = "Debug Setting"
                    setOnClickListener {
                        getNavigator().mainController?.safeNavigate2(R.id.debug_setting)
                    }
                })
            }
        }
        // Start initialization only after the observers are registered in onViewCreated, so no
        // emitted result is missed.
        viewModel.initialize()
    }

    private fun showNetworkDialog() {
        // While a dialog is already showing and the fragment is below STARTED, do nothing rather
        // than replace it.
        if (dialog != null && !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        // Dismiss any earlier dialog before creating a new one so that only one splash dialog is
        // ever tracked.
        dialog?.dismiss()
        dialog = null

        dialog = VDialogHelper.showCustomDialog(requireActivity(),
            R.string.network_error_message,
            R.string.network_error_close,
            R.string.retry, Runnable {
            // Clear the reference inside each action so a later call does not treat the closed
            // dialog as still showing.
            dialog = null
            requireActivity().finish()
        }, Runnable {
            dialog = null
            if (NetworkUtil.getInstance().isNetworkAvailable()) {
                viewModel.initialize()
            } else {
                // If the network is still down, show this dialog again instead of retrying
                // initialization.
                showNetworkDialog()
            }
        })

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    private fun showHelpDialog() {
        val helpDialog = VDialogBuilder(requireActivity())
            .setMessageWrapperRes(R.string.help_dialog_message)
            .setPositiveButton(R.string.help,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    val url: String = HelpUrlUtils.getHelpUrl()
                    navigator.openWebView(url)
                })
            .setNegativeButton(R.string.retry, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                viewModel.initialize()
            })
            .setOnCancelListener {
                it.dismiss()
                requireActivity().finish()
            }.create()
        helpDialog.setCanceledOnTouchOutside(false)
        helpDialog.show()
    }

    private fun showErrorDialog(step: Int) {
        if (dialog != null && !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        dialog?.dismiss()
        dialog = null
        // With no network a generic action dialog is used; otherwise the message carries the step
        // code, for example "...\n(Error Code : 4)".
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            dialog = VDialogHelper.showActionDialog(requireActivity(),
                R.string.retry,
                Runnable {
                    dialog = null
                    viewModel.initialize()
                },
                Runnable {
                    dialog = null
                    requireActivity().finish()
                })
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.show()
        } else {
            dialog = VDialogBuilder(requireActivity()).apply {
                setMessageWrapper(
                    String.format(
                        Locale.getDefault(),
                        "%s\n(Error Code : %d)",
                        getString(R.string.error_message),
                        step
                    )
                )
                setPositiveButton(R.string.retry,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        this@SplashFragment.dialog = null
                        viewModel.initialize()
                    })
                setNegativeButton(R.string.exit,
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        this@SplashFragment.dialog = null
                        requireActivity().finish()
                    })
                setOnCancelListener {
                    it.dismiss()
                    // Inside apply, dialog refers to the fragment's field, so this clears the
                    // tracked reference.
                    dialog = null
                    requireActivity().finish()
                }
            }.create()
            dialog?.setCanceledOnTouchOutside(false)
            // show can throw BadTokenException once the activity window is gone, and here that
            // error is ignored.
            try {
                dialog?.show()
            } catch (e: WindowManager.BadTokenException) {
                // nothing
            }
        }
    }

    private fun showTimeSettingDialog() {
        val timeSettingDialog = VDialogBuilder(requireActivity())
            .setMessageWrapperRes(R.string.time_setting_message)
            .setPositiveButton(
                R.string.time_setting,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    try {
                        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                        // The activity finishes right after the settings screen opens, and it also
                        // finishes if no activity can handle the intent.
                        startActivity(intent)
                        requireActivity().finish()
                    } catch (e: Exception) {
                        requireActivity().finish()
                    }
                }).setOnCancelListener {
                requireActivity().finish()
            }
            .create()

        try {
            timeSettingDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            LogManager.error("SplashFragment", "showTimeSettingException dialog error:" + e.message, e)
        }
    }
}
