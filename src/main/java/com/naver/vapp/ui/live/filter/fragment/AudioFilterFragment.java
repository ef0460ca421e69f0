package com.naver.vapp.ui.live.filter.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.databinding.ViewFilterPageBinding;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.ui.live.filter.AudioFilter;
import com.naver.vapp.ui.live.filter.model.FilterCancel;
import com.naver.vapp.ui.live.filter.tool.SelectedChecker;
import com.naver.vapp.ui.live.filter.viewmodel.AudioFilterViewModel;
import com.naver.vapp.ui.live.filter.viewmodel.FilterCancelViewModel;
import com.naver.vapp.ui.uke.EmptySpaceLagacyPresenter;
import com.naver.vapp.ui.uke.model.EmptySpace;

/**
 * 음성 필터 화면
 */
public class AudioFilterFragment extends LiveFragment {

    private ViewFilterPageBinding binding;

    private PresenterAdapter adapter;
    private GridLayoutManager layoutManager;
    private SelectedChecker selectedChecker;

    /**
     * Lifecycle
     */

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewFilterPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // liveContext is set in onCreate; without it no list is built at all.
        if(liveContext == null)
            return;

        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpaceLagacyPresenter(0));
        adapter.addPresenter(FilterCancelViewModel.class, liveContext);
        adapter.addPresenter(AudioFilterViewModel.class, liveContext);

        // Five columns; the first item spans the full row and acts as a top spacer.
        layoutManager = new GridLayoutManager(liveContext.activity, 5);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0){
                    return 5;
                }else{
                    return 1;
                }
            }
        });
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Skips the spacer row at position 0 so only filter items get bottom spacing.
                if(position > 0){
                    outRect.bottom = DimenCalculator.dpToPxCached(14);
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The spacer must come first because the span lookup and the decoration both treat
        // position 0 as full width.
        adapter.addObject(new EmptySpace(15));
        adapter.addObject(new FilterCancel(new AudioFilter()));

        selectedChecker = new SelectedChecker(adapter);

        // Appends audio filters after the cancel item, so the cancel item is always the first
        // selectable entry.
        liveContext.audioFilters.observeWithCurrent()
                .subscribe(adapter::addAll);

        liveContext.selectedAudioFilter
                .subscribe(selectedChecker::selectAudio);
    }
}
