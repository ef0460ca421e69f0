package tv.vlive.ui.home.overlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLanguageFilterOverlayBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.disposables.Disposable;

import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.application.LocaleManager;
import tv.vlive.model.LanguageFilter;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.fanship.FanshipColorTheme;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.util.gson.GsonUtil;

/**
 * Shows the list of language filters inside the language filter overlay.
 */
public class LanguageFilterOverlayFragment extends RxFragment {

    // UI components

    private FragmentLanguageFilterOverlayBinding binding;
    private PresenterAdapter presenterAdapter;

    public FanshipColorTheme theme;
    public boolean useCelebComments;
    public boolean showOnPostTab;
    public boolean isDark;

    // Member variables

    private LanguageFilter selectedFilter;
    private Disposable lifecycleSubscription;

    @SuppressLint("ClickableViewAccessibility")
    private void setUpViews() {
        if (getActivity() == null) {
            return;
        }

        // Fallback used when the arguments are missing or cannot be parsed. Any exception in the
        // try block is swallowed, so fields assigned before the failure keep their new values,
        // later ones keep their defaults, and theme stays null if parsing fails first.
        LanguageFilter selectedFilter = LanguageFilterOverlay.commentAllFilter(getActivity());
        try {
            selectedFilter = GsonUtil.fromJson(getArguments().getString("LanguageFilter"),
                    LanguageFilter.class);
            useCelebComments = getArguments().getBoolean("UseCelebComments", false);
            showOnPostTab = getArguments().getBoolean("ShowOnPostTab", false);
            isDark = getArguments().getBoolean("IsDark", false);
            theme = new FanshipColorTheme(isDark);
        } catch (final Exception e) {}

        // The presenter filters below read this field every time a row is bound, so it must be
        // assigned before the adapter shows any item.
        this.selectedFilter = selectedFilter;

        // Initialize the adapter

        presenterAdapter = new PresenterAdapter();
        presenterAdapter.addPresenter(new EmptySpacePresenter());
        // The two filters are exact complements on code. Each LanguageFilter gets the "on" layout
        // if its code matches the selection and the "off" layout otherwise.
        presenterAdapter.addPresenter(new BindingPresenter(Filter.cls(LanguageFilter.class).when(i -> TextUtils.equals(i.code,
                this.selectedFilter.code)).set(), R.layout.view_overlay_country_on, this));
        presenterAdapter.addPresenter(new BindingPresenter(Filter.cls(LanguageFilter.class).when(i -> !TextUtils.equals(i.code,
                this.selectedFilter.code)).set(), R.layout.view_overlay_country_off, this));

        // Limit the height of the list

        this.binding.recyclerView.setMaxHeightPixel(DimenCalculator.dpToPxCached(376f));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.recyclerView.setAdapter(presenterAdapter);

        // Hide the overlay on any touch

        this.binding.getRoot().setOnTouchListener((view, event) -> {
            // Returning false leaves the touch unconsumed, so it still reaches the views
            // underneath. The cast assumes the host is an RxActivity.
            LanguageFilterOverlay.hideOverlay((RxActivity) getActivity());
            return false;
        });

        // Hide the overlay without animation on Activity onStop()

        if (getActivity() instanceof RxActivity) {
            // take(1) limits the hide to the first onStop. The subscription is disposed in
            // onDestroy so it cannot outlive the fragment.
            this.lifecycleSubscription = ((RxActivity) getActivity()).lifecycle()
                    .stops()
                    .take(1)
                    .subscribe(i -> LanguageFilterOverlay.hideOverlayNoAnimation((RxActivity) getActivity()), e ->
                            LogManager.error("LanguageFilterOverlay", "LanguageFilter onStop hide error", e));
        }
    }

    public void selectFilter(LanguageFilter selectedFilter) {
        LanguageFilterOverlay.hideOverlay((RxActivity) getActivity());

        // The comparison ignores case. Every code other than "celeb" is saved and applied to all
        // open activities.
        if (!"celeb".equalsIgnoreCase(selectedFilter.code)) {

            // Persist the chosen language filter

            V.Preference.LANGUAGE_FILTER.set(getActivity(), selectedFilter.code);

            // Notify every Activity since the setting applies to the whole app

            for (final Activity activity : ActivityUtils.getActivities()) {
                if (activity instanceof RxActivity) {
                    LanguageFilterOverlay.chooseFilter((RxActivity) activity, selectedFilter);
                }
            }
        } else if (getActivity() instanceof RxActivity) {

            // The 'celeb' filter is applied to the current Activity only

            LanguageFilterOverlay.chooseFilter((RxActivity) getActivity(), selectedFilter);
        }
    }

    private void populateFilters() {
        if (getActivity() == null) {
            return;
        }

        // Clearing first keeps a repeated call from adding the rows twice.
        presenterAdapter.clear();

        // Add the top overlay filters

        presenterAdapter.addObject(new EmptySpace(12f, FanshipColor.getBgColor2(getActivity(), isDark)));
        if (showOnPostTab) {
            presenterAdapter.addObject(LanguageFilterOverlay.chatAllFilter(getActivity()));
        } else {
            presenterAdapter.addObject(LanguageFilterOverlay.commentAllFilter(getActivity()));
        }
        if (useCelebComments) {
            presenterAdapter.addObject(LanguageFilterOverlay.celebFilter(getActivity()));
        }

        // Add the remaining filters

        final List<LanguageFilter> languageFilters = LocaleManager.from(getActivity()).getLanguageFilters();
        // This counts positions within languageFilters only. Adapter positions are shifted by the
        // spacer and the top filters (two or three rows), so the third language, with index 2,
        // sits at adapter position 4 or 5. A selection that is only in the top filters leaves the
        // index at 0.
        int selectedFilterIndex = 0;
        for (int i = 0; i < languageFilters.size(); i++) {

            // Add the LanguageFilters themselves

            final LanguageFilter e = languageFilters.get(i);
            presenterAdapter.addObject(e);

            // Find the selected element

            if (TextUtils.equals(this.selectedFilter.code, e.code)) {
                selectedFilterIndex = i;
            }
        }
        this.binding.recyclerView.scrollToPosition(selectedFilterIndex);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentLanguageFilterOverlayBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The subscription exists only when the host was an RxActivity, hence the null check.
        if (this.lifecycleSubscription != null && !this.lifecycleSubscription.isDisposed()) {
            this.lifecycleSubscription.dispose();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setUpViews must run first, because it creates the adapter that populateFilters fills.
        setUpViews();
        populateFilters();
    }
}
