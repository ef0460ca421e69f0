/*
 * Fetches one page of videos for an encoded query through rxContent.searchVideo and unwraps the
 * response to its video list, turning a missing body or a missing list into
 * SearchNoResultException.
 */
package tv.vlive.ui.home.search;

import androidx.fragment.app.FragmentManager;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;

import io.reactivex.Observable;

import java.util.List;

import tv.vlive.ui.error.SearchNoResultException;

/**
 * Paged video search tab of SearchResultFragment (the first tab).
 */
public class SearchVideosPage extends SearchListPage<VideoModel> {

    public SearchVideosPage(SearchContext searchContext, FragmentManager fragmentManager) {
        super(searchContext, fragmentManager, R.id.search_videos_error_fragment, R.string.videos_eng);
    }

    @Override
    Observable<List<VideoModel>> search(String encodedQuery, int pageIndex, int pageSize) {
        return rxContent.searchVideo(encodedQuery, pageIndex, pageSize).map(result -> {
            // Only null counts as no result here: an empty video list is returned as is, while the
            // thrown exception is delivered downstream as onError.
            if (result.result == null || result.result.getVideoList() == null) {
                throw new SearchNoResultException();
            }
            return result.result.getVideoList();
        });
    }
}
