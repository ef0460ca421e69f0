package tv.vlive.ui.error;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.fanship.FanshipColor;
import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Shows a login prompt; it is added to the back stack so it can be popped once login succeeds.
 */
public class LoginRequiredException extends UIException {
    @Override
    public void handle(FragmentManager fragmentManager, @IdRes int containerId, boolean isDarkMode) {
        try {
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(Fragment.Key_Is_Dark_Mode, isDarkMode);
            fragment.setArguments(bundle);
            // Back stack entry lets onResume remove this screen after login.
            fragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
        } catch (Exception ex) {
            LogManager.error("FragmentTransactionError", "LoginRequiredException.handle", ex);
        }
    }

    public static class Fragment extends RxFragment {

        private static final String Key_Is_Dark_Mode = "Key_Is_Dark_Mode";
        private boolean darkMode = false;

        private FragmentErrorOneButtonBinding binding;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() == null) {
                return;
            }
            darkMode = getArguments().getBoolean(Key_Is_Dark_Mode);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
            binding.setTheme(new FanshipColorTheme(darkMode));
            binding.descText.setText(R.string.add_following_description);
            binding.actionText.setText(R.string.login);
            binding.actionText.setOnClickListener(view -> startLogin());
            binding.actionText.setBackgroundColor(FanshipColor.getUpcomingTagColor(getActivity(), darkMode));
            binding.actionText.setTextColor(FanshipColor.getTextColor1(getActivity(), darkMode));
            return binding.getRoot();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (LoginManager.isLoggedIn()) {
                getFragmentManager().popBackStack();
            }
        }

        private void startLogin() {
            // A null follow-up runnable means nothing extra runs after login.
            LoginManager.loginThen((Activity) getActivity(), (Runnable) null);
            AnalyticsLogger.getEventLogger().sendLoginButtonClick();
        }
    }
}
