package com.naver.vapp.ui.live.filter.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.naver.vapp.R;
import com.naver.vapp.base.util.SecurityUtils;
import com.naver.vapp.databinding.FragmentLiveFilterBinding;
import com.naver.vapp.model.common.PrismFilter;
import com.naver.vapp.model.common.PrismFilterCategory;
import com.naver.vapp.model.common.PrismFilterJson;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxLive;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.Rx;
import com.naver.vapp.ui.live.LiveEvent;
import com.naver.vapp.ui.live.ScreenOrientation;
import com.naver.vapp.ui.live.filter.FilterStatusListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter 화면
 */
public class FilterFragment extends LiveFragment implements FilterStatusListener {

    private FragmentLiveFilterBinding binding;

    private CompositeDisposable disposables;

    private PortraitFilterFragment portraitFragment;      // 세로모드 필터
    private LandscapeFilterFragment landscapeFragment;    // 가로모드 필터

    private Logger logger = Logger.forTag("PrismFilter");

    /**
     * Returns an empty list for a category without a URL, and an empty json on a server error so
     * the chain goes on.
     */
    private Observable<PrismFilterJson> loadFilters(@NonNull final PrismFilterCategory category) {
        if (TextUtils.isEmpty(category.resourceUrl)) {
            PrismFilterJson json = new PrismFilterJson();
            json.items = new ArrayList<>();
            return Observable.just(json);
        }

        String resourceUrl = category.resourceUrl;

        RxLive liveService = ApiManager.from(getContext()).getLiveService();
        return liveService.prismFilters(resourceUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // -- prism server error
                .onErrorResumeNext(Observable.just(new PrismFilterJson()))
                .doOnNext(new Consumer<PrismFilterJson>() {
                    @Override
                    public void accept(PrismFilterJson filterJson) throws Exception {
                        if (!ListUtils.isEmptyOrNull(filterJson.items)) {
                            for (PrismFilter filter : filterJson.items) {
                                // Tags each filter with its category so the adapter can choose the
                                // colour or background layout.
                                filter.categoryId = category.categoryId;
                            }
                        }
                    }
                });
    }

    /**
     * LifeCycle
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // disposables is made in setupViews, which runs only when liveContext exists.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (liveContext == null)
            return;

        setupViews();
        loadCategories();
    }


    /*
     * initial
     */

    private void setupViews() {
        disposables = new CompositeDisposable();
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRootClicked(view);
            }
        });
        setupChildFragments();
        observeOrientation();
    }

    private void onRootClicked(View v) {
        hideFilter();
    }

    /**
     * The argument is ignored; only the "bg" category looked up in liveContext is used.
     */
    private ObservableSource loadBackgroundFilters(List firstLoadedList) throws Exception {
        PrismFilterCategory bgCategory = liveContext.findCategoryById("bg");
        return loadFilters(bgCategory);
    }

    private void onBackgroundLoaded(PrismFilterJson filterJson) throws Exception {
        if (!ListUtils.isEmptyOrNull(filterJson.items)) {
            // An empty result leaves earlier filters in place.
            liveContext.prismFilters.setValue(filterJson.items);
        }
    }

    private ObservableSource loadColorFilters(PrismFilterJson filterJson) throws Exception {
        PrismFilterCategory colorCategory = liveContext.findCategoryById("color");
        return loadFilters(colorCategory);
    }

    private void onColorLoaded(PrismFilterJson filterJson) throws Exception {
        if (!ListUtils.isEmptyOrNull(filterJson.items)) {
            liveContext.favoritePrismFilters.setValue(filterJson.items);
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        logger.warn("load failed:" + throwable.getMessage(), throwable);
    }

    /**
     * Each orientation event adds one more subscription, so later changes trigger
     * showFragmentForOrientation once for each one.
     */
    private void onOrientationChanged(ScreenOrientation screenOrientation) throws Exception {
        showFragmentForOrientation(screenOrientation);
        disposables.add(liveContext.screenOrientation.subscribe(new Consumer<ScreenOrientation>() {
            @Override
            public void accept(ScreenOrientation orientation) throws Exception {
                showFragmentForOrientation(orientation);
            }
        }));
    }

    /**
     * Filter 목록 조회
     */
    private void loadCategories() {
        RxLive liveService = ApiManager.from(getContext()).getLiveService();
        disposables.add(
                Rx.zeroOnMainThread()
                        .flatMap(new Function<Integer, ObservableSource<List<PrismFilterCategory>>>() {
                            @Override
                            public ObservableSource<List<PrismFilterCategory>> apply(@NonNull Integer integer) throws Exception {
                                return liveService.prismCategories("Android " + Build.VERSION.RELEASE,
                                        SecurityUtils.getDeviceId(), "1.0.3")
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            }
                        })
                        .doOnNext(liveContext.filterCategories::setValue)
                        .flatMap(new Function<List<PrismFilterCategory>, ObservableSource<PrismFilterJson>>() {
                            @Override
                            public ObservableSource<PrismFilterJson> apply(@NonNull List<PrismFilterCategory> categories) throws Exception {
                                return loadBackgroundFilters(categories);
                            }
                        })
                        .doOnNext(new Consumer<PrismFilterJson>() {
                            @Override
                            public void accept(PrismFilterJson filterJson) throws Exception {
                                onBackgroundLoaded(filterJson);
                            }
                        })
                        .flatMap(new Function<PrismFilterJson, ObservableSource<PrismFilterJson>>() {
                            @Override
                            public ObservableSource<PrismFilterJson> apply(@NonNull PrismFilterJson filterJson) throws Exception {
                                return loadColorFilters(filterJson);
                            }
                        })
                        .doOnNext(new Consumer<PrismFilterJson>() {
                            @Override
                            public void accept(PrismFilterJson filterJson) throws Exception {
                                onColorLoaded(filterJson);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<PrismFilterJson>() {
                            @Override
                            public void accept(PrismFilterJson filterJson) throws Exception {

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onLoadError(throwable);
                            }
                        }));
    }


    private void hideFilter() {
        liveContext.postEvent(LiveEvent.HIDE_FILTER);
    }

    private void showFragmentForOrientation(ScreenOrientation screenOrientation) {
        // Skips the transaction once detached, because committing would throw otherwise.
        if(isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (screenOrientation.isPortrait()) {
                transaction.show(portraitFragment);
                transaction.hide(landscapeFragment);
            } else {
                transaction.hide(portraitFragment);
                transaction.show(landscapeFragment);
            }
            transaction.commit();
        }
    }

    private void observeOrientation() {
        disposables.add(liveContext.screenOrientation.observeWithCurrent()
                .subscribe(new Consumer<ScreenOrientation>() {
                    @Override
                    public void accept(ScreenOrientation screenOrientation) throws Exception {
                        onOrientationChanged(screenOrientation);
                    }
                }));
    }

    private void setupChildFragments() {
        portraitFragment = new PortraitFilterFragment();
        landscapeFragment = new LandscapeFilterFragment();

        portraitFragment.setStatusListener(this);
        landscapeFragment.setFilterStatusListener(this);

        // Both children are attached and landscape starts hidden; the orientation observer shows
        // the right one afterwards.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.km, portraitFragment)
                .replace(R.id.im, landscapeFragment)
                .hide(landscapeFragment)
                .commit();
    }

    @Override
    public void onFilterPageSelected(int screenOrientation) {
        if(liveContext.screenOrientation.getValue().isPortrait()){
            landscapeFragment.selectPage(screenOrientation);
        }else{
            portraitFragment.selectPage(screenOrientation);
        }
    }
}
