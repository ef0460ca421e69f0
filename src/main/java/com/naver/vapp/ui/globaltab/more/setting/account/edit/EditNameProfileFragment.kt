package com.naver.vapp.ui.globaltab.more.setting.account.edit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.naver.vapp.R
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.databinding.FragmentEditNameProfileBinding
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.shared.util.PatternUtils
import com.naver.vapp.shared.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

@AndroidEntryPoint
class EditNameProfileFragment : Hilt_EditNameProfileFragment(R.layout.fragment_edit_name_profile) {
    private lateinit var binder: FragmentEditNameProfileBinding
    /**
     * Read once on first use; later comparisons use this snapshot, not the live personal info.
     */
    private val name: String by lazy { LoginManager.getPersonalInfo().name }
    /**
     * Cleared in onDestroy, which disposes pending save and terms requests.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder = dataBinding as FragmentEditNameProfileBinding
        binder.apply {
            titleBar.setTitle(R.string.profile_title_name)
            titleBar.setBackBtnClickListener { popBackStackOnce() }
            titleBar.setButtonText(R.string.save) { saveName() }
            editLayout.editText.apply {
                hint = getString(R.string.profile_hint_name)
                // Caps input at 50 characters; PatternUtils.isValidName still decides validity on
                // save.
                filters = arrayOf(InputFilter.LengthFilter(50))
                setText(name)
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        updateButtonState()
                    }
                })
            }
            editLayout.clearButton.setOnClickListener {
                editLayout.editText.setText(null)
            }
            val descText = String.format(
                Locale.getDefault(), "%s\n%s",
                getString(R.string.profile_desc_name),
                getString(R.string.profile_desc_name_guideline)
            )
            desc.text = descText
        }

        addBackPressCallback { popBackStackOnce() }

        val isSelfAuthDone = globalViewModel.profileObject.isSelfAuthDone()
        val needPersonalTermsAgree = globalViewModel.profileObject.needsPersonalTermsAgree()
        // Self-authenticated names are read-only; otherwise the initial button state is computed
        // from the pre-filled text.
        if (isSelfAuthDone) {
            disableEditing()
        } else {
            updateButtonState()
        }
        // Runs regardless of the lock above; if the terms prompt fails or is refused, the screen
        // closes instead of allowing edits.
        if (needPersonalTermsAgree) {
            disposables.add(
                globalViewModel.profileObject.agreePersonalTerms(requireActivity())
                    .subscribe({
                        updateButtonState()
                    }, {
                        this.popBackStackOnce()
                    }))
        }
    }

    private fun saveName() {
        Keyboard.hideKeyboard(binder.editLayout.editText)
        val name = binder.editLayout.editText.text?.toString() ?: ""
        // Unchanged input skips the request and just leaves the screen, so saving the loaded name
        // is never sent to the server.
        if (this.name == name) {
            popBackStackOnce()
            return
        }
        if (!PatternUtils.isValidName(name)) {
            ToastUtil.showResourceToast(R.string.notify_input_name_length, Toast.LENGTH_SHORT).show()
            return
        }

        // The loading view stays up until the request finishes; both result paths hide it before
        // anything else.
        binder.loadingView.visibility = View.VISIBLE
        val apiManager = ApiManager.from(requireContext())
        val userService = apiManager.userService
        disposables.add(
            userService.putUserName(name, InfoUtils.localeString, InfoUtils.gcc)
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ response ->
                    binder.loadingView.visibility = View.GONE
                    ToastUtil.showShortResourceToast(requireContext(), R.string.profile_noti_register)
                    // Notifies listeners of profile changes before leaving, so the previous screen
                    // can refresh.
                    globalViewModel.profileObject.agreementEvent.clear()
                    popBackStackOnce()
                }) { e ->
                    binder.loadingView.visibility = View.GONE
                    LogManager.error(EditNameProfileFragment::class.java.simpleName, "putUserProfile name error", e)
                    ToastUtil.showShortResourceToast(requireContext(), R.string.toast_no_working_plz)
                }
        )
    }

    private fun updateButtonState() {
        // Once self-authentication is done the field stays locked, so this must not re-enable Save
        // after disableEditing has turned it off.
        if (globalViewModel.profileObject.isSelfAuthDone()) { // 인증데이터가 수신된후는 수정X
            return
        }
        if (binder.editLayout.editText.text.isNullOrEmpty()) {
            binder.editLayout.clearButton.visibility = View.GONE
            binder.titleBar.getButton().isEnabled = false
        } else {
            binder.editLayout.clearButton.visibility = View.VISIBLE
            // Save is enabled only when the text differs from the name loaded at start, so
            // re-typing the original name keeps it off.
            binder.titleBar.getButton().isEnabled = name != binder.editLayout.editText.text.toString()
        }
    }

    private fun disableEditing() {
        binder.titleBar.getButton().isEnabled = false
        binder.verifyView.visibility = View.VISIBLE
        binder.editLayout.editText.isEnabled = false
    }

    override fun popBackStackOnce(): Boolean {
        // Hides the keyboard on every exit path (back button, back press, save) before popping.
        Keyboard.hideKeyboardFromActivity(requireActivity())
        return super.popBackStackOnce()
    }
}
