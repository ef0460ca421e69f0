package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;

import tv.vlive.ui.model.ArrowMenuTitle;

/**
 * Binds an ArrowMenuTitle row and exposes only its title to the layout.
 */
public class AccountMenuViewModel extends ViewModel<ArrowMenuTitle> {
    public String getTitle() {
        return getModel().title;
    }
}
