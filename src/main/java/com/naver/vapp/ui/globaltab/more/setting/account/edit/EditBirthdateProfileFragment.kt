package com.naver.vapp.ui.globaltab.more.setting.account.edit

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentEditBirthdateProfileBinding
import com.naver.vapp.model.AuthenticationForPurchase
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.globaltab.more.setting.account.ProfileArguments
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

@AndroidEntryPoint
class EditBirthdateProfileFragment : Hilt_EditBirthdateProfileFragment(R.layout.b2) {

    private val disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var binder: FragmentEditBirthdateProfileBinding

    private val birthday: String? by lazy {
        LoginManager.getPersonalInfo().birthday
    }

    private var selectedBirthdate: Long? = null
    private var authenticated: Boolean = false

    private fun lockVerifiedInput() {
        binder.titleBar.getButton().isEnabled = false
        binder.verifyLayout.visibility = View.VISIBLE

        binder.editLookLayout.editText.isEnabled = false
        binder.editLookLayout.editText.isClickable = false
        binder.editLookLayout.editText.isFocusable = false
    }

    private fun updateSaveButton() {
        // Once identity is verified or the account is authenticated, the save button is left as
        // setup disabled it; this method never re-enables it.
        if (globalViewModel.profileObject.isSelfAuthDone() || authenticated) {
            return
        }

        if (selectedBirthdate == null) {
            binder.editLookLayout.clearButton.visibility = View.GONE
            binder.titleBar.getButton().isEnabled = false
            return
        }

        // With no stored birthday, any picked date counts as a change.
        if (birthday.isNullOrEmpty()) {
            binder.editLookLayout.clearButton.visibility = View.VISIBLE
            binder.titleBar.getButton().isEnabled = true
            return
        }

        // Saving is only enabled when the picked date differs from the stored birthday
        if (isSameDate(birthday!!, selectedBirthdate!!)) {
            binder.editLookLayout.clearButton.visibility = View.VISIBLE
            binder.titleBar.getButton().isEnabled = false
        } else {
            binder.editLookLayout.clearButton.visibility = View.VISIBLE
            binder.titleBar.getButton().isEnabled = true
        }
    }

    private fun isSameDate(givenDate: String, selectedTime: Long): Boolean {
        val existingCal = Calendar.getInstance().apply { timeInMillis = ProfileArguments.parseBirthday(givenDate) }
        val selectedCal = Calendar.getInstance().apply { timeInMillis = selectedTime }

        // Only the calendar day is compared in the default time zone, so different times on the
        // same day count as equal.
        return existingCal.get(Calendar.YEAR) == selectedCal.get(Calendar.YEAR) &&
            existingCal.get(Calendar.MONTH) == selectedCal.get(Calendar.MONTH) &&
            existingCal.get(Calendar.DATE) == selectedCal.get(Calendar.DATE)
    }

    /**
     * Every picker selection funnels through here so the shown text and the save state stay in
     * sync with selectedBirthdate.
     */
    private fun applyBirthdate(timeInMillis: Long) {
        selectedBirthdate = timeInMillis
        binder.editLookLayout.editText.text = ProfileArguments.formatDate(requireContext(), selectedBirthdate!!)
        updateSaveButton()
    }

    private fun submitBirthday() {
        binder.loadingProgress.visibility = View.VISIBLE
        val apiManager = ApiManager.from(requireContext())
        val userService = apiManager.getUserService()

        // The API expects a full date-time string
        val putBirthdate = "${ProfileArguments.toDateString(selectedBirthdate!!)} 00:30:00"

        disposables.add(
            userService.putUserBirthday(putBirthdate, InfoUtils.localeString, InfoUtils.gcc)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(
                    {
                        binder.loadingProgress.visibility = View.GONE
                        ToastUtil.showShortResourceToast(requireContext(), R.string.ZV)
                        // Refreshing the agreement event lets other observers of the shared
                        // profile object see the update before this screen leaves.
                        globalViewModel.profileObject.agreementEvent.clear()
                        popBackStackOnce()
                    },
                    { throwable ->
                        binder.loadingProgress.visibility = View.GONE
                        // The log tag is taken from the name-edit fragment class, so these errors
                        // appear under that tag.
                        val tag = EditNameProfileFragment::class.java.simpleName
                        LogManager.error(tag, "putUserProfile birthday error", throwable)
                        ToastUtil.showShortTextToast(requireContext(), throwable.message)
                    },
                ),
        )
    }

