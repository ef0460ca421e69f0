package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.iab.helper.IabHelper;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Shows a retry screen asking the user to sign in to Google Play.
 */
public class GooglePlayLoginException extends UIException {
  @Override
  public void handle(FragmentManager fragmentManager, @IdRes int containerId, boolean isDarkMode) {
    try {
      GooglePlayLoginException.Fragment fragment = new GooglePlayLoginException.Fragment();
      fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    } catch (Exception ex) {
      LogManager.error("FragmentTransactionError", "GooglePlayLoginException.handle", ex);
    }
  }

  public static class Fragment extends RxFragment {

    /**
     * Static, so it is shared by every instance and stays set for the life of the process.
     */
    private static boolean loginHandled;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      FragmentErrorOneButtonBinding binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
      binding.setTheme(new FanshipColorTheme(false));
      binding.descText.setText(R.string.coin_google_login_alert);
      binding.actionText.setText(R.string.retry);
      binding.actionText.setOnClickListener((view) -> {
        checkGoogleLogin();
      });
      return binding.getRoot();
    }

    private void checkGoogleLogin() {
      // Uses whichever activity is current when the button is pressed, not this fragment's host.
      IabHelper iabHelper = IabHelper.create(ActivityUtils.getCurrentActivity(), 0);
      iabHelper.startSetup(result -> {
        // The flag makes the first successful setup restart the app once, even after repeated
        // retries.
        if (result.isSuccess() && !loginHandled) {
          loginHandled = true;
          VApplication.restart();
        }
      });
    }
  }
}
