package tv.vlive.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.ActivityLoginBinding;
import com.naver.vapp.ui.common.BaseActivity;
import com.navercorp.vlive.uisupport.utils.RxBus;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.ActivityResultEvent;
import tv.vlive.ui.home.HomeLazyRequest;
import tv.vlive.ui.home.navigation.Pier;

public class LoginActivity extends BaseActivity {
  ActivityLoginBinding binding;

  /**
   * Pairs with the slide-in in onCreate so the screen slides back down.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.hold, R.anim.slide_out_down);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwards results to the bus first so fragments listening there see them.
    RxBus.get(this).send(new ActivityResultEvent(requestCode, resultCode, data));
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // Records whether we were already finishing, so the cancel side effects run only when this
    // back press actually closes the activity.
    boolean finishing = isFinishing();
    super.onBackPressed();
    if (isFinishing() && !finishing) {
      LoginManager.notifyLoginCancelled();
      AnalyticsLogger.getInstance().sendLoginCancel();
      HomeLazyRequest.INSTANCE.request(null);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The base class may already have finished the activity; skip building the UI in that case.
    if (isFinishing()) {
      return;
    }
    
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

    pier = Pier.builder(this, getSupportFragmentManager())
        .addBoat(0, binding.rootLayout, new SnsLoginFragment())
        .buildAndSelect(0);

    overridePendingTransition(R.anim.slide_in_up, R.anim.hold);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Avoids logging a screen view for an activity that is closing.
    if (isFinishing()) {
      return;
    }
    AnalyticsLogger.sendScreen("Login");
  }

  public void onLogout() {
    pier.startCurrent();
  }
}
