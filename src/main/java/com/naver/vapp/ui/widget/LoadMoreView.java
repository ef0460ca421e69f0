package com.naver.vapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;

public class LoadMoreView extends RelativeLayout {
    private final static String TAG = LoadMoreView.class.getSimpleName();

    public interface OnLoadMoreListener {
        void onLoadMore(LoadMoreView loadMoreView);
    }

    private OnLoadMoreListener loadMoreListener;

    private View loadingView;
    private View retryButton;

    public enum LoadMoreState {
        IDLE,
        REQUESTED,
        ERROR_WAITING
    }

    private LoadMoreState state = LoadMoreState.IDLE;

    public LoadMoreView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreView(Context context, int layout) {
        super(context);
        initView(context, layout);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        initView(context, R.layout.view_loadmore);
    }

    private void initView(Context context, int layout) {
        View view = LayoutInflater.from(context).inflate(layout, this);

        retryButton = view.findViewById(R.id.retry_btn);
        loadingView = view.findViewById(R.id.loading);

        // Retrying calls requestLoadMore, which only notifies the listener. It does not change the
        // state.
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLoadMore();
            }
        });
        // IDLE matches neither branch in setState, so the views keep the visibility set in the
        // layout.
        setState(LoadMoreState.IDLE);
    }

    public void requestLoadMore() {
        LogManager.d(TAG, "requestLoadMore");
        if (this.loadMoreListener != null) {
            this.loadMoreListener.onLoadMore(this);
        }
    }

    public LoadMoreState getState() {
        return state;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * Only ERROR_WAITING and REQUESTED change visibility. Setting IDLE stores the state but leaves
     * both views as they were.
     */
    public void setState(LoadMoreState state) {

        this.state = state;

        if (state == LoadMoreState.ERROR_WAITING) {

            loadingView.setVisibility(GONE);
            retryButton.setVisibility(VISIBLE);

        } else if (state == LoadMoreState.REQUESTED) {
            loadingView.setVisibility(VISIBLE);
            retryButton.setVisibility(GONE);
        }
    }

    /**
     * This assumes the retry_btn view in the layout is a TextView, or the cast throws.
     */
    public void setTextColor(int color) {
        ((TextView) retryButton).setTextColor(color);
    }
}
