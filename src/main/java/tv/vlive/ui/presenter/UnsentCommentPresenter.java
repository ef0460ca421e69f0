package tv.vlive.ui.presenter;

import android.view.ViewGroup;

import com.peldatia.vfan.feature.board.detail.entity.UnsentComment;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewPostCommentUnsentBinding;

import tv.vlive.ui.viewmodel.UnsentViewModel;

/**
 * Shows comments that were not sent, with one highlight flag fixed for every holder this presenter
 * creates.
 */
public class UnsentCommentPresenter extends UkeViewModelPresenter {

    private boolean highlighted;

    public UnsentCommentPresenter(boolean highlighted) {
        super(UkeConditionFactory.forClass(UnsentComment.class), R.layout.view_post_comment_unsent, UnsentViewModel::new);
        this.highlighted = highlighted;
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        // The flag is set when the holder is created, not on bind, so it is the same for every
        // comment shown by this presenter.
        UkeHolder bindingViewHolder = super.createHolder(parent);
        bindingViewHolder.as(ViewPostCommentUnsentBinding.class).setCelebComment(highlighted);
        return bindingViewHolder;
    }
}
