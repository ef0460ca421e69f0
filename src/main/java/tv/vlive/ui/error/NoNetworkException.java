package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;
import tv.vlive.ui.home.HomeFragment;

/**
 * No-network screen; it is not added to the back stack, so back skips it and a retry removes it
 * directly.
 */
public class NoNetworkException extends UIException {

    @Override
    public void handle(FragmentManager fm, @IdRes int host, boolean isDark) {
        try {
            Fragment fragment = new Fragment();
            Bundle args = new Bundle();
            args.putBoolean("Key_Is_Dark_Mode", isDark);
            fragment.setArguments(args);
            fm.beginTransaction()
                    .replace(host, fragment)
                    .commit();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "NoNetworkException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {
        private FragmentErrorOneButtonBinding binding;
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
            binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
            binding.setTheme(new FanshipColorTheme(isDark));
            binding.descText.setText(R.string.no_network_connection);
            binding.actionText.setText(R.string.retry);
            binding.actionText.setOnClickListener(view -> retryConnection());
            return binding.getRoot();
        }

        private void retryConnection() {
            // While still offline, only a toast is shown and the screen stays.
            if (!NetworkUtil.isNetworkAvailable()) {
                Toast.makeText(getContext(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only a HomeFragment parent is told to reload; other hosts just get the screen
            // removed.
            if (getParentFragment() instanceof HomeFragment) {
                ((HomeFragment) getParentFragment()).onPrepareSelect();
            }
            // getFragmentManager is null after detach, so a late click throws here.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
