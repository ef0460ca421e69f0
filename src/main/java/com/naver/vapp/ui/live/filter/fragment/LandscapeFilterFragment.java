package com.naver.vapp.ui.live.filter.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentLiveFilterLandscapeBinding;
import com.naver.vapp.model.common.FilterDownloadItem;
import com.naver.vapp.model.common.PrismFilter;
import com.naver.vapp.model.common.PrismFilterCategory;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.ui.live.filter.AudioFilter;
import com.naver.vapp.ui.live.filter.FilterStatusListener;
import com.naver.vapp.ui.live.filter.constant.FilterPage;
import com.naver.vapp.ui.live.filter.model.FilterCancel;
import com.naver.vapp.ui.live.filter.tool.FilterDownloader;
import com.naver.vapp.ui.live.filter.tool.SelectedChecker;
import com.naver.vapp.ui.live.filter.viewmodel.AudioFilterViewModel;
import com.naver.vapp.ui.live.filter.viewmodel.FilterCancelViewModel;
import com.naver.vapp.ui.live.filter.viewmodel.PrismFilterViewModel;
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter;
import com.naver.vapp.ui.uke.model.EmptySpace;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * 가로모드 Filter 화면
 */
public class LandscapeFilterFragment extends LiveFragment {

    private FragmentLiveFilterLandscapeBinding binding;

    /**
     * Holds the current page as a FilterPage.Type ordinal and starts on Background.
     */
    private ObservableValue<Integer> pageSelection = ObservableValue.create(0);

    private PresenterAdapter adapter;

    private SelectedChecker backgroundChecker;
    private SelectedChecker colorChecker;
    private SelectedChecker audioChecker;

    private CompositeDisposable disposables;
    private final SerialDisposable pageDisposable = new SerialDisposable();
    private FilterStatusListener listener;

