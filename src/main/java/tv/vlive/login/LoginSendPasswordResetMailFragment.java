/*
 * Shows a screen that takes an email address and asks the server to send a password-reset mail.
 * The text watcher turns the title-bar send button on while the field is non-empty. Back, clear
 * and send clicks all go through one listener, which the layout also reaches through handleClick
 * once setFragment is called. requestPasswordReset checks the address format, shows a progress
 * dialog and makes the call off the main thread. A sent mail or an unregistered address opens a
 * dialog that ends in LoginActivity.onLogout; any other outcome shows a temporary error for three
 * seconds.
 */
package tv.vlive.login;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.naver.support.util.StringUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.FragmentSendResetPasswordMailBinding;
import com.naver.vapp.ui.widget.VProgressDialog;
import com.naver.vapp.utils.LogManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.application.ApiManager;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.util.Keyboard;

public class LoginSendPasswordResetMailFragment extends HomeFragment {

    /**
     * Set in onCreateView; the listeners and error display all read views through it.
     */
    FragmentSendResetPasswordMailBinding binding;
    /**
     * Created on the first showProgress call; while it is non-null, showProgress creates no other
     * dialog.
     */
    VProgressDialog progressDialog;
    /**
     * Holds the pending runnable that hides resultText, so that a newer error can cancel the older
     * timer.
     */
    Runnable errorHideTask;

    TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A non-empty field activates the background, shows the clear button and enables the
            // send button, and an empty field reverses all three.
            binding.emailInput.background.setActivated(binding.emailInput.editText.length() > 0);
            binding.emailInput.clearButton.setVisibility(binding.emailInput.editText.length() > 0 ? View.VISIBLE : View.GONE);
            binding.titleBar.getButton().setEnabled(binding.emailInput.editText.length() > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views are told apart by identity against the bound views.
            if (v == binding.titleBar.getBackButton()) {
                Keyboard.hideActivityKeyboard(getActivity());
                getFragmentManager().popBackStack();

            } else if (v == binding.emailInput.clearButton) {
                binding.emailInput.editText.setText("");

            } else if (v == binding.titleBar.getButton()) {
                Keyboard.hideActivityKeyboard(getActivity());
                requestPasswordReset();
            }
        }
    };

    private void showProgress() {
        // The dialog cannot be cancelled, so it stays up until the request callback dismisses it.
        if (progressDialog != null) return;
        progressDialog = new VProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog == null) return;

        progressDialog.dismiss();
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Hiding the fragment also hides the soft keyboard, so it does not stay open over the next
        // screen.
        if (!isVisibleToUser) {
            Keyboard.hideActivityKeyboard(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is not attached to container here, because the fragment framework attaches the
        // returned view itself.
        binding = FragmentSendResetPasswordMailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.getBackButton().setOnClickListener(clickListener);
        binding.emailInput.editText.addTextChangedListener(emailWatcher);
        binding.emailInput.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next, Done or Go with non-empty text only hides the keyboard and moves focus to
                // the send button, consuming the event; it does not send. Empty text returns false
                // and keeps the default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_GO) {
                    if (v.getEditableText().length() > 0) {
                        Keyboard.hideActivityKeyboard(getActivity());
                        binding.titleBar.getButton().requestFocus();
                        return true;
                    }
                }
                return false;
            }
        });
        // Gives the layout's click bindings access to this fragment's handleClick.
        binding.setFragment(this);
    }

    @SuppressLint("CheckResult")
    private void requestPasswordReset() {
        String email = binding.emailInput.editText.getText().toString().trim();
        if (!StringUtils.isEmail(email)) {
            showErrorMessage(getString(R.string.email_invalid));
            return;
        }
        showProgress();
        ApiManager.from(getContext())
                .getContentService()
                .postAuthSendPasswordResetMail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifecycle().destroyEvents())
                .subscribe(response -> {
                    // A transport failure or an unsuccessful payload shows the temporary error. A
                    // sent mail and an unregistered address both lead to the same sent dialog, and
                    // only the latter is logged.
                    if (!response.isSuccess() || !response.data.isSuccess()) {
                        showErrorMessage(getString(R.string.error_temporary));
                    } else if (response.data.isSent()
                            || response.data.isNotRegisteredEmail()) {
                        if (response.data.isNotRegisteredEmail()) {
                            LogManager.info("AUTH", "Not registered email address" + email);
                        }
                        showEmailSentDialog(email);
                    } else {
                        showErrorMessage(getString(R.string.error_temporary));
                    }
                    // The progress dialog is dismissed after every branch, in the error callback
                    // as well.
                    dismissProgress();
                }, throwable -> {
                    showErrorMessage(getString(R.string.error_temporary));
                    dismissProgress();
                });
    }

    /**
     * OK and cancel both dismiss and call onLogout; the cast needs the host activity to be a
     * LoginActivity.
     */
    public void showEmailSentDialog(String email) {
        new VDialogBuilder(getActivity())
                .setTitle(R.string.secondary_email_sent_title)
                .setMessage((CharSequence) (email + "\n" + getString(R.string.secondary_email_sent_explalin)))
                .setSubMessage(R.string.secondary_email_sent_explain_2)
                .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((LoginActivity) getActivity()).onLogout();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        ((LoginActivity) getActivity()).onLogout();
                    }
                })
                .show();
    }

    /**
     * Entry point for clicks bound in the layout; it reuses the same listener as the code-set
     * handlers.
     */
    public void handleClick(View view) {
        clickListener.onClick(view);
    }

    /**
     * Each call cancels the earlier hide timer before posting a new one, so every message stays a
     * full 3000 ms. An error at 0 ms and another at 2000 ms hide the text at 5000 ms.
     */
    private void showErrorMessage(String message) {
        binding.resultText.setText(message);
        binding.resultText.setVisibility(View.VISIBLE);
        if (errorHideTask != null) {
            binding.resultText.removeCallbacks(errorHideTask);
            errorHideTask = null;
        }
        errorHideTask = new Runnable() {
            @Override
            public void run() {
                errorHideTask = null;
                binding.resultText.setVisibility(View.GONE);
            }
        };
        binding.resultText.postDelayed(errorHideTask, 3000);
    }
}
