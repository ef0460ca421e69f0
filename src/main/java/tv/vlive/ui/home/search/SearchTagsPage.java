/*
 * Fetches one page of tags for an encoded query through rxContent.searchTag and unwraps the
 * response to its tag list, turning a missing body or a missing list into SearchNoResultException.
 */
package tv.vlive.ui.home.search;

import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.TagModel;

import io.reactivex.Observable;

import java.util.List;

import tv.vlive.ui.error.SearchNoResultException;

/**
 * Paged tag search tab of SearchResultFragment (the third tab).
 */
public class SearchTagsPage extends SearchListPage<TagModel> {

    public SearchTagsPage(SearchContext searchContext, FragmentManager fragmentManager) {
        super(searchContext, fragmentManager, R.id.search_tags_error_fragment, R.string.tags_eng);
    }

    @Override
    Observable<List<TagModel>> search(String encodedQuery, int pageIndex, int pageSize) {
        return rxContent.searchTag(encodedQuery, pageIndex, pageSize).map(result -> {
            // An exception thrown inside map reaches subscribers as onError; a non-null but empty
            // tagList passes through unchanged.
            if (result.result == null || result.result.tagList == null) {
                throw new SearchNoResultException();
            }
            return result.result.tagList;
        });
    }
}
