package tv.vlive.ui.presenter.uke;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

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
                .setWebViewListener(toHolderListener(listener));
        return ukeHolder;
    }

    /**
     * The layout's holder is the base PostContentWebViewHolder, which takes its own listener
     * type; this forwards each of its callbacks to the post screen's listener.
     */
    private static com.naver.vapp.base.widget.vfan.PostContentWebViewHolder.PostContentWebViewListener toHolderListener(
            PostContentWebViewHolder.PostContentWebViewListener listener) {
        if (listener == null) {
            return null;
        }
        return new com.naver.vapp.base.widget.vfan.PostContentWebViewHolder.PostContentWebViewListener() {
            @Override
            public com.naver.vapp.base.widget.vfan.PostContentWebViewHolder.PostContentVideoListener getVideoListener() {
                PostContentWebViewHolder.PostContentVideoListener video = listener.getVideoListener();
                if (video == null) {
                    return null;
                }
                return new com.naver.vapp.base.widget.vfan.PostContentWebViewHolder.PostContentVideoListener() {
                    @Override
                    public View getVideoLoadingProgressView() {
                        return video.getVideoLoadingProgressView();
                    }

                    @Override
                    public void onHideCustomView() {
                        video.onHideCustomView();
                    }

                    @Override
                    public void onShowCustomView2(View view, WebChromeClient.CustomViewCallback customViewCallback) {
                        video.showCustomView(view, customViewCallback);
                    }
                };
            }

            @Override
            public boolean onOverrideUrl(WebView view, String url) {
                return listener.shouldOverrideUrl(view, url);
            }

            @Override
            public void onLinkSelected(String url) {
                listener.onImageLongClick(url);
            }

            @Override
            public void onPageStarted2() {
                listener.onPageLoadStarted();
            }

            @Override
            public void onRenderComplete() {
                listener.onContentRendered();
            }

            @Override
            public void onLoadError(String errorType, int errorCode, String errorMessage) {
                listener.onLoadError(errorType, errorCode, errorMessage);
            }

            @Override
            public boolean handleJsAlert(String msg) {
                return listener.onJsMessage(msg);
            }
        };
    }

}
