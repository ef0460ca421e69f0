package com.naver.vapp.ui.login;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.naver.vapp.R;
import com.naver.vapp.base.navigation.NavigatorKt;
import com.naver.vapp.base.util.Keyboard;
import com.naver.vapp.base.widget.BaseFragment;
import com.naver.vapp.base.widget.BaseFragmentKt;
import com.naver.vapp.base.widget.VProgressDialog;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.FragmentSendResetPasswordMailBinding;
import com.naver.vapp.model.auth.UserAuthPasswordReset;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.extension.TextViewExtentionsKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Screen that takes an email address and requests a password reset mail, then navigates away once
 * the result dialog is confirmed or dismissed.
 */
public class LoginSendPasswordResetMailFragment extends BaseFragment {

    public FragmentSendResetPasswordMailBinding binding;

    public VProgressDialog progressDialog;

    // Rx
    public CompositeDisposable disposables = new CompositeDisposable();

    public Runnable hideErrorRunnable = null;

    public LoginSendPasswordResetMailFragment() {
        super(R.layout.n4);
    }

    @Override
    public void onDestroy() {
        // Disposing the pending request keeps its callbacks from touching the binding after the
        // fragment is gone.
        disposables.dispose();

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getActivity() != null) {
            Keyboard.hideKeyboardFromActivity(getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = (FragmentSendResetPasswordMailBinding) getBinding();

        binding.titleBar.setTitle(R.string.pL);
        binding.titleBar.setButtonText(R.string.EI, clickListener);
        binding.titleBar.setBackBtnClickListener(clickListener);

        binding.emailInput.editText.addTextChangedListener(textWatcher);
        binding.emailInput.editText.setOnEditorActionListener(this::onEditorAction);
        binding.emailInput.editText.setHint(R.string.bL);
        binding.emailInput.clearButton.setOnClickListener(clickListener);

        // Input is capped at 50 characters.
        TextViewExtentionsKt.setMaxLength(binding.emailInput.editText, 50);

        binding.setFragment(this);

        // update send button
        updateSendButtonState();
    }

    // EditText editor action handler
    private boolean onEditorAction(TextView textView, int actionId, @SuppressWarnings("unused") KeyEvent keyEvent) {
        // action next / done / go
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            // With an empty field the action is not consumed, so the keyboard stays open and the
            // default IME handling runs.
            if (textView.getEditableText().length() > 0) {
                Keyboard.hideKeyboardFromActivity(getActivity());
                binding.titleBar.getButton().requestFocus();

                return true;
            }
        }
        return false;
    }

    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            binding.emailInput.clearButton.setVisibility(binding.emailInput.editText.length() > 0 ? View.VISIBLE : View.GONE);

            updateSendButtonState();
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.titleBar.getBackButton()) {
                Keyboard.hideKeyboardFromActivity(getActivity());
                popBackStackOnce();
            } else if (v == binding.emailInput.clearButton) {
                binding.emailInput.editText.setText("");
            } else if (v == binding.titleBar.getButton()) {
                Keyboard.hideKeyboardFromActivity(getActivity());
                sendPasswordResetMail();
            }
        }
    };

    private void updateSendButtonState() {
        // The send button is enabled only for non-empty input; the email format is checked later,
        // when sending.
        binding.titleBar.getButton().setEnabled(binding.emailInput.editText.length() > 0);
    }

    @SuppressLint("CheckResult")
    private void sendPasswordResetMail() {
        final String email = binding.emailInput.editText.getText().toString().trim();

        if (!StringUtils.isValidEmail(email)) {
            showErrorMessage(getString(R.string.sg));
            return;
        }

        showProgressDialog();

        disposables.add(ApiManager.from(getContext())
                .getContentCompatService()
                .postAuthSendPasswordResetMail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handlePasswordResetResponse(email, response), this::handlePasswordResetError));
    }

    private void handlePasswordResetResponse(final String email, VApi.AuthResponse response) throws Exception {
        if (response.isSuccess() && ((UserAuthPasswordReset) response.data).isSuccess()) {
            // An unregistered address shows the same "sent" dialog as a real send, so the screen
            // does not reveal which emails have accounts.
            if (((UserAuthPasswordReset) response.data).isSent() || ((UserAuthPasswordReset) response.data).isNotRegisteredEmail()) {
                if (((UserAuthPasswordReset) response.data).isNotRegisteredEmail()) {
                    LogManager.debug("AUTH", "Not registered email address" + email);
                }

                showResultDialog(email);
            } else {
                showErrorMessage(getString(R.string.rh));
            }
        } else {
            showErrorMessage(getString(R.string.rh));
        }

        // Dismissed on every path, including server-side failures, so the non-cancelable dialog
        // cannot stay on screen.
        dismissProgressDialog();
    }

    private void handlePasswordResetError(Throwable throwable) throws Exception {
        showErrorMessage(getString(R.string.rh));

        dismissProgressDialog();
    }

    private void showErrorMessage(final String message) {
        binding.resultText.setText(message);
        binding.resultText.setVisibility(View.VISIBLE);

        // A pending hide is cancelled first, so each new error stays visible for a full 3000 ms
        // instead of vanishing early.
        if (null != hideErrorRunnable) {
            binding.resultText.removeCallbacks(hideErrorRunnable);
            hideErrorRunnable = null;
        }

        hideErrorRunnable = () -> hideErrorMessage();
        binding.resultText.postDelayed(hideErrorRunnable, 3000);
    }

    private void hideErrorMessage() {
        hideErrorRunnable = null;
        binding.resultText.setVisibility(View.GONE);
    }

    private void showProgressDialog() {
        // Only one progress dialog at a time; repeated sends reuse the one already showing.
        if (null != progressDialog) {
            return;
        }

        progressDialog = new VProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(this::onProgressDialogDismissed);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (null == progressDialog) {
            return;
        }

        progressDialog.dismiss();
    }

    private void onProgressDialogDismissed(DialogInterface dialogInterface) {
        // Clearing the field only on dismiss lets the next request open a new dialog.
        progressDialog = null;
    }

    public void showResultDialog(String email) {
        VDialogBuilder dialog = new VDialogBuilder(getActivity());

        final String emailInfo = email + "\n";
        final String emailMessage = getString(R.string.ZK);

        dialog.setTitleRes(R.string.aL)
                .setMessageWrapper(emailInfo + emailMessage)
                .setMessageRes(R.string.YK)
                .setPositiveButton(R.string.GA, this::onResetConfirmClicked)
                .setOnDismissListener(this::onResetDialogDismissed)
                .show();
    }

    private void onResetConfirmClicked(DialogInterface dialogInterface, int i) {
        // Dismissing here also triggers onResetDialogDismissed, so navigation can be requested
        // twice; safeNavigate2 is used for both calls.
        dialogInterface.dismiss();

        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.Lx, true).build();
        NavigatorKt.safeNavigate2With(NavHostFragment.findNavController(this), R.id.Lx, null, navOptions);
    }

    private void onResetDialogDismissed(DialogInterface dialogInterface) {
        dialogInterface.dismiss();

        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.Lx, true).build();
        NavigatorKt.safeNavigate2With(NavHostFragment.findNavController(this), R.id.Lx, null, navOptions);
    }

    public void onViewClick(View view) {
        clickListener.onClick(view);
    }
}
