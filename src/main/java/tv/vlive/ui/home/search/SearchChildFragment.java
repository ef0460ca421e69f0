package tv.vlive.ui.home.search;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.ui.home.HomeFragment;

/**
 * Base for search children, taking the shared SearchContext from the parent SearchFragment when
 * created.
 */
public class SearchChildFragment extends HomeFragment {
    protected SearchContext searchContext;
    protected CompositeDisposable disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the parent to be a SearchFragment; anything else throws on this cast.
        searchContext = ((SearchFragment) getParentFragment()).getSearchContext();
        disposables = new CompositeDisposable();
    }
}
