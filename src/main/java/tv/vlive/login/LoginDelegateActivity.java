package tv.vlive.login;

import android.os.Bundle;
import android.util.Log;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginListener;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.LoginResult;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;

/**
 * Headless login flow that publishes a result code through LoginDelegateService and then finishes.
 */
public class LoginDelegateActivity extends BaseActivity {
  private static final String TAG = LoginDelegateActivity.class.getSimpleName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login_delegate);

    startLogin();
  }

  /**
   * Code 0 means success and carries the current token.
   */
  private void onLoginSuccess() {
    LoginDelegateService.publishLoginResult(LoginDelegateActivity.this, 0,
        LoginManager.getNeoIdToken());
    finish();
  }

  private void finishWithResult(int result) {
    LoginDelegateService.publishLoginResult(LoginDelegateActivity.this, result, null);
    finish();
  }

  private void startLoginActivity() {
    Log.v(TAG, "startLoginActivity");
    // After the login UI: logged in is success, otherwise -1; the cancel path reports -2.
    LoginManager.loginThenOrCancel(this,
        new Runnable() {
          @Override
          public void run() {
            if (LoginManager.isLoggedIn()) {
              onLoginSuccess();
            } else {
              finishWithResult(-1);
            }
          }
        },
        new Runnable() {
          @Override
          public void run() {
            finishWithResult(-2);
          }
        });
  }

  private void startLogin() {
    Log.v(TAG, "startLogin");

    // No network is reported as -6 before any login is attempted.
    if (!NetworkUtil.isNetworkAvailable()) {
      finishWithResult(-6);
      return;
    }
    if (LoginManager.isLoggedIn()) {
      // An existing session is re-verified; if verification leaves the user logged out, the full
      // login UI starts.
      LoginManager.verifyToken(
          this,
          new LoginListener() {
            @Override
            public void onLoginResult(LoginResult result) {
              if (LoginManager.isLoggedIn()) {
                onLoginSuccess();
              } else {
                startLoginActivity();
              }
            }
          });
    } else {
      startLoginActivity();
    }
  }

}
