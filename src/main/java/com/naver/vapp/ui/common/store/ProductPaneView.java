package com.naver.vapp.ui.common.store;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.utils.TimeUtils;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.ui.end.BasePaneView;
import com.naver.support.text.style.CenteredImageSpan;

import java.util.Hashtable;
import java.util.Map;

/**
 * Playlist pane that shows a ticket's videos and marks those that have a related product, adding a
 * download view and routing clicks to the product instead of the video.
 */
public class ProductPaneView extends BasePaneView {

	public ProductPaneView(Context context) {
		this(context, null);
	}

	public ProductPaneView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductPaneView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private Ticket ticket = null;

	/**
	 * Can be called before or after initView; the adapter is only updated once it exists, and
	 * initView passes the stored ticket to the new adapter.
	 */
	public void setTicket(Ticket ticket) {
		this.ticket = ticket;

		if (this.adapter != null) {
			adapter.setTicket2(ticket);
		}
	}

	public void setPlaylistModel(PlaylistModel playlistModel) {
		        this.playlistModel = playlistModel;

		if (this.adapter != null) {
			adapter.setPlaylistModel2(playlistModel);
		}
	}

	/**
	 * Only triggers a rebind; the outline is drawn by comparing each video's videoSeq with this
	 * value in bindItemView.
	 */
	public void setSelectedVideo(int videoSeq) {
		        this.selectedVideoSeq = videoSeq;

		if (this.playlistModel != null && this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
	}

	PlaylistAdapter adapter = null;

	@Override
	protected void initView() {
		        Configuration config = getResources().getConfiguration();
		int orientation = config.orientation;

                // The layout is inflated only once; later calls, such as after an orientation
                // change, reuse the existing children and only swap the playlist stub.
                if (getChildCount() == 0) {
                        paneContainer = LayoutInflater.from(getContext()).inflate(R.layout.view_bidirection_playlist_premium_pane, this)
                                .findViewById(R.id.container_playlist_pane);
		}

		if (isInEditMode()) {
			return;
		}

		// True only when this call inflated a stub for the first time, so the item decoration is
		// rebuilt just for a newly inflated list.
		boolean newTarget = false;

		/**
		 * ETC. inflating view stub and get recyclerview reference.
		 */
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Each stub can be inflated only once; afterwards the inflated view is kept and
                // hidden or shown instead.
                if (landscapePlaylistView == null) {
                        landscapePlaylistView = ((ViewStub) findViewById(R.id.stub_playlist_view_landscape)).inflate();
				newTarget = true;
			}

                if (portraitPlaylistView != null) {
                        portraitPlaylistView.setVisibility(View.INVISIBLE);
			}
                currentPlaylistView = landscapePlaylistView;
                landscapePlaylistView.setVisibility(View.VISIBLE);
                // Must run before the layout manager is set, because it rebinds
                // playlistRecyclerView to the list inside the current stub.
                bindPlaylistView(landscapePlaylistView);
                // Landscape lists run vertically, and portrait lists run horizontally.
                playlistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		} else {
                if (portraitPlaylistView == null) {
                        portraitPlaylistView = ((ViewStub) findViewById(R.id.stub_playlist_view_portrait)).inflate();
				newTarget = true;
			}

                if (landscapePlaylistView != null) {
                        landscapePlaylistView.setVisibility(View.INVISIBLE);
			}
                currentPlaylistView = portraitPlaylistView;
                portraitPlaylistView.setVisibility(View.VISIBLE);
                bindPlaylistView(portraitPlaylistView);
                playlistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		}

		/**
		 * Dummy touch listener that never consumes events.
		 */
                paneContainer.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return false;
			}
		});

                // Reports every touch on the list to the pane listener but returns false, so
                // scrolling and item clicks still work.
                playlistRecyclerView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (paneListener != null) {
                                paneListener.onPaneTouched();
				}
				return false;
			}
		});

		/**
		 * Set item decorator.
		 */
		if (newTarget) {
                if (itemDecoration != null) {
                        playlistRecyclerView.removeItemDecoration(itemDecoration);
                        itemDecoration = null;
				}

                // The vertical landscape list gets HorizontalItemDecoration, which draws dividers
                // between rows. The horizontal portrait list gets VerticalItemDecoration, which
                // only adds side gaps.
                if (currentPlaylistView == landscapePlaylistView) {
                        itemDecoration = new HorizontalItemDecoration();
				} else {
                        itemDecoration = new VerticalItemDecoration();
				}

                playlistRecyclerView.addItemDecoration(itemDecoration);
		}

		/**
		 * Setup view.
		 */
                if (playlistModel != null && orientation == Configuration.ORIENTATION_PORTRAIT) {
                        playlistTypeIcon.setImageResource(playlistModel.getType() == PlaylistType.MULTICAM ? R.drawable.multicam_logo_m
                                : R.drawable.playlist_logo_m);
                        playlistTitleText.setText(playlistModel.getTitle());
		}

                // A new adapter is created on every initView, so product lookups are rebuilt from
                // the ticket by the next line.
                adapter = new PlaylistAdapter(getContext(), playlistModel);
                playlistRecyclerView.setAdapter(adapter);

		adapter.setTicket2(this.ticket);
                adapter.setPlaylistModel2(playlistModel);

		super.initView();
	}

	/**
	 * Spaces items horizontally. The first item gets only a right half-gap, and later items get
	 * half on each side, so two neighbours together are one full padding apart. Example: padding
	 * 10 gives 5 + 5.
	 */
	private class VerticalItemDecoration extends RecyclerView.ItemDecoration {
		private final int padding = VApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.product_pane_vert_item_padding);

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int pos = parent.getChildAdapterPosition(view);

			// Views without an adapter position (-1) get no offset.
			if (pos == 0) {
				outRect.set(0, 0, padding / 2, 0);
			} else if (pos > 0) {
				outRect.set(padding / 2, 0, padding / 2, 0);
			}
		}
	}

	/**
	 * Stacks items vertically with half-padding gaps and draws a divider under each visible child
	 * except the last.
	 */
	private class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
		private final int padding = VApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.product_pane_horz_item_padding);
		private Drawable divider = ProductPaneView.this.getResources().getDrawable(R.drawable.divider_line_playlist_premium_video_thumbnail);

		@Override
		public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

			int left = parent.getPaddingLeft();
			int right = parent.getWidth() - parent.getPaddingRight();

			int childCount = parent.getChildCount();
			// Stops at childCount - 1 so no divider is drawn below the last visible child.
			for (int i = 0; i < (childCount - 1); i++) {
				View child = parent.getChildAt(i);
				RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

				int top = child.getBottom() + params.bottomMargin;
				// The divider's height is its intrinsic height, placed just below the child's
				// bottom margin.
				int bottom = top + divider.getIntrinsicHeight();

				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			int pos = parent.getChildAdapterPosition(view);

			if (pos == 0) {
				outRect.set(0, 0, 0, padding / 2);
			} else if (pos > 0) {
				outRect.set(0, padding / 2, 0, padding / 2);
			}
		}
	}

	private class PlaylistAdapter extends RecyclerView.Adapter {
		private final Context context;
		private Ticket ticket;
		private PlaylistModel playlist;
		private Map<Integer, Product> products;

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			bindItemView((ProductViewHolder) viewHolder, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createProductViewHolder(parent, viewType);
		}

		public PlaylistAdapter(Context context, PlaylistModel playlistModel) {
			this.context = context;
			this.playlist = playlistModel;
			this.products = new Hashtable<Integer, Product>();
		}

		/**
		 * Products are keyed by video seq. Entries are only added, never cleared, so products from
		 * an earlier ticket stay in the map, and a later product with the same seq replaces the
		 * earlier one.
		 */
		public void setTicket2(Ticket ticket) {
			this.ticket = ticket;

			if (ticket != null) {
				for (Product product : ticket.relatedProducts) {
					this.products.put(product.getVideoSeq(), product);
				}
				notifyDataSetChanged();
			}
		}

		public void setPlaylistModel2(PlaylistModel playlistModel) {

			// A null or empty playlist is ignored, so the list keeps showing the previous
			// non-empty playlist.
			if (playlistModel == null || playlistModel.getVideoList() == null || playlistModel.getVideoList().size() == 0) {
				return;
			}

			this.playlist = playlistModel;
			notifyDataSetChanged();
		}

		@Override
		public int getItemViewType(int position) {
			// Position 0 uses a layout with a playlist header; all other positions use the plain
			// item layout.
			if (position == 0) {
				return 0;
			} else {
				return 1;
			}
		}

		public ProductViewHolder createProductViewHolder(ViewGroup parent, int viewType) {
			View itemView = null;

			if (viewType == 0) {
                                itemView = LayoutInflater.from(context).inflate(R.layout.playlist_listitem_product_video_with_title, parent, false);
			} else {
                                itemView = LayoutInflater.from(context).inflate(R.layout.playlist_listitem_product_video, parent, false);
			}

			ProductViewHolder productViewHolder = new ProductViewHolder(itemView);
			itemView.setTag(productViewHolder);

			return productViewHolder;
		}

		/**
		 * Reset view holder item state before bind item view.
		 */
		private void resetViewHolder(ProductViewHolder holder) {
			/**
			 * Hide states.
			 */
			holder.playTime.setVisibility(View.GONE);
			holder.liveBadge.setVisibility(View.GONE);

			/**
			 * Reset states.
			 */
			holder.outline.setVisibility(View.INVISIBLE);
			holder.overlay.setVisibility(View.GONE);
			holder.downloadView.setVisibility(View.GONE);
			holder.comingSoonBadge.setVisibility(View.GONE);
			holder.thumbnail.setImageResource(R.drawable.search_noimg);
			holder.title.setTextColor(Color.parseColor("#ffffff"));
		}

		private void loadThumbnail(ProductViewHolder viewHolder, String url) {
			if (!TextUtils.isEmpty(url)) {
				ImageUtil.loadImage(url, viewHolder.thumbnail, R.drawable.search_noimg, R.drawable.search_noimg, ImageUtil.ImageType.HALF);
			}
		}

		private void setTitle(ProductViewHolder viewHolder, String title) {
			/**
			 * Set thumbnail title text.
			 */
			viewHolder.title.setText(title);
		}

		/**
		 * Holders are recycled, so every visible state is reset first and then only the states
		 * that apply are turned on.
		 */
		public void bindItemView(ProductViewHolder productViewHolder, final int position) {
			final VideoModel videoModel = playlist.getVideoList().get(position);

			/**
			 * Reset view holder.
			 */
			resetViewHolder(productViewHolder);

			/**
			 * Setup playlist item info.
			 */
			if (getItemViewType(position) == 0) {
				// Only the header layout contains these views; the null check guards against
				// holders built from the plain layout.
				if (productViewHolder.playlistType != null && productViewHolder.playlistTitle != null) {
					if (playlistModel.getType() == PlaylistType.MULTICAM) {
						productViewHolder.playlistType.setImageResource(R.drawable.multicam_logo_m);
						productViewHolder.playlistTitle.setText(playlistModel.getTitle());
					} else {
						productViewHolder.playlistType.setVisibility(View.GONE);

						// Four leading spaces hold an icon span over the first three characters,
						// placing the playlist logo inline before the title text.
						SpannableString SS = new SpannableString("    " + playlistModel.getTitle());
                                                SS.setSpan(new CenteredImageSpan(getContext(), R.drawable.playlist_logo_m), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
						productViewHolder.playlistTitle.setText(SS);
					}
				}
			}

			/**
			 * Load thumbnail image.
			 */
			loadThumbnail(productViewHolder, videoModel.getThumb());

			/**
			 * Set title text.
			 */
			setTitle(productViewHolder, videoModel.getTitle());

			/**
			 * Mark the selected video.
			 */
                        if (videoModel.getVideoSeq() == selectedVideoSeq) {
				productViewHolder.outline.setVisibility(View.VISIBLE);
			}

			// The status checks are exclusive and run in this order, so a video counted as coming
			// soon never shows a play time or live badge.
			if (VideoModelKt.isComingSoon(videoModel)) {
				productViewHolder.comingSoonBadge.setVisibility(View.VISIBLE);
				productViewHolder.overlay.setVisibility(View.VISIBLE);
			} else if (VideoModelKt.isVod(videoModel)) {
                                        productViewHolder.playTime.setVisibility(View.VISIBLE);
					productViewHolder.playTime.setText(TimeUtils.formatPlayTime(videoModel.getPlayTime()));
			} else if (VideoModelKt.isEnded(videoModel)) {
				productViewHolder.overlay.setVisibility(View.VISIBLE);
			} else if (VideoModelKt.isOnAir(videoModel)) {
				productViewHolder.liveBadge.setVisibility(View.VISIBLE);
			}

			// A video with a matching product is treated as a product: its click opens the
			// product, and it gets a download view.
			final Product product = products.get(videoModel.getVideoSeq());

			/**
			 * Set listener.
			 */
			productViewHolder.root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					/**
					 * Ignore clicks when the activity is finishing.
					 */
					if (adapter == null || getContext() == null || ((Activity) getContext()).isFinishing()) {
						return;
					}

					if (position >= 0) {
                                                if (paneListener != null) {
                                                        if (product != null) {
                                                                paneListener.onProductClicked(product);
                                                        } else if (videoModel != null) {
                                                                paneListener.onVideoClicked(videoModel);
                                        }
                                                }
					}
				}
			});

			if (product != null) {
				productViewHolder.downloadView.setVisibility(View.VISIBLE);
				productViewHolder.downloadView.setModel(product);
				productViewHolder.downloadView.setListener(new PlaylistDownloadView.DownloadListener() {
					@Override
					public void onDownloadRequested(Product product) {
						if (ProductPaneView.this.paneListener != null) {
							ProductPaneView.this.paneListener.onProductDownload(product);
						}
					}
				});
			}

		}

		@Override
		public int getItemCount() {
			if (playlist == null || playlist.getVideoList() == null) {
				return 0;
			}

			return playlist.getVideoList().size();
		}

		/**
		 * Header views are null in holders built from the plain layout.
		 */
		public class ProductViewHolder extends RecyclerView.ViewHolder {
			public View root;
			public NetworkImageView thumbnail;
			public View overlay;
			public ImageView outline; // playing border
			public TextView title;
			public TextView playTime;
			public PlaylistDownloadView downloadView;
			public TextView comingSoonBadge;
			public TextView playlistTitle; // playlist title in first item
			public ImageView playlistType; // playlist type for first item
			public ImageView liveBadge;

			public ProductViewHolder(View itemView) {
				super(itemView);

                                this.root = itemView.findViewById(R.id.playlist_container_product);
                                this.thumbnail = (NetworkImageView) itemView.findViewById(R.id.playlist_niv_video_thumbnail);
                                this.overlay = itemView.findViewById(R.id.playlist_video_overlay);
                                this.outline = (ImageView) itemView.findViewById(R.id.playlist_iv_video_outline);
                                this.title = (TextView) itemView.findViewById(R.id.playlist_tv_video_title);
                                this.playTime = (TextView) itemView.findViewById(R.id.playlist_tv_vod_length);
                                this.downloadView = (PlaylistDownloadView) itemView.findViewById(R.id.playlist_download);
                                this.comingSoonBadge = (TextView) itemView.findViewById(R.id.tv_coming_soon);
                                this.playlistTitle = (TextView) itemView.findViewById(R.id.playlist_tv_playlist_title);
                                this.playlistType = (ImageView) itemView.findViewById(R.id.playlist_iv_playlist_type);
                                this.liveBadge = (ImageView) itemView.findViewById(R.id.iv_live_badge);
			}
		}
	}
}
