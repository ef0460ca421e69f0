package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.log.LogManager;

/**
 * Row with a load-more button and a loading indicator, switched by LoadMoreState.
 */
public class LoadMoreView extends RelativeLayout {

	private static final String TAG = LoadMoreView.class.getSimpleName();

	public enum LoadMoreState {
		IDLE,
		REQUESTED,
		ERROR_WAITING
	}

	public interface OnLoadMoreListener {
		void onLoadMore(LoadMoreView lmv);
	}

	private View loadMoreButton;
	private View loadingIndicator;
	private OnLoadMoreListener loadMoreListener;

	private LoadMoreState state = LoadMoreState.IDLE;

	public LoadMoreView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * The given layout must contain load_more_button and loading_indicator. If either is missing,
	 * the calls below throw a NullPointerException.
	 */
	public LoadMoreView(Context context, int layoutID) {
		super(context);
		inflateLayout(context, layoutID);
	}

	public LoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoadMoreView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		inflateLayout(context, R.layout.load_more_view);
	}

	private void inflateLayout(Context context, int layoutID) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View rootView = inflater.inflate(layoutID, this);
		this.loadMoreButton = rootView.findViewById(R.id.load_more_button);
		this.loadingIndicator = rootView.findViewById(R.id.loading_indicator);

		loadMoreButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestLoadMore();
			}
		});

		// IDLE only sets the field, so the views keep the visibility they were inflated with.
		setState(LoadMoreState.IDLE);
	}

	/**
	 * Only notifies the listener. The state is not changed here.
	 */
	public void requestLoadMore() {
		LogManager.log(TAG, "requestLoadMore");
		if (loadMoreListener != null) {
			loadMoreListener.onLoadMore(this);
		}
	}

	public LoadMoreState getState() {
		return state;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.loadMoreListener = onLoadMoreListener;
	}

	public void setState(LoadMoreState state) {
		this.state = state;
		// IDLE changes neither view, leaving whatever the previous state showed.
		if (state == LoadMoreState.ERROR_WAITING) {
			loadingIndicator.setVisibility(View.GONE);
			loadMoreButton.setVisibility(View.VISIBLE);

		} else if (state == LoadMoreState.REQUESTED) {
			loadingIndicator.setVisibility(View.VISIBLE);
			loadMoreButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Requires load_more_button to be a TextView. Any other view type throws a ClassCastException.
	 */
	public void setTextColor(int color) {
		((TextView) loadMoreButton).setTextColor(color);
	}
}