    override fun onDestroy() {
        // Disposing here also cancels an in-flight save, so its callbacks never touch the binding
        // or context after destruction.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder = getBinding<FragmentEditBirthdateProfileBinding>()

        checkAuthentication()
        setupViews()

        addBackPressCallback {
            popBackStackOnce()
        }

        // Verification is read after setupViews, so a verified profile overrides whatever state
        // setup left on the input.
        val isVerified = globalViewModel.profileObject.isSelfAuthDone()
        val needsTermsConsent = globalViewModel.profileObject.needsPersonalTermsAgree()

        if (isVerified) {
            lockVerifiedInput()
        } else {
            updateSaveButton()
        }

        // If the personal-terms agreement is dismissed or fails, the screen closes instead of
        // allowing an edit without consent.
        if (needsTermsConsent) {
            val activity = requireActivity()
            disposables.add(
                globalViewModel.profileObject.agreePersonalTerms(activity)
                    .subscribe(
                        {
                            // After consent the save state is recomputed; it stays unchanged if
                            // the profile is verified or authenticated.
                            updateSaveButton()
                        },
                        {
                            popBackStackOnce()
                        }
                    )
            )
        }
    }

    private fun checkAuthentication() {
        val info = LoginManager.getPersonalInfo()
        // A null or NONE authentication type leaves the birthday editable.
        if (info != null && info.authenticatedType != null && info.authenticatedType != AuthenticationForPurchase.NONE) {
            authenticated = true
        }
    }

    private fun setupViews() {
        binder.titleBar.setTitle(R.string.a4)
        binder.titleBar.setBackBtnClickListener(View.OnClickListener {
            popBackStackOnce()
        })
        binder.titleBar.setButtonText(R.string.zJ) {
            submitBirthday()
        }

        binder.editLookLayout.editText.hint = getString(R.string.e4)
        binder.editLookLayout.editText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(50),
        )

        // The stored birthday is shown as text, but selectedBirthdate stays null, so saving is
        // disabled until a date is picked.
        birthday?.let {
            binder.editLookLayout.editText.text = ProfileArguments.formatBirthday(requireContext(), it)
        }

        binder.editLookLayout.editText.setOnClickListener {
            showDatePicker()
        }

        // Clearing only resets the local selection; the stored birthday is untouched until a save.
        binder.editLookLayout.clearButton.setOnClickListener {
            binder.editLookLayout.editText.text = null
            selectedBirthdate = null
            updateSaveButton()
        }

        // An authenticated birthday cannot be edited
        if (authenticated) {
            binder.editLookLayout.editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.ia))
            binder.titleBar.getButton().isActivated = false
            binder.titleBar.getButton().isEnabled = false
            binder.verifyLayout.visibility = View.VISIBLE
        }
    }

    private fun showDatePicker() {
        // Authenticated accounts never reach the picker, so selectedBirthdate stays null for them.
        if (authenticated) {
            return
        }

        LogManager.debug("EditBirthday", "showDatePicker")
        var milliseconds = selectedBirthdate ?: 0L

        // A selection of exactly 0L (the epoch instant) is treated as "no selection" and falls
        // back to the stored birthday.
        if (milliseconds == 0L && !birthday.isNullOrEmpty()) {
            milliseconds = ProfileArguments.parseBirthday(birthday!!)
        }

        val calendar = Calendar.getInstance()
        // With no selection and no stored birthday, the picker opens on today's date.
        if (milliseconds != 0L) {
            calendar.timeInMillis = milliseconds
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)

        val timePicker = DatePickerDialog(
            requireContext(),
            R.style.Y3,
            { _, year, month, dayOfMonth ->
                val selectedDate = Calendar.getInstance().apply {
                    set(year, month, dayOfMonth)
                }
                applyBirthdate(selectedDate.timeInMillis)
            },
            year,
            month,
            day,
        )

        // The picker range runs from 1 February 1900 to now, so a future birthdate cannot be
        // chosen.
        timePicker.datePicker.minDate = Calendar.getInstance().apply {
            set(1900, Calendar.FEBRUARY, 1)
        }.timeInMillis
        timePicker.datePicker.maxDate = Calendar.getInstance().timeInMillis
        timePicker.show()
    }
}