    /**
     * lifeCycle
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveFilterLandscapeBinding.inflate(inflater, container, false);
        disposables = new CompositeDisposable();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        pageDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if(liveContext == null)
            return;

        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpaceLagacyPresenter(0));
        // Non-colour PrismFilters use one layout and colour ones another; each categoryId matches
        // exactly one of the two.
        adapter.addPresenter(new ViewModelPresenter(Filter.cls(PrismFilter.class).when(
                prismFilter -> !"color".equalsIgnoreCase(prismFilter.categoryId)
        ).set(), R.layout.Ah, PrismFilterViewModel.class, liveContext));
        adapter.addPresenter(new ViewModelPresenter(Filter.cls(PrismFilter.class).when(
                prismFilter -> "color".equalsIgnoreCase(prismFilter.categoryId)
        ).set(), R.layout.Bh, PrismFilterViewModel.class, liveContext));
        adapter.addPresenter(AudioFilterViewModel.class, liveContext);
        adapter.addPresenter(FilterCancelViewModel.class, liveContext);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0){
                    // Position 0 is the EmptySpace spacer, which takes the full width of both
                    // columns.
                    return 2;
                }else{
                    return 1;
                }
            }
        });
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if(position > 0){
                    outRect.bottom = DimenCalculator.dpToPxCached(15);
                }
            }
        });
        // No item animator, so the list redraws at once when a page switch clears and refills the
        // adapter.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.backgroundTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackgroundClicked(view);
            }
        });
        binding.colorTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onColorClicked(view);
            }
        });
        binding.audioTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAudioClicked(view);
            }
        });

        backgroundChecker = new SelectedChecker(adapter);
        colorChecker = new SelectedChecker(adapter);
        audioChecker = new SelectedChecker(adapter);

        liveContext.selectedFilter
                .subscribe(backgroundChecker::selectFilter);
        liveContext.previewFilter
                .subscribe(colorChecker::selectFilter);
        liveContext.selectedAudioFilter
                .subscribe(audioChecker::selectAudio);

        // -- 초기 로딩 처리
        binding.loadingView.setVisibility(View.VISIBLE);
        // The loading view stays visible until the first category list comes in.
        disposables.add(liveContext.filterCategories.observeWithCurrent()
                .subscribe(new Consumer<List<PrismFilterCategory>>() {
                    @Override
                    public void accept(List<PrismFilterCategory> prismFilterCategories) throws Exception {
                        onInitialPageLoaded(prismFilterCategories);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                    }
                }));

        // -- 메뉴 변경 처리
        disposables.add(pageSelection.observeWithCurrent().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                onPageChanged(integer);
            }
        }));

        disposables.add(liveContext.isChatOn.observeWithCurrent()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isRadioMode) throws Exception {
                        // When chat is on, the tab menu is hidden and the page is forced to Audio.
                        onRadioModeChanged(isRadioMode);
                    }
                }));

        disposables.add(FilterDownloader.getInstance().itemSubject.subscribe(item->{
            refreshDownloadItem(item);
        }));
    }

    /**
     * Redraws only the first row whose id matches the download item.
     */
    private void refreshDownloadItem(FilterDownloadItem item) {
        for(int i = 0; i < adapter.size(); i++){
            Object object = adapter.getObject(i);
            if(object instanceof FilterDownloadItem){
                if(TextUtils.equals(((FilterDownloadItem) object).getId(), item.getId())) {
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 필터 카테고리를 받으면 로딩 표시를 숨기고 시작 페이지를 선택한다.
     */
    private void onInitialPageLoaded(List filterCategories) throws Exception {
        binding.loadingView.setVisibility(View.GONE);
        // -- live context 정책확인해서 chat On 일경우에는 Audio 페이지로부터 시작
        if(liveContext.isChatOn.getValue()){
            notifyPageSelected(FilterPage.Type.Audio.ordinal());
        }else{
            notifyPageSelected(FilterPage.Type.Background.ordinal());
        }
    }

    private void onBackgroundClicked(View view){
        notifyPageSelected(FilterPage.Type.Background.ordinal());
    }

    private void onColorClicked(View view){
        notifyPageSelected(FilterPage.Type.Color.ordinal());
    }

    private void onAudioClicked(View view){
        notifyPageSelected(FilterPage.Type.Audio.ordinal());
    }

    private boolean isBackgroundPage(List list) throws Exception{
        return pageSelection.getValue() == FilterPage.Type.Background.ordinal();
    }

    private boolean isColorPage(List list) throws Exception{
        return pageSelection.getValue() == FilterPage.Type.Color.ordinal();
    }

    private boolean isAudioPage(List list) throws Exception{
        return pageSelection.getValue() == FilterPage.Type.Audio.ordinal();
    }

    /**
     * 메뉴가 변경되었을 경우, 현재 메뉴 Index에 해당하는 타입의 데이터를 보여준다.
     */
    private void onPageChanged(int itemSelected) throws Exception{
        binding.backgroundTab.setAlpha(itemSelected==FilterPage.Type.Background.ordinal() ? 1f : 0.2f);
        binding.colorTab.setAlpha(itemSelected==FilterPage.Type.Color.ordinal() ? 1f : 0.2f);
        binding.audioTab.setAlpha(itemSelected==FilterPage.Type.Audio.ordinal() ? 1f : 0.2f);

        // Rebuilds the list on each page change: spacer first, then the page's items.
        adapter.clear();
        adapter.addObject(new EmptySpace(15));

        if(itemSelected == FilterPage.Type.Background.ordinal()){
            // The subscription from the earlier page is disposed here; the page check also stops
            // items from being added once the page has changed.
            pageDisposable.set(liveContext.prismFilters.observeWithCurrent()
                    .filter(new Predicate<List>() {
                        @Override
                        public boolean test(List list) throws Exception {
                            // -- check still same page
                            return isBackgroundPage(list);
                        }
                    })
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List list) throws Exception {
                            addBackgroundItems(list);
                        }
                    }));
        }else if(itemSelected == FilterPage.Type.Color.ordinal()){
            pageDisposable.set(liveContext.favoritePrismFilters.observeWithCurrent()
                    .filter(new Predicate<List>() {
                        @Override
                        public boolean test(List list) throws Exception {
                            // -- check still same page
                            return isColorPage(list);
                        }
                    })
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List list) throws Exception {
                            addColorItems(list);
                        }
                    }));
        }else if(itemSelected == FilterPage.Type.Audio.ordinal()){
            pageDisposable.set(liveContext.audioFilters.observeWithCurrent()
                    .filter(new Predicate<List>() {
                        @Override
                        public boolean test(List list) throws Exception {
                            // -- check still same page
                            return isAudioPage(list);
                        }
                    })
                    .subscribe(new Consumer<List>() {
                        @Override
                        public void accept(List list) throws Exception {
                            addAudioItems(list);
                        }
                    }));
        }
    }


    /**
     * 배경화면필터를 추가한다
     */
    private void addBackgroundItems(List list) throws Exception{
        // The cancel item comes before the filters, giving the order spacer, cancel, filters.
        adapter.addObject(new FilterCancel(new PrismFilter("bg")));
        adapter.addAll(list);
    }

    /**
     * 칼라필터를 추가한다
     */
    private void addColorItems(List list) throws Exception{
        adapter.addObject(new FilterCancel(new PrismFilter("color")));
        adapter.addAll(list);
    }

    /**
     * 음성필터를 추가한다
     */
    private void addAudioItems(List list) throws Exception{
        adapter.addObject(new FilterCancel(new AudioFilter()));
        adapter.addAll(list);
    }

    /**
     * 라디오모드 On/Off
     */
    private void onRadioModeChanged(boolean isRadioMode) throws Exception{
        binding.filterMenu.setVisibility(isRadioMode ? View.GONE : View.VISIBLE);
        pageSelection.setValue(isRadioMode ?
                FilterPage.Type.Audio.ordinal() : FilterPage.Type.Background.ordinal());
    }

    /**
     * 메뉴가 변경되었을 경우, Rx 에 물어준다.
     */
    private void notifyPageSelected(int pageIndex){
        pageSelection.setValue(pageIndex);
        if(listener != null){
            listener.onFilterPageSelected(pageIndex);
        }
    }

    public void selectPage(int page) {
        pageSelection.setValue(page);
    }

    public void setFilterStatusListener(FilterStatusListener statusListener){
        listener = statusListener;
    }
}
