package tv.vlive.ui.presenter.uke;

import android.view.ViewGroup;

import com.peldatia.vfan.feature.board.detail.PostContentWebViewHolder;
import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewPostContentWebviewBinding;

import tv.vlive.ui.model.PostContentModel;

/**
 * Inflates the post body web view and passes the constructor's listener into its binding.
 */
public class PostContentPresenter extends UkeBindingPresenter {

    private PostContentWebViewHolder.PostContentWebViewListener listener;

    public PostContentPresenter(PostContentWebViewHolder.PostContentWebViewListener listener) {
        super(UkeConditionFactory.ofType(PostContentModel.class), R.layout.view_post_content_webview);
        this.listener = listener;
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        // The listener is set once at creation time. It is not set on each bind, because it is the
        // same for every item.
        UkeHolder ukeHolder = super.createHolder(parent);
        ukeHolder.as(ViewPostContentWebviewBinding.class)
                .setWebViewListener(listener);
        return ukeHolder;
    }

}
