package tv.vlive.ui.viewmodel;

import com.peldatia.vfan.feature.board.detail.PostViewFragment;
import com.peldatia.vfan.feature.board.list.slice.ReactionSlice;
import com.naver.support.zenrorex.UkeViewModel;

/**
 * Each click forwards this slice to PostViewFragment as a UkeEvent with its own action code.
 */
public class ReactionSliceViewModel extends UkeViewModel<ReactionSlice> {

    public int getReactionCount() {
        return model().getCommentCount();
    }

    public int getSelectedReaction() {
        return model().getEmotionCount();
    }

    public boolean isReactionAllowed() {
        return model().hasEmotionState();
    }

    public void onLikeClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 5));
    }

    public void onCommentClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 4));
    }

    public void onMoreClick() {
        event().emit(new PostViewFragment.UkeEvent(model(), 6));
    }
}
