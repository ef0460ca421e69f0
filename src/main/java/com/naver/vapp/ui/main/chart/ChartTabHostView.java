package com.naver.vapp.ui.main.chart;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Horizontal RecyclerView that always holds exactly one item: a single LinearLayout built once by
 * the adapter.
 */
public class ChartTabHostView extends RecyclerView {
	private ChartTabAdapter adapter = null;
	private ChartTabCallbacks.ChartTabListener listener = null;

	/**
	 * Adapter that serves the same prebuilt container view for its only item.
	 */
	private class ChartTabAdapter extends RecyclerView.Adapter {
		private Context context = null;
		private LinearLayout container = null;
		private ChartTabItem selected = null;
		private Map<ChartTabItem, View> viewMap = null;

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			bindHolder((ChartTabHolder) holder, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

		ChartTabAdapter(Context context) {
			this.context = context;
			viewMap = new HashMap<ChartTabItem, View>();
		}

		/**
		 * Must run before the RecyclerView asks for a holder, since createHolder wraps this
		 * container.
		 */
		public void initContainer() {
			container = new LinearLayout(context);
			container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			container.setOrientation(LinearLayout.HORIZONTAL);

			container.setBackgroundColor(Color.WHITE);
		}

		/**
		 * Returns the shared container whatever the view type; valid only because getItemCount is
		 * 1, so one holder ever exists.
		 */
		public ChartTabHolder createHolder(ViewGroup root, int position) {
			return new ChartTabHolder(container);
		}

		public void bindHolder(ChartTabHolder holder, int position) {
		}

		@Override
		public int getItemCount() {
			// Fixed at one so the single container is never reused by a second holder.
			return 1;
		}
	}

	private class ChartTabHolder extends RecyclerView.ViewHolder {
		LinearLayout container = null;

		public ChartTabHolder(View itemView) {
			super(itemView);
			// Holds a typed reference only when the item view is a LinearLayout; otherwise
			// container stays null.
			if (itemView instanceof LinearLayout) {
				container = (LinearLayout) itemView;
			}
		}
	}

	public ChartTabHostView(Context context) {
		this(context, null);
	}

	public ChartTabHostView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ChartTabHostView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAdapter(context);
	}

	private void initAdapter(Context context) {
		adapter = new ChartTabAdapter(context);
		adapter.initContainer();
		setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		setAdapter(adapter);
	}

	public void setListener(ChartTabCallbacks.ChartTabListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
