package tv.vlive.login;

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
import com.naver.vapp.auth.LoginListener;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.LoginResult;
import com.naver.vapp.databinding.FragmentLoginByEmailBinding;
import com.naver.vapp.ui.widget.VProgressDialog;

import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.util.Keyboard;

public class LoginByEmailFragment extends HomeFragment {

  FragmentLoginByEmailBinding binding;

  /**
   * Shared by both fields; login is enabled only when both are non-empty.
   */
  TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      binding.emailInput.background.setActivated(binding.emailInput.editText.length() > 0);
      binding.emailInput.clearButton.setVisibility(binding.emailInput.editText.length() > 0 ? View.VISIBLE : View.GONE);
      binding.passwordInput.background.setActivated(binding.passwordInput.editText.length() > 0);
      binding.passwordInput.clearButton.setVisibility(binding.passwordInput.editText.length() > 0 ? View.VISIBLE : View.GONE);
      binding.titleArea.button.setEnabled(binding.emailInput.editText.length() > 0 && binding.passwordInput.editText.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

  VProgressDialog progressDialog;
  Runnable hideErrorRunnable;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = FragmentLoginByEmailBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.titleArea.back.setOnClickListener(clickListener);
    binding.emailInput.editText.addTextChangedListener(textWatcher);
    binding.passwordInput.editText.addTextChangedListener(textWatcher);
    binding.setFragment(this);
    binding.emailInput.editText.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Next, Done and Go all move to the password field, but only when an email has been
            // entered; otherwise the IME's default handling applies.
            if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO) {
              if (v.getEditableText().length() > 0) {
                binding.passwordInput.editText.requestFocus();
                return true;
              } else {
                return false;
              }
            }
            return false;
          }
        });
    binding.passwordInput.editText.setOnEditorActionListener(
        new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO) {
              // A non-empty password hides the keyboard and focuses the button; it does not log in
              // by itself.
              if (v.getEditableText().length() > 0) {
                Keyboard.hideActivityKeyboard(getActivity());
                binding.titleArea.button.requestFocus();
                return true;
              } else {
                return false;
              }
            }
            return false;
          }
        });
  }

  private void showProgress() {
    // Only one dialog at a time; repeated taps do not stack dialogs.
    if (progressDialog != null) {
      return;
    }
    progressDialog = new VProgressDialog(getActivity());
    progressDialog.setCancelable(false);
    progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {

      }
    });
    progressDialog.show();
  }

  private void showError(String error) {
    binding.resultText.setText(error);
    binding.resultText.setVisibility(View.VISIBLE);
    // Cancels the pending hide so a new error stays up for its own full 3 seconds.
    if (hideErrorRunnable != null) {
      binding.resultText.removeCallbacks(hideErrorRunnable);
      hideErrorRunnable = null;
    }
    hideErrorRunnable = new Runnable() {
      @Override
      public void run() {
        hideErrorRunnable = null;
        binding.resultText.setVisibility(View.GONE);
      }
    };
    int DELAY = 3000;
    binding.resultText.postDelayed(hideErrorRunnable, DELAY);
  }

  private void hideProgress() {
    if (progressDialog == null) {
      return;
    }
    // The field is cleared after dismissing, so later attempts show a new dialog.
    progressDialog.dismiss();
    progressDialog = null;
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    if (!visible) {
      Keyboard.hideActivityKeyboard(getActivity());
    }
  }

  View.OnClickListener clickListener =
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (v == binding.titleArea.back) {
            Keyboard.hideActivityKeyboard(getActivity());
            getFragmentManager().popBackStack();
          } else if (v == binding.resetPasswordView) {
            Keyboard.hideActivityKeyboard(getActivity());
            Screen.ResetPassword.pushPlain(getActivity());
          } else if (v == binding.emailInput.clearButton) {
            binding.emailInput.editText.setText("");
          } else if (v == binding.passwordInput.clearButton) {
            binding.passwordInput.editText.setText("");
          } else if (v == binding.titleArea.button) {
            Keyboard.hideActivityKeyboard(getActivity());
            login();
          }
        }
      };

  /**
   * Entry point for clicks routed through data binding; see setFragment above.
   */
  public void handleClick(View view) {
    clickListener.onClick(view);
  }

  private void login() {
    // Only the email is trimmed; the password is sent as typed.
    String email = binding.emailInput.editText.getText().toString().trim();
    if (!StringUtils.isEmail(email)) {
      showError(getString(R.string.email_invalid));
      return;
    }
    showProgress();
    Editable password = binding.passwordInput.editText.getText();
    LoginManager.loginWithId(getActivity(), email, password.toString(),
        new LoginListener() {
          @Override
          public void onLoginResult(LoginResult result) {
            hideProgress();
            // The callback may arrive after the user has left; result handling is skipped once the
            // activity is gone or finishing, though the progress dialog is still dismissed.
            if (getActivity() == null || getActivity().isFinishing()) {
              return;
            }
            if (result.getType() == LoginResult.ResultType.SUCCESS) {
              getActivity().finish();
            } else {
              showError(result.getMessage());
            }
          }
        });
  }
}
