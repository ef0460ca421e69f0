package com.naver.vapp.ui.successive.essential;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.naver.vapp.R;
import com.naver.vapp.base.navigation.NavigatorKt;
import com.naver.vapp.databinding.FragmentEssentialBinding;
import com.naver.vapp.model.auth.UserAuthResult;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

/**
 * Entry screen for required information; the successive job progresses only after
 * authentication passes, and is cancelled on back or close.
 */
@AndroidEntryPoint
public class EssentialFragment extends Hilt_EssentialFragment {
    private FragmentEssentialBinding binding;
    private EssentialViewModel viewModel;

    private boolean isLoading = false;

    public EssentialFragment() {
        super(R.layout.p2);
    }

    private void initialize() {
        viewModel = new ViewModelProvider(this).get(EssentialViewModel.class);
        binding.setFragment(this);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getAuthStatusEvent().observe(getViewLifecycleOwner(), this::onAuthStatus);
        viewModel.getMessageEvent().observe(getViewLifecycleOwner(),
                message -> Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Reloads the user info each time the screen becomes visible; the view model drops calls made
     * while one is running.
     */
    private void loadData() {
        viewModel.updateUserInfo(userInfo -> {
            if (userInfo != null) {
                binding.setDataBinder(new EssentialDataBinder(requireContext(), false));
            }
            return Unit.INSTANCE;
        });
    }

    public void onEmailClick() {
        NavigatorKt.safeNavigate2With(NavHostFragment.findNavController(this), R.id.ok, null, null);
    }

    public void onContinueClick() {
        // The identity check runs only for Korea; other regions succeed at once.
        viewModel.checkAuthStatus(requireContext());
    }

    private void onAuthStatus(UserAuthResult.AuthStatus authStatus) {
        // PARENT_AUTH pushes the parent consent screen, SELF_AUTH and OK
        // finish with success, and any other status keeps the user here.
        switch (authStatus) {
            case PARENT_AUTH:
                // Pushed over this screen, so back on the parent screen returns here instead of
                // closing the job.
                Bundle args = new Bundle();
                args.putBoolean("jobCloseInSuccessiveJobActivity", false);
                NavigatorKt.safeNavigate2With(NavHostFragment.findNavController(this), R.id.qk, args, null);
                break;
            case SELF_AUTH:
            case OK:
                handleResult(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        binding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.getRoot().setEnabled(!isLoading);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getBinding();
        initialize();
    }

    public void onBackClick() {
        handleResult(false);
    }

    public void onBirthdayClick() {
        NavigatorKt.safeNavigate2With(NavHostFragment.findNavController(this), R.id.Pi, null, null);
    }
}
