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
 * Empty chart screen; handle ignores isDark and the fragment always uses the light theme.
 */
public class NoChartDataException extends UIException {
    @Override
    public void handle(FragmentManager fm, @IdRes int host, boolean isDark) {
        try {
            fm.beginTransaction()
                    .replace(host, new Fragment())
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "NoChartDataException.handle", e);
        }
    }

    public static class Fragment extends RxFragment {
        private FragmentErrorOneButtonBinding binding;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorOneButtonBinding.inflate(inflater, container, false);
            binding.setTheme(new FanshipColorTheme(false));
            binding.descText.setText(R.string.no_match_data);
            // GONE removes the button and its space, leaving only the message.
            binding.actionText.setVisibility(View.GONE);
            return binding.getRoot();
        }
    }
}
