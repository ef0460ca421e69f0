package tv.vlive.ui.live.fragment.filter;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveFilterBinding;
import com.naver.vapp.model.v.PrismFilter;
import com.naver.vapp.model.v.PrismFilterCategory;
import com.naver.vapp.model.v.PrismFilterJson;
import com.naver.vapp.utils.SecurityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import tv.vlive.api.service.RxLive;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.fragment.filter.fragment.LandscapeFilterFragment;
import tv.vlive.ui.live.fragment.filter.fragment.PortraitFilterFragment;
import tv.vlive.ui.live.model.ScreenOrientation;
import tv.vlive.util.Logger;
import com.naver.vapp.shared.util.Rx;

/**
 * Hosts the portrait and landscape filter pickers, showing one at a time, and loads the filter
 * categories from the live service.
 */
public class FilterFragment extends LiveFragment implements FilterStatusListener {

    private Logger logger = Logger.forTag("PrismFilter");
    private FragmentLiveFilterBinding binding;

    private CompositeDisposable disposables;
    private PortraitFilterFragment portraitFragment;
    private LandscapeFilterFragment landscapeFragment;

    private void initialize() {
        disposables = new CompositeDisposable();

        binding.getRoot()
                .setOnClickListener(view -> closeFilter());

        addChildFragments();
        observeOrientation();
    }

    /**
     * The loads run one after another: categories, then the "mask", "bg" and "color" categories.
     * An empty result keeps the list already held; an error loading the category list stops the
     * whole chain and is only logged.
     */
    private void loadFilterCategories() {
        RxLive liveService = ApiManager.from(getContext()).getLiveService();

        disposables.add(
                Rx.zero()
                        .flatMap(integer -> {
                            String osVersion = "Android " + Build.VERSION.RELEASE;
                            String deviceName = SecurityUtils.getDeviceName();
                            String version = "1.0.3";
                            return liveService.prismCategories(osVersion, deviceName, version)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        })
                        .doOnNext(liveContext.filterCategories::setValue)
                        .flatMap((list) -> loadCategory(liveContext.findCategory("mask")))
                        .doOnNext((filters) -> {
                            if (!ListUtils.isEmpty(filters.items)) {
                                liveContext.maskFilters.setValue(filters.items);
                            }
                        })
                        .flatMap((filters) -> loadCategory(liveContext.findCategory("bg")))
                        .doOnNext((filters) -> {
                            if (!ListUtils.isEmpty(filters.items)) {
                                liveContext.backgroundFilters.setValue(filters.items);
                            }
                        })
                        .flatMap((filters) -> loadCategory(liveContext.findCategory("color")))
                        .doOnNext((filters) -> {
                            if (!ListUtils.isEmpty(filters.items)) {
                                liveContext.colorFilters.setValue(filters.items);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                filters -> {
                                },
                                throwable -> logger.warn("load failed:" + throwable.getMessage(), throwable)
                        )
        );
    }

    /**
     * A category without a resource URL yields an empty list, and a failed request yields a fresh
     * PrismFilterJson, so one failing category does not break the chain. Each loaded filter is
     * tagged with its category's id.
     */
    private Observable<PrismFilterJson> loadCategory(@NonNull PrismFilterCategory category) {
        if (TextUtils.isEmpty(category.resourceUrl)) {
            PrismFilterJson json = new PrismFilterJson();
            json.items = new ArrayList<>();
            return Observable.just(json);
        }
        String resourceUrl = category.resourceUrl;
        return ApiManager.from(getContext()).getLiveService().prismFilters(resourceUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(Observable.just(new PrismFilterJson()))
                .doOnNext((json) -> {
                    if (!ListUtils.isEmpty(json.items)) {
                        for (PrismFilter filter : json.items) {
                            filter.categoryId = category.categoryId;
                        }
                    }
                });
    }

    private void closeFilter() {
        liveContext.sendEvent(LiveEvent.HIDE_FILTER);
    }

    /**
     * Applies the current orientation at once and then every later change.
     */
    private void observeOrientation() {
        disposables.add(liveContext.screenOrientation
                .observeWithCurrent()
                .subscribe(this::applyOrientation));
    }

    /**
     * Landscape starts hidden, so only the portrait picker shows until applyOrientation runs.
     */
    private void addChildFragments() {
        portraitFragment = new PortraitFilterFragment();
        landscapeFragment = new LandscapeFilterFragment();

        portraitFragment.setStatusListener(this);
        landscapeFragment.setStatusListener(this);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.filter_portrait_fragment,
                        portraitFragment)
                .replace(R.id.filter_landscape_fragment,
                        landscapeFragment)
                .hide(landscapeFragment)
                .commit();
    }

    private void applyOrientation(ScreenOrientation orientation) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (orientation.isPortrait()) {
            transaction.show(portraitFragment);
            transaction.hide(landscapeFragment);
        } else {
            transaction.hide(portraitFragment);
            transaction.show(landscapeFragment);
        }
        transaction.commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (liveContext == null) {
            return;
        }
        initialize();
        loadFilterCategories();
    }

    /**
     * Sets the tab on the picker that is not showing for the current orientation, keeping the two
     * pickers in step.
     */
    @Override
    public void setFilterLevel(int filterLevel) {
        if (liveContext.screenOrientation.getValue().isPortrait()) {
            landscapeFragment.setSelectedTab(filterLevel);
        } else {
            portraitFragment.setSelectedTab(filterLevel);
        }
    }

    @Override
    public void onDestroy() {
        // disposables is only created once a live context was present
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
