package tv.vlive.ui.presenter;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubSeasonGroupBinding;
import com.naver.vapp.utils.DimenCalculator;

import tv.vlive.model.vstore.Season;
import tv.vlive.model.vstore.SeasonGroup;
import tv.vlive.ui.model.SeasonDot;

/**
 * Shows a group's seasons in a row, separated by dots, with the current season highlighted.
 */
public class SeasonGroupPresenter extends StubPresenter<StubSeasonGroupBinding, SeasonGroup> {

    public static class SeasonWrapperViewModel extends ViewModel<SeasonWrapper> {
        public String getSeasonText() {
            // Appends the season number directly after the localized label, with no separator
            // added here.
            return getString(R.string.season) + model.season.seasonNumber;
        }

        public int getSeasonColor() {
            // Both colors share the same base; the unselected one adds a 0x66 alpha, so it is the
            // same color drawn partly transparent.
            return Color.parseColor(model.selected ? "#434354" : "#66434354");
        }
    }

    public static class SeasonWrapper {
        public final Season season;
        public boolean selected;

        public SeasonWrapper(Season season, boolean selected) {
            this.season = season;
            this.selected = selected;
        }
    }

    public interface OnSeasonListener {
        void onSeasonSelected(Season season);
    }

    private OnSeasonListener listener;


    public SeasonGroupPresenter(OnSeasonListener listener) {
        super(SeasonGroup.class);
        this.listener = listener;
    }

    @Override
    public void onCreate(ViewHolder<StubSeasonGroupBinding, SeasonGroup> holder) {
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new BindingPresenter(SeasonDot.class, R.layout.view_season_dot));
        // Passing this presenter lets the season layout call onSeasonClick.
        adapter.addPresenter(new ViewModelPresenter(SeasonWrapper.class, R.layout.view_season_wapper, SeasonWrapperViewModel.class, this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false);
        // Item animations are turned off so the selection change from notifyItemChanged redraws
        // without an animation.
        holder.binder.recyclerView.setItemAnimator(null);
        holder.binder.recyclerView.setLayoutManager(layoutManager);
        holder.binder.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the first and last items get 15dp padding on the outer side; a single item
                // gets only the left padding because the first check wins.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = DimenCalculator.dpToPxCached(15.0f);
                }
                else if (pos == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DimenCalculator.dpToPxCached(15.0f);
                }
            }
        });
        holder.binder.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBind(ViewHolder<StubSeasonGroupBinding, SeasonGroup> holder, SeasonGroup seasonGroup) {
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        // The list is built only on the first bind; later binds keep the items and just move the
        // selection.
        if (adapter.size() == 0) {

            for (int i = 0; i < seasonGroup.otherSeasons.size(); i++) {
                Season s = seasonGroup.otherSeasons.get(i);
                // A dot goes between seasons, not before the first, so n seasons give 2n - 1
                // items, e.g. 3 seasons give 5 items.
                if (i > 0) {
                    adapter.addObject(new SeasonDot());
                }
                adapter.addObject(new SeasonWrapper(s, s.seasonNumber == seasonGroup.seasonNumber));
            }
        }
        else {
            // Dots are skipped; every season item is refreshed, since any of them may have lost or
            // gained the selection.
            for (int i = 0; i < adapter.size(); i++) {
                Object o = adapter.getObject(i);
                if (o instanceof SeasonWrapper) {
                    SeasonWrapper dot = (SeasonWrapper) o;
                    dot.selected = dot.season.seasonNumber == seasonGroup.seasonNumber;
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    // Called from the season item layout, which is bound with this presenter
    public void onSeasonClick(Season season) {
        listener.onSeasonSelected(season);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_season_group;
    }
}
