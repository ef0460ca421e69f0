package tv.vlive.ui.home.store;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.model.v.Fanship;

import tv.vlive.model.Stick;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;

public class StoreSearchAllPage extends StoreSearchPage {

    public StoreSearchAllPage(Context context, StoreSearchFragment fragment, FragmentManager manager, StoreSearchFragment.SectionContext sectionContext) {
        super(context, fragment, manager, sectionContext);
    }

    @Override
    public void onCreate(PageOnlyListBinding binding) {
        super.onCreate(binding);
        binding.pageOnlyErrorFragment.setId(R.id.store_search_all_error_fragment);
        this.errorExecutor = new UIExceptionExecutor(manager, binding.pageOnlyErrorFragment);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.all_capital);
    }

    @Override
    protected void loadContent() {
        errorExecutor.clear();
        adapter.clear();

        boolean hasResult = false;
        // The fanship heading is shown with only its first letter capitalised, e.g. "FANSHIP"
        // becomes "Fanship".
        String fanship = context.getString(R.string.fanship).toLowerCase();
        fanship = fanship.substring(0, 1).toUpperCase() + fanship.substring(1);
        // The last argument tells each section whether an earlier section already had results; the
        // first section always gets false.
        addSection(fanship, sectionContext.fanshipSection, sectionContext.fanships, Fanship.class, false);
        hasResult |= sectionContext.fanships.size() > 0;
        addSection(R.string.vliveplus_special, sectionContext.specialSection, sectionContext.specials, Special.class, hasResult);
        hasResult |= sectionContext.specials.size() > 0;
        addSection(R.string.vliveplus_packages, sectionContext.packageSection, sectionContext.packages, Package.class, hasResult);
        hasResult |= sectionContext.packages.size() > 0;
        addSection(R.string.vliveplus_episode, sectionContext.episodeSection, sectionContext.episodes, Episode.class, hasResult);
        hasResult |= sectionContext.episodes.size() > 0;
        addSection(R.string.store_search_lightstick, sectionContext.lightStickSection, sectionContext.lightSticks, Stick.class, hasResult);
        hasResult |= sectionContext.lightSticks.size() > 0;
        addSection(R.string.stickers, sectionContext.stickerSection, sectionContext.stickers, Sticker.class, hasResult);

        // When every section is empty the adapter holds nothing, so the no-result error is shown
        // instead.
        if (adapter.size() == 0) {
            errorExecutor.handle(new SearchNoResultException());
        }
    }

    @Override
    public void onDestory() {

    }
}
