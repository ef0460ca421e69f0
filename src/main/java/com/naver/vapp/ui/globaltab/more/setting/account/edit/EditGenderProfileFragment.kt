package com.naver.vapp.ui.globaltab.more.setting.account.edit

import android.os.Bundle
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.databinding.FragmentEditGenderProfileBinding
import com.naver.vapp.model.Gender
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.shared.util.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

@AndroidEntryPoint
class EditGenderProfileFragment : Hilt_EditGenderProfileFragment(R.layout.c2) {

    private lateinit var binder: FragmentEditGenderProfileBinding
    private var selectedGender: Gender? = null

    /**
     * Read once and cached for this fragment's life, so a later change to the stored gender is not
     * seen here.
     */
    private val genderLazy: Lazy<Gender?> = lazy { LoginManager.personalInfo.gender }

    private val disposables = CompositeDisposable()

    private fun bindClickListeners() {
        binder.maleButton.setOnClickListener(clickListener)
        binder.femaleButton.setOnClickListener(clickListener)
        binder.privateButton.setOnClickListener(clickListener)
        updateGenderButtons(getCurrentGender())
    }

    private fun saveGender() {
        // Saves only when a choice was made and it differs from the cached gender; anything else
        // simply closes the screen.
        if (getCurrentGender() != selectedGender && selectedGender != null) {
            binder.loadingProgress.visibility = View.VISIBLE
            val userService = ApiManager.from(requireContext()).userService
            // Held in disposables so onDestroy cancels a request that is still running.
            disposables.add(userService.putUserGender(
                selectedGender!!.name.toUpperCase(Locale.US),
                InfoUtils.localeString,
                InfoUtils.gcc
            ).subscribeOn(RxSchedulers.computationScheduler())
                .observeOn(RxSchedulers.mainScheduler())
                .subscribe( {
                // On success the profile observers are told to refresh before the screen closes,
                // so other screens show the new gender.
                binder.loadingProgress.visibility = View.GONE
                ToastUtil.showShortResourceToast(requireContext(), R.string.ZV)
                globalViewModel.profileObject.agreementEvent.clear()
                popBackStackOnce()
            },  { apiError ->
                binder.loadingProgress.visibility = View.GONE
                LogManager.error(EditNameProfileFragment::class.java.simpleName,
                    "putUserProfile gender error", apiError)
                ToastUtil.showShortResourceToast(requireContext(), R.string.rh)
            }))
        } else {
            popBackStackOnce()
        }
    }

    private val clickListener = View.OnClickListener { v ->
        selectedGender = when (v) {
            binder.maleButton -> Gender.MALE
            binder.femaleButton -> Gender.FEMALE
            else -> Gender.OTHER
        }
        updateGenderButtons(selectedGender)
        updateSaveButton()
    }

    private fun updateGenderButtons(gender: Gender?) {
        // With no gender stored and none chosen, no button is marked as active.
        gender?: return

        with(binder) {
            // All three are cleared first so exactly one button stays active.
            maleButton.isActivated = false
            femaleButton.isActivated = false
            privateButton.isActivated = false

            when (gender) {
                Gender.MALE -> maleButton.isActivated = true
                Gender.FEMALE -> femaleButton.isActivated = true
                Gender.OTHER -> privateButton.isActivated = true
                else -> {
                }
            }
        }
    }

    private fun updateSaveButton() {
        // Save is enabled only while the selection differs from the cached gender, which is also
        // the case while nothing has been chosen.
        binder.titleBar.getButton().isEnabled = getCurrentGender() != selectedGender
    }

    private fun getCurrentGender() : Gender? {
        return genderLazy.value
    }

    override fun popBackStackOnce(): Boolean {
        Keyboard.hideKeyboardFromActivity(requireActivity())

        return super.popBackStackOnce()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder = dataBinding as FragmentEditGenderProfileBinding
        with(binder.titleBar) {
            setTitle(R.string.nm)
            setBackBtnClickListener { popBackStackOnce() }
            setButtonText(R.string.zJ) { saveGender() }
        }

        // The screen can only be used once the personal terms are agreed; leave it otherwise.
        if (globalViewModel.profileObject.needsPersonalTermsAgree()) {
            disposables.add(globalViewModel.profileObject.agreePersonalTerms(requireActivity())
                .subscribe( { updateSaveButton() },
                    { popBackStackOnce() }))
        }

        bindClickListeners()
        updateSaveButton()
    }
}
