package tv.vlive.ui.home.account;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Account screen with a back-title layout; the content service is fetched in onCreate, before any
 * view is made.
 */
public class MyPostingFragment extends HomeFragment {
    private RxContent contentService;
    private FragmentBackTitleAccountBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentService = ApiManager.from(getActivity()).getContentService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
    }

    private void onBackClick(View v) {
        Screen.onBackPressed(getActivity());
    }

    /**
     * The back button is wired after the view exists, because the binding is created in
     * onCreateView.
     */
    private void bindListeners() {
        MyPostingFragment f = this;
        binding.titleLayout.backButton.setOnClickListener(v -> f.onBackClick(v));
    }
}
