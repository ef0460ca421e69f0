package tv.vlive.ui.presenter.uke;

import android.view.ViewGroup;

import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewPostReplyBinding;

import tv.vlive.ui.viewmodel.ReplyViewModel;

/**
 * Matches Comment items that are plain or celebrity replies. Every row from this presenter carries
 * the same highlight flag.
 */
public class ReplyPresenter extends UkeViewModelPresenter {

    private boolean highlighted;

    public ReplyPresenter(boolean highlighted) {
        super((item, index, count) -> {
            if (item instanceof Comment) {
                Comment comment = (Comment) item;
                return comment.getPostDetailViewType() == PostViewType.REPLY
                        || comment.getPostDetailViewType() == PostViewType.REPLY_CELEB;
            }
            return false;
        }, R.layout.view_post_reply, ReplyViewModel::new);
        this.highlighted = highlighted;
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);
        // The flag is fixed per presenter, so it is set once when the holder is created and not on
        // each bind.
        holder.as(ViewPostReplyBinding.class)
                .setReplyFlag(Boolean.valueOf(highlighted));
        return holder;
    }
}
