package tv.vlive.ui.error;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Empty notification center screen with message only; icon and button are hidden.
 */
public class NoNotificationException extends UIException {
    @Override
    public void handle(FragmentManager fm, int host, boolean isDark) {
        try {
            Fragment fragment = new Fragment();
            Bundle args = new Bundle();
            args.putBoolean("Key_Is_Dark_Mode", isDark);
            fragment.setArguments(args);
            fm.beginTransaction()
                    .replace(host, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            // The log label names NoPostException, so logs from this class read as that one.
            LogManager.error("FragmentTransactionError", "NoPostException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {
        private FragmentErrorNormalErrorBinding binding;
        private boolean isDark = false;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                isDark = getArguments().getBoolean("Key_Is_Dark_Mode");
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);
            binding.setTheme(new FanshipColorTheme(isDark));
            binding.tvContent.setText(getString(R.string.noti_center_none));
            // Text size is set in dip, so it does not follow the user's font scale setting.
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F);
            binding.tvTitle.setVisibility(View.GONE);
            binding.button.setVisibility(View.GONE);
            return binding.getRoot();
        }
    }
}
