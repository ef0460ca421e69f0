package tv.vlive.ui.viewmodel;

import com.peldatia.vfan.feature.board.detail.CommentManager;
import com.peldatia.vfan.feature.board.list.slice.EmptyComment;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;

public class EmptyCommentViewModel extends UkeViewModel<EmptyComment> {

    /**
     * Celeb mode has its own message. Every other mode shows the language-filter empty text.
     */
    public String getEmptyMessage() {
        return model().getMode() == CommentManager.Mode.CELEB
                ? context().getString(R.string.vfan_comment_no_celeb_comments)
                : context().getString(R.string.filter_lang_empty);
    }

}
