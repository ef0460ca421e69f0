package com.naver.vapp.ui.globaltab.more.setting.account.edit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.databinding.FragmentEditNicknameProfileBinding
import com.naver.vapp.model.v.VResponseModel
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.shared.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class EditNickNameProfileFragment : Hilt_EditNickNameProfileFragment(R.layout.fragment_edit_nickname_profile) {
    private lateinit var binder: FragmentEditNicknameProfileBinding
    /**
     * Read once on first use and held as the baseline for change checks; it may be null, which
     * never matches the field text.
     */
    private val nickName: String? by lazy { globalViewModel.profileObject.accessToken }
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder = dataBinding as FragmentEditNicknameProfileBinding
        binder.apply {
            titleBar.setTitle(R.string.profile_title_nick_name)
            titleBar.setBackBtnClickListener { popBackStackOnce() }
            titleBar.setButtonText(R.string.save) {
                saveNickName()
            }
            editLayout.editText.apply {
                hint = getString(R.string.profile_hint_nick)
                // Caps input at 30 characters.
                filters = arrayOf(InputFilter.LengthFilter(30))
                setText(nickName)
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        updateClearButtonAndSaveState()
                    }
                })
            }
            editLayout.clearButton.setOnClickListener { editLayout.editText.setText(null) }
        }

        addBackPressCallback { popBackStackOnce() }

        // Sets the initial button state for the pre-filled value, because setText ran before the
        // listener was attached.
        updateClearButtonAndSaveState()
        // Opens the keyboard right away, since the screen is only for typing the nickname.
        Keyboard.showKeyboard(binder.editLayout.editText)
    }

    private fun saveNickName() {
        Keyboard.hideKeyboard(binder.editLayout.editText)
        // Whitespace is trimmed before comparing and sending, so "  abc " is saved as "abc".
        val nickName = binder.editLayout.editText.text?.toString()?.trim() ?: ""
        // Matching the value loaded at start leaves without a request.
        if (this.nickName == nickName) {
            popBackStackOnce()
            return
        }
        binder.loadingView.visibility = View.VISIBLE
        val apiManager = ApiManager.from(requireContext())
        val userService = apiManager.userService
        disposables.add(
            userService.putUserNickName(nickName, InfoUtils.localeString, InfoUtils.gcc)
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ response ->
                    binder.loadingView.visibility = View.GONE
                    ToastUtil.showShortResourceToast(requireContext(), R.string.profile_noti_register)
                    globalViewModel.profileObject.agreementEvent.clear()
                    popBackStackOnce()
                }) { e ->
                    binder.loadingView.visibility = View.GONE
                    LogManager.error(EditNameProfileFragment::class.java.simpleName, "putUserProfile nickName error", e)
                    // A VApiException with the invalid-nickname code gets its own message; every
                    // other failure gets the generic one.
                    ToastUtil.showShortResourceToast(requireContext(), if (e is VApiException && e.code == VResponseModel.VCode.INVALID_NICKNAME.value) R.string.profile_error_not_allow_nick_name else R.string.toast_no_working_plz)
                }
        )
    }

    private fun updateClearButtonAndSaveState() {
        // Text made only of spaces counts as empty, hiding Clear and disabling Save.
        if (binder.editLayout.editText.text?.trim().isNullOrEmpty()) {
            binder.editLayout.clearButton.visibility = View.GONE
            binder.titleBar.getButton().isEnabled = false
        } else {
            binder.editLayout.clearButton.visibility = View.VISIBLE
            // This compares the untrimmed text, while saving compares the trimmed text, so " abc"
            // may enable Save yet still exit without a request when the stored value is "abc".
            binder.titleBar.getButton().isEnabled = nickName != binder.editLayout.editText.text.toString()
        }
    }

    /**
     * Hides the keyboard on every exit path before popping.
     */
    override fun popBackStackOnce(): Boolean {
        Keyboard.hideKeyboardFromActivity(requireActivity())
        return super.popBackStackOnce()
    }
}
