package tv.vlive.ui.viewmodel;

import android.view.View;

import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.peldatia.vfan.feature.board.detail.entity.CommentLoaderViewItem;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

public class CommentLoaderViewItemViewModel extends UkeViewModel<CommentLoaderViewItem> {

    public String getLoaderText() {
        return model().getLanguageLabel();
    }

    /**
     * Hidden items show the previous-reply label, and getLoaderVisibility removes the loader for
     * them.
     */
    public String getLoadLabel() {
        return model().isHidden() ? context().getString(R.string.vfan_previous_reply) : context().getString(R.string.vfan_comment_load_previous);
    }

    public int getLoaderVisibility() {
        return model().isHidden() ? View.GONE : View.VISIBLE;
    }

    public boolean isLoadable() {
        return model().isLoadingMore();
    }

    /**
     * The numeric codes identify the action to PostViewFragment's event handler and must match
     * what it expects.
     */
    public void onLoadMoreClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 18));
    }

    public void onLoadPreviousClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 17));
    }
}
