package tv.vlive.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import com.naver.vapp.base.theme.FanshipColorTheme;

/**
 * Empty light stick list screen; handle passes the dark mode flag to the fragment as an argument.
 */
public class NoMyLightStickItemException extends UIException {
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
            LogManager.error("FragmentTransactionError", "NoMyLightStickItemException.handle", e);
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
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = FragmentErrorNormalErrorBinding.inflate(inflater, container, false);
            // root 설정
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Makes the root fill a RelativeLayout parent regardless of the container's layout
            // type.
            binding.getRoot().setLayoutParams(params);
            binding.setTheme(new FanshipColorTheme(isDark));
            binding.tvContent.setText(R.string.my_lightstick_empty);
            binding.button.setText(R.string.my_lightstick_empty_btn);
            binding.button.setOnClickListener(view -> openLightStickStore());

            return binding.getRoot();
        }

        private void openLightStickStore() {
            // The click is logged before opening the store's light stick tab.
            AnalyticsLogger.getInstance().logLightStickStoreClick();
            VStore.show(getContext(), Tab.Code.LIGHT_STICK);
        }
    }
}
