package com.naver.vapp.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.naver.vapp.R;

/**
 * List footer that asks its listener for the next page; its layout's "progress" view shows while
 * a page is requested.
 */
public class LoadMoreFooter extends FrameLayout {

	public enum LoadMoreState {
		IDLE,
		REQUESTED,
		ERROR_WAITING
	}

	public interface OnLoadMoreListener {
		void onLoadMore(LoadMoreFooter view);
	}

	private OnLoadMoreListener listener;
	private LoadMoreState state = LoadMoreState.IDLE;

	public LoadMoreFooter(Context context, int layout) {
		super(context);
		LayoutInflater.from(context).inflate(layout, this);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap retries after an error.
				if (state == LoadMoreState.ERROR_WAITING) {
					loadMore();
				}
			}
		});
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.listener = listener;
	}

	public LoadMoreState getState() {
		return state;
	}

	public void setState(LoadMoreState state) {
		this.state = state;
		View progress = findViewById(R.id.progress);
		if (progress != null) {
			progress.setVisibility(state == LoadMoreState.REQUESTED ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Requests the next page unless one is already requested.
	 */
	public void loadMore() {
		if (state == LoadMoreState.REQUESTED) {
			return;
		}
		setState(LoadMoreState.REQUESTED);
		if (listener != null) {
			listener.onLoadMore(this);
		}
	}

	// SearchActivity's name for loadMore.
	public void startLoadMore() {
		loadMore();
	}
}
