package tv.vlive.ui.presenter;

import android.view.ViewGroup;

import com.peldatia.vfan.entity.board.Comment;
import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewPostCommentBinding;

import tv.vlive.ui.viewmodel.CommentViewModel;

public class CommentPresenter extends UkeViewModelPresenter {
    private boolean showBadge;

    public CommentPresenter(boolean showBadge) {
        // Accepts only Comment items whose detail view type is COMMENT or COMMENT_CELEB; any other
        // item or type is left to other presenters.
        super((item, position, items) -> {
            if (item instanceof Comment) {
                Comment comment = (Comment) item;
                if (comment.getPostDetailViewType() == PostViewType.COMMENT ||
                        comment.getPostDetailViewType() == PostViewType.COMMENT_CELEB) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }, R.layout.view_post_comment, CommentViewModel::new);
        this.showBadge = showBadge;
    }

    @Override
    public UkeHolder createHolder(ViewGroup viewGroup) {
        // The badge flag is set once per holder rather than per bind, so every row this presenter
        // creates shares the same showBadge value.
        UkeHolder holder = super.createHolder(viewGroup);
        ViewPostCommentBinding binding = holder.as(ViewPostCommentBinding.class);
        binding.setCelebComment(showBadge);
        return holder;
    }
}
