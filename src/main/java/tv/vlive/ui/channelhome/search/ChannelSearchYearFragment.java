package tv.vlive.ui.channelhome.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.databinding.FragmentChannelSearchYearBinding;
import com.naver.vapp.utils.DimenCalculator;

import java.util.ArrayList;

import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.model.CheckYear;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.viewmodel.CheckYearViewModel;

public class ChannelSearchYearFragment extends DialogFragment implements CheckYearViewModel.OnYearListener {
    private FragmentChannelSearchYearBinding binding;
    private ChannelSearchContext searchContext;
    private PresenterAdapter adapter;
    /**
     * This holds the adapter position of the checked row. The default of 1 is the all-years row,
     * because position 0 is the top spacer.
     */
    private int selectedIndex = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChannelSearchYearBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The parent fragment must implement ChannelSearchContext.Delegate, or this cast throws.
        searchContext = ((ChannelSearchContext.Delegate) getParentFragment()).getSearchContext();

        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(CheckYearViewModel.class, this);

        // Touching the backdrop closes the picker through the shared context, which the parent
        // handles by dismissing this dialog.
        binding.backView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                searchContext.hideYearList();
                return true;
            }
            return false;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setMaxHeightPixel(DimenCalculator.dpToPxCached(376.0F));
        binding.recyclerView.setAdapter(adapter);

        int year = 0;
        ArrayList<Integer> yearList = new ArrayList<>();
        if (this.getArguments() != null) {
            year = this.getArguments().getInt("YEAR", 0);
            // getIntegerArrayList can return null, so the loop below checks for it.
            yearList = this.getArguments().getIntegerArrayList("YEAR_LIST");
        }

        adapter.addObject(new EmptySpace(12.0F, FanshipColor.getBgColor2(getActivity(), searchContext.channelPlus)));
        // Row 0 is always the all-years entry and is checked when the current year is 0.
        adapter.addObject(new CheckYear(0, year == 0, searchContext.channelPlus));
        if (yearList != null) {
            for (Integer i : yearList) {
                // This comparison unboxes i, so it compares values, not Integer identity.
                adapter.addObject(new CheckYear(i, year == i, searchContext.channelPlus));
            }
        }
        adapter.addObject(new EmptySpace(12.0F, FanshipColor.getBgColor2(getActivity(), searchContext.channelPlus)));

        // This finds the initially checked row so onYearSelected can uncheck it later. If none
        // matches, the default of 1 is kept.
        for (int i = 0; i < adapter.size(); i++) {
            if (adapter.getObject(i) instanceof CheckYear) {
                CheckYear checkYear = (CheckYear) adapter.getObject(i);
                if (checkYear.getChecked()) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    @Override
    public void onYearSelected(CheckYear checkYear) {
        int pos = this.adapter.indexOf(checkYear);
        // Re-selecting the checked row does nothing and leaves the picker open.
        if (this.selectedIndex == pos) {
            return;
        }
        ((CheckYear) this.adapter.getObject(this.selectedIndex)).toggle();
        checkYear.toggle();
        this.adapter.notifyItemChanged(this.selectedIndex);
        this.adapter.notifyItemChanged(pos);
        this.selectedIndex = pos;
        searchContext.hideYearList();
        searchContext.selectYear(checkYear.year);
    }
}
