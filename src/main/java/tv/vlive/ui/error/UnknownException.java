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
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;
import tv.vlive.ui.home.HomeFragment;

/**
 * Fallback error screen with a retry button that removes itself.
 */
public class UnknownException extends UIException {

    @Override
    public void handle(FragmentManager fragmentManager, @IdRes int containerId, boolean isDarkMode) {
        try {
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("Key_Is_Dark_Mode", isDarkMode);
            fragment.setArguments(bundle);
            // Not added to the back stack, unlike the no-result screens, so removal goes through
            // the retry button or clear.
            fragmentManager
                    .beginTransaction()
                    .replace(containerId, fragment)
                    .commit();
        } catch (Exception e) {
            // A commit after state is saved throws; the error is logged and no screen is shown.
            LogManager.error("FragmentTransactionError", "UnknownException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {

        private FragmentErrorOneButtonBinding binding;
        private boolean isDarkMode = false;

        /**
         * Lets a HomeFragment parent prepare its selection again before this screen is removed.
         */
        private void removeFragment() {
            if (getParentFragment() instanceof HomeFragment) {
                ((HomeFragment) getParentFragment()).onPrepareSelect();
            }
            // Uses the manager that added this fragment, which is the parent's child manager when
            // nested.
            getFragmentManager()
                    .beginTransaction()
                    .remove(this)
                    .commit();

        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Missing arguments leave the light theme.
            if(getArguments() != null) {
                this.isDarkMode = getArguments().getBoolean("Key_Is_Dark_Mode");
            }

        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
            binding.setTheme(new FanshipColorTheme(isDarkMode));

            binding.descText.setText(R.string.error_temporary);
            binding.actionText.setText(R.string.retry);
            // Retry only hides this screen; the caller reloads, for example through
            // onPrepareSelect.
            binding.actionText.setOnClickListener(v -> removeFragment());

            return binding.getRoot();
        }


    }
}
