package tv.vlive.ui.model;

import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.naver.support.zenrorex.UkeViewModel;

import tv.vlive.model.PostV2;

/**
 * Read-only view of a PostV2 model for the hot-news list.
 */
public class HotNewsViewModel extends UkeViewModel<PostV2> {

    public String getContent() {
        return model().content;
    }

    /**
     * Returns the thumb of the first image. Returns null when the list is null or empty, and
     * hasThumbnail depends on that.
     */
    public String getThumbnail() {
        if (model().imageList != null && model().imageList.size() > 0) {
            return model().imageList.get(0).thumb;
        } else {
            return null;
        }
    }

    public String getTitle() {
        return model().title;
    }

    /**
     * Null and empty content both count as having none.
     */
    public boolean hasContent() {
        return (model().content != null && model().content.length() > 0);
    }

    public boolean hasThumbnail() {
        return getThumbnail() != null;
    }

    public boolean hasTitle() {
        return (model().title != null  && model().title.length() > 0);
    }

    /**
     * Emits a PostViewFragment.UkeEvent for this post with the argument 7.
     */
    public void openPostView() {
        event().emit(new PostViewFragment.UkeEvent(model(), 7));
    }
}
