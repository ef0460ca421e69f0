package com.naver.vapp.ui.successive.essential.email;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentEssentialEmailBinding;
import com.naver.vapp.model.PersonalInfoModel;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.ui.successive.essential.EssentialViewModel;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

/**
 * Essential info step that asks for an email address and sends the verification mail to it.
 */
@AndroidEntryPoint
public class EssentialEmailFragment extends Hilt_EssentialEmailFragment {

    private FragmentEssentialEmailBinding binding;
    private EssentialViewModel viewModel;

    public EssentialEmailFragment() {
        super(R.layout.r2);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = getBinding();
        viewModel = new ViewModelProvider(this).get(EssentialViewModel.class);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::setLoading);
        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                showResult(false, R.string.email_already_registered);
            }
        });

        PersonalInfoModel personalInfo = LoginManager.getPersonalInfo();
        if (personalInfo != null && !personalInfo.isEmailEmpty()) {
            binding.emailInput.editText.setText(personalInfo.getEmail());
        }
        binding.title.setBackBtnClickListener(v -> popBackStackOnce());
        binding.emailInput.clearButton.setOnClickListener(v -> binding.emailInput.editText.setText(""));
        binding.btnVerifyManually.setOnClickListener(v -> onVerifyClick());
    }

    /**
     * An empty or malformed address is reported on screen without a request.
     */
    public void onVerifyClick() {
        CharSequence email = binding.emailInput.editText.getText();
        if (!StringUtils.isValidEmail(email)) {
            showResult(false, R.string.invalid_email);
            return;
        }
        viewModel.requestEmailVerification(requireActivity(), email.toString(), sent -> {
            if (sent) {
                showResult(true, R.string.email_request_message);
            } else {
                showResult(false, R.string.email_invalid);
            }
            return Unit.INSTANCE;
        });
    }

    private void showResult(boolean success, int messageRes) {
        binding.errorHolder.setVisibility(success ? View.GONE : View.VISIBLE);
        binding.resultHolder.setVisibility(success ? View.VISIBLE : View.GONE);
        if (success) {
            binding.resultText.setText(messageRes);
        } else {
            binding.errorDesc.setText(messageRes);
        }
    }

    public void setLoading(boolean isLoading) {
        binding.loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.getRoot().setEnabled(!isLoading);
    }
}
