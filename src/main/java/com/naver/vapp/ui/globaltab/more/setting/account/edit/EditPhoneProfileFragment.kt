package com.naver.vapp.ui.globaltab.more.setting.account.edit

import android.os.Bundle
import android.view.View
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.manager.LoginManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class EditPhoneProfileFragment : Hilt_EditPhoneProfileFragment() {
    private val disposables = CompositeDisposable()

    override fun popBackStackOnce(): Boolean {
        // Cleared before leaving so a pending agreement event is not replayed when this screen or
        // another opens again.
        globalViewModel.profileObject.agreementEvent.clear()
        // Refreshes the stored authentication info on the way out, since edits made here can
        // change it.
        LoginManager.fetchAuthenticationInfo(requireContext())
        return super.popBackStackOnce()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When personal terms still need agreeing, view setup waits for the agreement result; a
        // refusal or error pops the screen without ever running the base setup.
        if (globalViewModel.profileObject.needsPersonalTermsAgree()) {
            disposables.add(
                globalViewModel.profileObject
                    .agreePersonalTerms(requireActivity())
                    .subscribe(
                        { super.onViewCreated(view, savedInstanceState) },
                        { popBackStackOnce() }
                    )
            )
        } else {
            super.onViewCreated(view, savedInstanceState)
        }
        // Registered on both paths, so back press always goes through the override above.
        addBackPressCallback {
            popBackStackOnce()
        }
    }
}
