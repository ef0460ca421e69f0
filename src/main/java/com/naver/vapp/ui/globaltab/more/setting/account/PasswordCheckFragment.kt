package com.naver.vapp.ui.globaltab.more.setting.account

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.naver.vapp.R
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.FragmentPasswordCheckBinding
import com.naver.vapp.shared.api.exception.auth.EmailDuplicationException
import com.naver.vapp.shared.api.exception.auth.InputPasswordBirthdayException
import com.naver.vapp.shared.api.exception.auth.InputPasswordException
import com.naver.vapp.shared.api.exception.auth.InputPasswordSameEmailException
import com.naver.vapp.shared.api.exception.auth.PasswordDifferentException

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordCheckFragment : Hilt_PasswordCheckFragment(R.layout.A3) {
    companion object {
        const val REASON_BAN_WORD_EMAIL = "REASON_BAN_WORD_EMAIL"
        const val REASON_BAN_WORD_BIRTHDAY = "REASON_BAN_WORD_BIRTHDAY"
        const val REASON_ILLEGAL_COMBINATION = "REASON_ILLEGAL_COMBINATION"
        const val REASON_OVER_MAX_LENGTH = "REASON_OVER_MAX_LENGTH"
        const val REASON_UNDER_MIN_LENGTH = "REASON_UNDER_MIN_LENGTH"
        const val REASON_ONLY_NUMBER = "REASON_ONLY_NUMBER"
        const val REASON_OVER5_CONTIGUOUS_CHAR = "REASON_OVER5_CONTIGUOUS_CHAR"
        const val REASON_OVER5_REPEAT_CHAR = "REASON_OVER5_REPEAT_CHAR"
    }

    private lateinit var binding: FragmentPasswordCheckBinding
    private val passwordViewModelLazy = viewModels<PasswordCheckViewModel>()
    private val privacyViewModelLazy = viewModels<PrivacyViewModel>()

    inner class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return PasswordCharSequence(source)
        }
    }

    // Shows every character of the source as an asterisk.
    inner class PasswordCharSequence(private val source: CharSequence) : CharSequence {
        override val length: Int
            get() = source.length

        /**
         * Every index maps to '*', so the field shows one asterisk per typed character whatever
         * the platform's default mask character is.
         */
        override fun get(index: Int): Char = '*'

        /**
         * Sub-ranges return the real source characters rather than asterisks; only the per-index
         * get() is masked.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            source.subSequence(startIndex, endIndex)
    }

    private fun passwordCheckWatcher(text: EditText, clear: ImageView): TextWatcher =
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateClearButton(
                    text = text,
                    clear = clear,
                    password = s.toString()
                )
            }
        }

    private val errorEvent: Observer<Throwable>
        get() = Observer {
            showError(it)
        }

    private val successEvent: Observer<Unit>
        get() = Observer {
            showSuccessDialog()
        }

    private val completeEvent: Observer<Unit>
        get() = Observer {
            // The change event fires before passwordChecked is set to true, and both happen before
            // this screen is popped, so observers still see them if they react to the back stack
            // change.
            globalViewModel.accountSettingEvents().passwordChangedEvent().call()
            globalViewModel.accountSettingEvents().passwordChecked().value = true
            popBackStackOnce()
        }

    private fun setupViews() {
        binding.titleBar.apply {
            setTitle(R.string.EY)
            setBackBtnClickListener {
                Keyboard.hideKeyboardFromActivity(requireActivity())
                popBackStackOnce()
            }
            setButtonText(R.string.zJ) {
                Keyboard.hideKeyboardFromActivity(requireActivity())
                submitPassword()
            }
        }

        binding.password1.editText.apply {
            hint = getString(R.string.kL)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = AsteriskPasswordTransformationMethod()
        }
        binding.password1.editText.addTextChangedListener(
            passwordCheckWatcher(binding.password1.editText, binding.password1.clearButton)
        )

        binding.password2.editText.apply {
            hint = getString(R.string.lL)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = AsteriskPasswordTransformationMethod()
        }
        binding.password2.editText.addTextChangedListener(
            passwordCheckWatcher(binding.password2.editText, binding.password2.clearButton)
        )

        // Clearing with setText triggers the watcher, which hides the clear button and
        // re-evaluates the confirm button.
        binding.password1.clearButton.setOnClickListener { binding.password1.editText.setText("") }
        binding.password2.clearButton.setOnClickListener { binding.password2.editText.setText("") }

        // When no password is registered yet, an informational notice is shown in the same view
        // that later shows errors.
        if (getPasswordViewModel().hasNoPassword()) {
            binding.alertMessage.setText(R.string.oL)
            binding.alertMessage.setTextColor(ContextCompat.getColor(requireContext(), R.color.Vj))
            binding.alertMessage.isVisible = true
        }

        // This call sets the initial disabled state, because the text watchers only fire once
        // input changes.
        updateConfirmButton()
    }

    private fun observeViewModel() {
        getPasswordViewModel().loading.observe(viewLifecycleOwner) {
            binding.loadingView.isVisible = it
        }
        getPasswordViewModel().error.observe(viewLifecycleOwner, errorEvent)
        getPasswordViewModel().passwordCheckEvent.observe(viewLifecycleOwner, successEvent)
        getPasswordViewModel().deleteAuthEvent.observe(viewLifecycleOwner, completeEvent)
    }

    private fun updateClearButton(text: EditText, clear: ImageView, password: String?) {
        clear.isVisible = password.isNullOrEmpty().not()
        updateConfirmButton()
    }

    // The confirm button is enabled once both fields hold at least 8 characters.
    private fun updateConfirmButton() {
        // The text is read fresh from both fields on every call, so a change to either field
        // re-checks the pair together.
        val password1 = binding.password1.editText.text?.toString()
        val password2 = binding.password2.editText.text?.toString()
        // With 8 characters in one field and 7 in the other, the button stays disabled. Equal
        // content is not checked here; submitPassword compares the two fields.
        binding.titleBar.getButton().isEnabled =
            password1?.count()!! >= 8 && password2?.count()!! >= 8
    }

    private fun showError(throwable: Throwable?) {
        // The email-duplication case opens a dialog and returns early, so the alert message text
        // and color stay unchanged. Every other throwable, including unknown ones, falls through
        // to the generic message.
        when (throwable) {
            is EmailDuplicationException -> {
                showDuplicationDialog()
                return
            }
            is InputPasswordException -> {
                getString(R.string.gL)
            }
            is PasswordDifferentException -> {
                getString(R.string.hL)
            }
            is InputPasswordSameEmailException -> {
                getString(R.string.iL)
            }
            is InputPasswordBirthdayException -> {
                getString(R.string.jL)
            }
            else -> {
                getString(R.string.WP)
            }
        }.let {
            binding.alertMessage.text = it
        }
        // The error color is applied after the text so it replaces the color set in setupViews
        // when no password is registered.
        binding.alertMessage.setTextColor(ContextCompat.getColor(requireContext(), R.color.pd))
    }

    private fun submitPassword() {
        val password = binding.password1.editText.text.toString()
        val confirm = binding.password2.editText.text.toString()

        // A mismatch is reported locally with the same message the view model error path would
        // show, and no request is sent.
        if (password != confirm) {
            showError(PasswordDifferentException())
            return
        }

        getPasswordViewModel().checkPassword(requireContext(), password)
    }

    private fun showSuccessDialog() {
        // The registered flag is set as soon as registration succeeds, before the user dismisses
        // the dialog.
        globalViewModel.accountSettingEvents().passwordRegistered().value = true
        VDialogBuilder(activity)
            .setMessageWrapperRes(R.string.eL)
            .setCancelOnTouchOutside(false)
            .setPositiveButton(R.string.GA) { dialog, _ ->
                dialog.dismiss()
                popBackStackOnce()
            }
            .show()
    }

    private fun showDuplicationDialog() {
        VDialogBuilder(requireActivity())
            .setTitle(getString(R.string.Ig))
            .setMessageWrapper(getString(R.string.Gg))
            .setPositiveButton(R.string.Hg) { dialog, _ ->
                dialog.dismiss()
                // Confirming the duplication passes control back to the view model, whose later
                // result arrives through the same observers.
                getPasswordViewModel().deleteAuth(requireContext())
            }
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is taken from the base class after super.onViewCreated, so setupViews and
        // the observers can only run after this point.
        binding = super.getBinding() as FragmentPasswordCheckBinding
        setupViews()
        // The privacy agreement request runs after the views are set up. If it reports false, the
        // screen is popped instead of being left half usable.
        if (getPrivacyViewModel().needsPrivacyAgreement()) {
            getPrivacyViewModel().showPersonalTermsDialog(requireActivity()) {
                if (it.not()) {
                    popBackStackOnce()
                }
            }
        }
        // Observers bind to viewLifecycleOwner, so they are removed when the view is destroyed
        // even if the fragment stays alive.
        observeViewModel()
    }

    private fun getPasswordViewModel() = passwordViewModelLazy.value
    private fun getPrivacyViewModel() = privacyViewModelLazy.value
}
