package tv.vlive.ui.live.fragment.filter.fragment;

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
import com.naver.vapp.utils.DimenCalculator;

import tv.vlive.ui.live.LiveFragment;
import tv.vlive.ui.live.fragment.filter.model.FilterCancel;
import tv.vlive.ui.live.fragment.filter.tool.SelectedChecker;
import tv.vlive.ui.live.fragment.filter.viewmodel.AudioFilterViewModel;
import tv.vlive.ui.live.fragment.filter.viewmodel.FilterCancelViewModel;
import com.naver.vapp.ui.live.filter.AudioFilter;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * 오디오 필터 페이지 처리
 */
public class AudioFilterFragment extends LiveFragment {
    private ViewFilterPageBinding binding;
    private PresenterAdapter adapter;
    private GridLayoutManager layoutManager;
    private SelectedChecker checker;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here; the fragment manager adds it to the container.
        binding = ViewFilterPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Without a live context there is nothing to bind, so the page stays empty.
        if (liveContext == null) {
            return;
        }
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter(0));
        adapter.addPresenter(FilterCancelViewModel.class, liveContext);
        adapter.addPresenter(AudioFilterViewModel.class, liveContext);

        // Five columns; position 0 is the spacer row and spans all five, every other item takes
        // one cell.
        layoutManager = new GridLayoutManager(liveContext.activity, 5);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 5 : 1;
            }
        });
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Bottom spacing is skipped for the spacer at position 0 so only filter cells get
                // the 14dp gap.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.bottom = DimenCalculator.dpToPxCached(14f);
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The spacer must be added first because the span lookup and the decoration both treat
        // position 0 as full width.
        adapter.addObject(new EmptySpace(15f));
        // The cancel item sits right after the spacer, ahead of every filter emitted below.
        adapter.addObject(new FilterCancel(new AudioFilter()));

        checker = new SelectedChecker(adapter);

        // Each emission is appended after the existing items rather than replacing them.
        liveContext.audioFilters.observeWithCurrent().subscribe(adapter::addAll);

        liveContext.selectedAudioFilter.subscribe(checker::updateAudioFilter);
    }
}
