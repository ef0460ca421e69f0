package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.databinding.FragmentEmptyPostErrorBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Shows the empty-post layout with only the dark-mode theme and no extra message.
 */
public class EmptyPostException extends UIException {

    @Override
    public void handle(FragmentManager fragmentManager, @IdRes int containerId, boolean isDarkMode) {
        // Failures during the transaction are logged, not rethrown.
        try {
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(Fragment.Key_Is_Dark_Mode, isDarkMode);
            fragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        } catch (Exception ex) {
            LogManager.error("FragmentTransactionError", "NoPostException.handle", ex);
        }
    }

    public static class Fragment extends RxFragment {

        private static final String Key_Is_Dark_Mode = "Key_Is_Dark_Mode";
        private boolean darkMode = false;

        private FragmentEmptyPostErrorBinding binding;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Missing arguments keep the light theme.
            if (getArguments() == null) {
                return;
            }
            darkMode = getArguments().getBoolean(Key_Is_Dark_Mode);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentEmptyPostErrorBinding.inflate(inflater, container, false);
            binding.setColorTheme(new FanshipColorTheme(darkMode));
            return binding.getRoot();
        }
    }
}
