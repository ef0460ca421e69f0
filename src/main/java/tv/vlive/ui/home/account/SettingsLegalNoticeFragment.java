package tv.vlive.ui.home.account;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.databinding.ViewSettingsLegalNoticeBinding;
import com.naver.vapp.utils.AssetUtil;

import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;

public class SettingsLegalNoticeFragment extends HomeFragment {

    private static final String LICENSE_FILE_NAME = "20200612_License_NAVER_VLive_Android.txt";

    private ViewSettingsLegalNoticeBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewSettingsLegalNoticeBinding.inflate(inflater, container, false);
        // Opened as the first screen of a modal, the page shows close instead of back; both run
        // the same back action.
        if (getActivity() instanceof ModalActivity && getFragmentManager().getBackStackEntryCount() == 1) {
            binding.backImageView.setVisibility(View.GONE);
            binding.closeImageView.setVisibility(View.VISIBLE);
        } else {
            binding.backImageView.setVisibility(View.VISIBLE);
            binding.closeImageView.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.noticeText.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.backImageView.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
        binding.closeImageView.setOnClickListener(v -> Screen.onBackPressed(getActivity()));

        // Show the loading view first, then read and show the license text after a short delay.
        new Handler(getActivity().getMainLooper()).postDelayed(() -> {
            // Reads the asset on the main thread inside the delayed task, after the loading view
            // has been drawn.
            String text = AssetUtil.readAsset(getActivity(), LICENSE_FILE_NAME, "UTF-8");
            binding.noticeText.setText(text);
            binding.noticeText.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        }, 200L);
    }
}
