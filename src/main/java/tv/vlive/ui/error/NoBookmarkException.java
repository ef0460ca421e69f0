package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Shows an empty-bookmark screen in place of the host container, themed by the caller's dark flag.
 */
public class NoBookmarkException extends UIException {
    @Override
    public void handle(FragmentManager fm, int host, boolean isDark) {
        try {
            Fragment fragment = new Fragment();
            Bundle args = new Bundle();
            args.putBoolean("Key_Is_Dark_Mode", isDark);
            fragment.setArguments(args);
            // commitAllowingStateLoss lets this run after the host saved state instead of
            // throwing; the swap can then be lost on restore.
            fm.beginTransaction()
                    .replace(host, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            // Any transaction failure is logged and swallowed, so the caller never sees it.
            LogManager.error("FragmentTransactionError", "NoBookmarkException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {
        private FragmentErrorOneButtonBinding binding;
        private boolean isDark = false;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // Missing arguments leave isDark false, giving the light theme.
                isDark = getArguments().getBoolean("Key_Is_Dark_Mode");
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
            binding.setTheme(new FanshipColorTheme(isDark));
            binding.descText.setText(R.string.save_list_empty);
            // INVISIBLE keeps the button's space in the layout, unlike GONE used by sibling
            // screens.
            binding.actionText.setVisibility(View.INVISIBLE);
            return binding.getRoot();
        }
    }
}
