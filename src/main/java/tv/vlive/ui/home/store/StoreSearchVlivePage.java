package tv.vlive.ui.home.store;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;

import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;

/**
 * Premium tab listing Special, Package and Episode sections in that order from the preloaded
 * search context.
 */
public class StoreSearchVlivePage extends StoreSearchPage {

    public StoreSearchVlivePage(Context context, StoreSearchFragment fragment, FragmentManager manager, StoreSearchFragment.SectionContext sectionContext) {
        super(context, fragment, manager, sectionContext);
    }
    
    @Override
    public void onCreate(PageOnlyListBinding binding) {
        super.onCreate(binding);
        binding.pageOnlyErrorFragment.setId(R.id.store_search_vliveplus_error_fragment);
        errorExecutor = new UIExceptionExecutor(manager, binding.pageOnlyErrorFragment);
    }
    
    @Override
    public String getTitle() {
        return context.getString(R.string.premium).toUpperCase();
    }

    @Override
    protected void loadContent() {
        errorExecutor.clear();
        // Clearing first makes repeated loads rebuild the list rather than append to it.
        adapter.clear();
        addSection(R.string.vliveplus_special, sectionContext.specialSection, sectionContext.specials, Special.class, false);
        // A divider is drawn only when some earlier section exists, so the first visible section
        // never starts with one.
        addSection(R.string.vliveplus_packages, sectionContext.packageSection, sectionContext.packages, Package.class, sectionContext.specials.size() > 0);
        addSection(R.string.vliveplus_episode, sectionContext.episodeSection, sectionContext.episodes, Episode.class, sectionContext.specials.size() > 0 || sectionContext.packages.size() > 0);
        // Every section was empty, since addSection skips empty lists.
        if (adapter.size() == 0) {
            errorExecutor.handle(new SearchNoResultException());
        }
    }

    /**
     * Empty override, so the base class does not dispose its disposables here.
     */
    @Override
    public void onDestory() {

    }
}
