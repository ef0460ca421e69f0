package com.naver.vapp.ui.successive.essential.parent

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate
import com.naver.vapp.base.widget.alertdialog.VDialogHelper
import com.naver.vapp.databinding.FragmentEssentialParentBinding
import com.naver.vapp.model.auth.UserAuthRequest
import com.naver.vapp.model.auth.UserAuthResult
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.ui.successive.essential.EssentialManager
import com.naver.vapp.ui.web.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EssentialParentFragment : Hilt_EssentialParentFragment(R.layout.s2) {

    private val navArgs: EssentialParentFragmentArgs by navArgs()
    private val viewModel: EssentialParentViewModel by viewModels()

    private var jobClose = false
    private var verified = false
    private var authRequested = false

    private lateinit var binding: FragmentEssentialParentBinding

    enum class Period(val months: Int) {
        ThreeMonths(3),
        SixMonths(6),
        OneYear(12),
        ThreeYears(36),
        Unknown(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The false fallback applies only if the key is absent, but toBundle always writes it, so
        // the value seen here is the args default of true unless the caller passed one.
        navArgs.toBundle()
            .getBoolean("jobCloseInSuccessiveJobActivity", false)
            .let { jobClose = it }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the auth web view refetches the result and
        // refreshes the verified state.
        viewModel.fetchAuthResult(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding() as FragmentEssentialParentBinding
        binding.setViewModel(viewModel)

        observeViewModel()
        setupClickListeners()

        if (jobClose) {
            binding.backImageView.visibility = View.GONE
            binding.closeImageView.visibility = View.VISIBLE
        } else {
            binding.backImageView.visibility = View.VISIBLE
            binding.closeImageView.visibility = View.GONE
        }

        // With jobClose, back acts like the close button and reports a negative result instead of
        // popping this screen.
        addBackPressCallback {
            if (jobClose) handleResult(false) else popBackStackOnce()
        }
    }

    private fun observeViewModel() {
        viewModel.authRequestEvent.observe(viewLifecycleOwner) { request ->
            requestAuth(request)
        }
        viewModel.authResultEvent.observe(viewLifecycleOwner) { result ->
            refreshByResult(result)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            VDialogHelper.showErrorDialog(activity)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            setLoadingView(loading)
        }
    }

    private fun setupClickListeners() {
        // Runs before any auth result arrives, so continue starts disabled because verified is
        // still false.
        updateVerifyState()

        binding.backImageView.setOnClickListener {
            popBackStackOnce()
        }

        binding.closeImageView.setOnClickListener {
            handleResult(false)
        }

        binding.selectLayout.setOnClickListener {
            navigateToNext()
        }

        binding.continueTextView.setOnClickListener {
            handleResult(true)
        }
    }

    private fun navigateToNext() {
        findNavController().safeNavigate(R.id.rk)
    }

    private fun refreshByResult(result: UserAuthResult) {
        // Any status other than OK, including a later failure, clears verified and disables
        // continue again.
        verified = result.authStatus == UserAuthResult.AuthStatus.OK
        updateVerifyState()
    }

    private fun requestAuth(request: UserAuthRequest) {
        findNavController().safeNavigate(
            resId = R.id.D60,
            args = WebViewFragment.createArgumentsWithOptions(request.authUrl, null, null, false)
        )
        // Set only after navigation is requested; nothing in this file reads it back.
        authRequested = true
    }

    private fun setLoadingView(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun updateVerifyState() {
        val typeOrigin = EssentialManager.getPeriod(activity)
        // Unknown has zero months and means no period is chosen; verify is dimmed to half alpha
        // and the period check is hidden.
        val enable = typeOrigin != Period.Unknown

        binding.verifyTextView.alpha = if (enable) 1F else 0.5F
        binding.verifyArrowImageView.alpha = if (enable) 1F else 0.5F
        binding.periodCheckLayout.visibility = if (enable) View.VISIBLE else View.GONE

        binding.verifyCheckLayout.visibility = if (verified) View.VISIBLE else View.GONE
        binding.verifyCheckTextView.visibility = if (verified) View.GONE else View.VISIBLE

        // Continue is the only path to a positive handleResult, so it stays enabled only once
        // verified.
        binding.continueTextView.isEnabled = verified
        // The colour strings are ARGB when eight hex digits are given, so the disabled text and
        // background are translucent.
        binding.continueTextView.setTextColor(Color.parseColor(if (verified) "#ffffff" else "#6646465a"))
        binding.continueTextView.setBackgroundColor(Color.parseColor(if (verified) "#8d54e6" else "#20000000"))
    }
}
