package tv.vlive.ui.error;

import android.graphics.Color;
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

import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.base.theme.FanshipColorTheme;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Shown when the user follows no channels; the button opens the channel list.
 */
public class NoFollowshipException extends UIException {

    @Override
    public void handle(FragmentManager fm, @IdRes int host, boolean isDark) {
        try {
            Fragment fragment = new Fragment();
            Bundle args = new Bundle();
            args.putBoolean("Key_Is_Dark_Mode", isDark);
            fragment.setArguments(args);
            fm.beginTransaction()
                    .replace(host, fragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            LogManager.error("FragmentTransactionError", "NoFollowshipException.handle", e);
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
            // Always light theme here even though isDark is read in onCreate.
            binding.setTheme(new FanshipColorTheme(false));
            binding.descText.setText(R.string.feed_followingzero_explain);
            binding.actionText.setText(R.string.follow);
            // Hard-coded colors override whatever the color theme binding sets for the button.
            binding.actionText.setTextColor(Color.parseColor("#00c6d3"));
            binding.actionText.setBackgroundColor(Color.parseColor("#f1f1f4"));
            binding.actionText.setOnClickListener(view -> openChannelList());
            return binding.getRoot();
        }

        /**
         * 버튼 클릭한 경우
         */
        private void openChannelList() {
            // Navigation happens before the analytics call, so a failure while pushing skips the
            // log.
            Screen.ChannelList.pushPlain(getActivity());
            AnalyticsLogger.getInstance().logFollowButtonClick();
        }
    }
}
