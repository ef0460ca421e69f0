package com.naver.vapp.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.naver.vapp.R
import com.naver.vapp.base.auth.EmailLoginAuthWrapper
import com.naver.vapp.base.navigation.createSlideRightOptions
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.widget.VProgressDialog
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentLoginByEmailBinding
import com.naver.vapp.shared.auth.NeoIdIdProvier
import com.naver.vapp.shared.auth.SnsAuthWrapper
import com.naver.vapp.shared.extension.setMaxLength
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginByEmailFragment : Hilt_LoginByEmailFragment(R.layout.fragment_login_by_email) {

	private lateinit var binding: FragmentLoginByEmailBinding

	/**
	 * Scoped to the login graph's (Lx) back-stack entry, so the same instance is shared with the
	 * other screens of that graph and outlives this fragment.
	 */
	private val viewModel: SnsLoginGraphViewModel by navGraphViewModels(R.id.Lx) { defaultViewModelProviderFactory }

	private var pendingHideRunnable: Runnable? = null
	private var progressDialog: VProgressDialog? = null

	private val textWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

		// Both clear buttons and the login button are refreshed together because one watcher is
		// shared by the email and password fields.
		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			binding.emailInput.clearButton.visibility = if (binding.emailInput.editText.length() > 0) View.VISIBLE else View.GONE
			binding.passwordInput.clearButton.visibility = if (binding.passwordInput.editText.length() > 0) View.VISIBLE else View.GONE
			updateLoginButtonState()
		}

		override fun afterTextChanged(s: Editable) = Unit
	}

	private fun updateLoginButtonState() {
		binding.titleArea.button.isEnabled = binding.emailInput.editText.length() > 0 && binding.passwordInput.editText.length() > 0
	}

	private fun showResultMessage(message: String?) {
		binding.resultText.text = message
		binding.resultText.visibility = View.VISIBLE

		// Cancel any earlier hide so a message shown within three seconds of another is not hidden
		// early by the older timer.
		if (pendingHideRunnable != null) {
			binding.resultText.removeCallbacks(pendingHideRunnable)
			pendingHideRunnable = null
		}

		// Hide the message again after three seconds
		pendingHideRunnable = Runnable {
			// Cleared first so a later call does not try to remove a callback that has already
			// run.
			pendingHideRunnable = null
			binding.resultText.visibility = View.GONE
		}

		binding.resultText.postDelayed(pendingHideRunnable, 3000)
	}

	@SuppressLint("CheckResult")
	private fun attemptLogin() {
		// Trims every character up to and including space, so control characters at the ends are
		// dropped as well.
		val email = binding.emailInput.editText.text.toString().trim { it <= ' ' }
		if (!StringUtils.isValidEmail(email)) {
			showResultMessage(getString(R.string.invalid_email))
			return
		}

		showProgressDialog()

		val password = binding.passwordInput.editText.text

		EmailLoginAuthWrapper.getInstance()
			.loginWithEmail(
				activity,
				email,
				password.toString(),
				object : SnsAuthWrapper.SnsAuthListener {
					override fun onAuthResult(
						resultCode: Int,
						entity: SnsAuthWrapper.SnsAuthEntity,
					) {
						dismissProgressDialog()

						// The result can arrive after the user has left; touching the view or
						// navigation then would act on a detached fragment.
						if (activity == null || requireActivity().isFinishing) return

						// Zero is the only success code; any other value shows the listener's
						// error text and stops here.
						if (resultCode != 0) {
							showResultMessage(entity.errorMessage)
							return
						}

						LoginManager.fetchUserWithToken(
							activity,
							entity.providerToken,
							NeoIdIdProvier.EMAIL,
						).subscribe(
							{
								// Report back to whoever opened the login graph before leaving
								// this screen.
								viewModel.event.value = Unit
								popBackStackOnce()
							},
							{
								showResultMessage(it.message)
							}
						)
					}
				}
			)
	}

	private fun dismissProgressDialog() {
		progressDialog?.dismiss()
	}

	private fun showProgressDialog() {
		// Only one dialog at a time; repeated login taps while a request is running do not stack
		// dialogs.
		if (progressDialog != null) return

		progressDialog = VProgressDialog(activity).apply {
			setCancelable(false)
			// Clearing the field on dismiss lets the next showProgressDialog create a fresh
			// dialog.
			setOnDismissListener { progressDialog = null }
			show()
		}
	}

	private val clickListener = View.OnClickListener { v ->
		when (v) {
			binding.resetPasswordView -> {
				Keyboard.hideKeyboardFromActivity(activity)
				findNavController().safeNavigate2(
					R.id.action_to_next_step,
					null,
					createSlideRightOptions()
				)
			}
			binding.emailInput.clearButton -> binding.emailInput.editText.setText("")
			binding.passwordInput.clearButton -> binding.passwordInput.editText.setText("")
			binding.titleArea.button -> {
				Keyboard.hideKeyboardFromActivity(activity)
				attemptLogin()
			}
			binding.customerCenterButton -> navigator.openHelp()
			binding.aboutButton -> {
				findNavController().safeNavigate2(
					R.id.action_to_previous_step,
					null,
					createSlideRightOptions()
				)
			}
		}
	}

	/**
	 * Lets the layout's data binding route clicks through the same listener as the code-registered
	 * views.
	 */
	fun performClick(v: View?) {
		clickListener.onClick(v)
	}

	override fun onDetach() {
		super.onDetach()
		activity?.let { Keyboard.hideKeyboardFromActivity(it) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The binding must be assigned before the with block and updateLoginButtonState, which
		// both read it.
		binding = getBinding()
		with(binding) {
			titleArea.let {
				it.title.setText(R.string.email_login_title)
				it.back.visibility = View.VISIBLE
				it.back.setOnClickListener {
					Keyboard.hideKeyboardFromActivity(activity)
					popBackStackOnce()
				}
				it.button.setText(R.string.login)
				it.button.visibility = View.VISIBLE
				it.button.setOnClickListener(clickListener)
			}

			emailInput.let {
				it.editText.addTextChangedListener(textWatcher)
				it.editText.setHint(R.string.email_hint)
				// Input is capped at 50 characters.
				it.editText.setMaxLength(50)
			}

			passwordInput.let {
				it.editText.addTextChangedListener(textWatcher)
				it.editText.setHint(R.string.password_hint)
				it.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
			}

			this.fragment = this@LoginByEmailFragment

			emailInput.editText.setOnEditorActionListener { v, actionId, _ ->
				if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
					// An empty email keeps focus in place and returns false so the keyboard's
					// default action still applies.
					if (v.editableText.length > 0) {
						passwordInput.editText.requestFocus()
						true
					} else {
						false
					}
				} else {
					false
				}
			}

			passwordInput.editText.setOnEditorActionListener { v, actionId, _ ->
				if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
					// Moves focus to the login button instead of submitting, so the user still
					// taps it to log in.
					if (v.editableText.length > 0) {
						Keyboard.hideKeyboardFromActivity(activity)
						titleArea.button.requestFocus()
						true
					} else {
						false
					}
				} else {
					false
				}
			}

			emailInput.clearButton.setOnClickListener(clickListener)
			passwordInput.clearButton.setOnClickListener(clickListener)
		}

		// Sets the initial disabled state, because the watcher only runs once text changes.
		updateLoginButtonState()
	}
}
