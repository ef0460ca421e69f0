/*
 * Gives the view_search_tag_title layout the bound SearchTagTitle's text, read from the model on
 * each getTitle call.
 */
package tv.vlive.ui.home.search;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

/**
 * Title row (SearchTagTitle) on the search home's list.
 */
@ViewModelConfig(layoutResId = R.layout.view_search_tag_title, modelClass = SearchTagTitle.class)
public class SearchTagTitleViewModel extends ViewModel<SearchTagTitle> {

    public String getTitle() {
        return model.title;
    }
}
