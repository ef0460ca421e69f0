package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorOneButtonBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Shows a "no upcoming" screen in the error container; without a button, only Back leaves it.
 */
public class UpcomingNoResultException extends UIException {
    @Override
    public void handle(FragmentManager fragmentManager, @IdRes int containerId, boolean isDarkMode) {
        try {
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            // Passed through arguments so the flag survives fragment re-creation.
            bundle.putBoolean("Key_Is_Dark_Mode", isDarkMode);
            fragment.setArguments(bundle);
            fragmentManager
                    .beginTransaction()
                    .replace(containerId, fragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            // A commit after state is saved throws; the error is logged and no screen is shown.
            LogManager.error("FragmentTransactionError", "UpcomingNoResultException.handle", e);
        }
    }


    public static class Fragment extends RxFragment {

        private FragmentErrorOneButtonBinding binding;
        private boolean isDarkMode = false;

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
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
            binding.setTheme(new FanshipColorTheme(isDarkMode));

            binding.descText.setText(R.string.no_upcoming);
            // No action is offered for an empty list.
            binding.actionText.setVisibility(View.GONE);

            return binding.getRoot();
        }

    }
}
