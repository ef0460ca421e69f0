package com.naver.vapp.ui.end;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.support.text.style.CenteredImageSpan;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.utils.TimeUtils;
import com.naver.vapp.model.v.common.VideoModelKt;

/**
 * Pane that lists the videos of a playlistModel, vertically in landscape and horizontally in portrait.
 * The playlistModel, the selected sequence, the listener and the paneContainer views are fields held by
 * BasePaneView.
 */
public class VideoListPaneView extends BasePaneView {

    // ========================================================================
    // Member variables
    // ========================================================================
    private PlaylistAdapter adapter = null;

    // ========================================================================
    // Constructors/finalization
    // ========================================================================
    public VideoListPaneView(Context context) {
        this(context, null);
    }

    public VideoListPaneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListPaneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ========================================================================
    // Accessors
    // ========================================================================
    public void setPlaylistModel(PlaylistModel model) {
        // The playlistModel is stored even while no adapter exists, so that initView can build the
        // adapter from it later.
        playlistModel = model;
        if (adapter != null) {
            adapter.updatePlaylist(playlistModel);
        }
    }

    /**
     * Nothing is recorded while no playlistModel is set, so a selection made before setPlaylistModel is
     * dropped.
     */
    public void setSelectedVideo(int selectedSeq) {
        if (playlistModel == null) {
            return;
        }
        selectedVideoSeq = selectedSeq;
        if (adapter != null) {
            // The whole list is rebound because the outline of the old and of the new selected
            // item both have to change.
            adapter.notifyDataSetChanged();
        }
    }

    // ========================================================================
    // Overrides/Implements
    // ========================================================================
    @Override
    protected void initView() {
        // Becomes true only when this call inflates a paneContainer stub, which marks the first build
        // for that orientation.
        boolean isFirst = false;

        final int orientation = getResources().getConfiguration().orientation;
        // The pane layout is inflated only once; later calls reuse the children that are already
        // attached.
        if (this.getChildCount() == 0) {
            paneContainer = LayoutInflater.from(getContext()).inflate(R.layout.view_bidirection_playlist_pane, this)
                    .findViewById(R.id.container_playlist_pane);
        }

        if (!isInEditMode()) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Each ViewStub can be inflated only once, so the inflated paneContainer is kept and
                // reused on later orientation changes.
                if (landscapePlaylistView == null) {
                    ViewStub stub = (ViewStub) findViewById(R.id.stub_playlist_view_landscape);
                    landscapePlaylistView = stub.inflate();
                    isFirst = true;
                }
                // The other orientation's paneContainer is made INVISIBLE rather than GONE, so it
                // still keeps its layout space.
                if (portraitPlaylistView != null) {
                    portraitPlaylistView.setVisibility(View.INVISIBLE);
                }
                currentPlaylistView = landscapePlaylistView;
                landscapePlaylistView.setVisibility(View.VISIBLE);
                // bindPlaylistView is expected to point playlistRecyclerView at the views of the current
                // paneContainer, so it must run before the layout manager is set below.
                bindPlaylistView(landscapePlaylistView);
                playlistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            }
            else {
                if (portraitPlaylistView == null) {
                    ViewStub stub = (ViewStub) findViewById(R.id.stub_playlist_view_portrait);
                    portraitPlaylistView = stub.inflate();
                    isFirst = true;
                }
                if (landscapePlaylistView != null) {
                    landscapePlaylistView.setVisibility(View.INVISIBLE);
                }
                currentPlaylistView = portraitPlaylistView;
                portraitPlaylistView.setVisibility(View.VISIBLE);
                bindPlaylistView(portraitPlaylistView);
                playlistRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            }

            // Only the portrait paneContainer gets the playlistModel header here. In landscape the header
            // is drawn by the first list item instead (view types 0 and 2).
            if (playlistModel != null && orientation == Configuration.ORIENTATION_PORTRAIT) {
                playlistTypeIcon.setImageResource((playlistModel.getType() == PlaylistType.MULTICAM) ? R.drawable.multicam_logo_m
                        : R.drawable.playlist_logo_m);
                playlistTitleText.setText(playlistModel.getTitle());
            }

            // This listener returns false, so touches on the paneContainer are never consumed and
            // still reach its children.
            paneContainer.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            playlistRecyclerView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The listener is notified of every touch on the list, but false is returned
                    // so that scrolling and item clicks still work.
                    if (paneListener != null) {
                        paneListener.onPaneTouched();
                    }
                    return false;
                }
            });

            // Decorations are added only on a paneContainer's first build. Each paneContainer has its own
            // RecyclerView, so repeating this on every initView would stack duplicate decorations.
            if (isFirst) {
                if (itemDecoration != null) {
                    playlistRecyclerView.removeItemDecoration(itemDecoration);
                    itemDecoration = null;
                }
                if (currentPlaylistView == landscapePlaylistView) {
                    itemDecoration = new HorizontalDividerDecoration();
                }
                else {
                    itemDecoration = new VerticalPaddingDecoration();
                }
                playlistRecyclerView.addItemDecoration(itemDecoration);
            }

            // A click is ignored once the hosting Activity is finishing, and also when the
            // position is negative (no adapter position). The cast assumes that the context is an
            // Activity.
            RecyclerClickHelper.attach(playlistRecyclerView).setOnItemClickListener(new RecyclerClickHelper.ItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView parent, View view, int position, long id) {
                    if (adapter != null && getContext() != null && !((Activity) getContext()).isFinishing()) {
                        if (adapter.playlist != null && adapter.playlist.getVideoList() != null && position >= 0) {
                            VideoModel videoModel = adapter.playlist.getVideoList().get(position);
                            if (videoModel != null && paneListener != null) {
                                paneListener.onVideoClicked(videoModel);
                            }
                        }
                    }
                }
            });

            // A new adapter is created on every initView, so cached view holders from the previous
            // orientation are not reused.
            adapter = new PlaylistAdapter(getContext(), playlistModel);

            playlistRecyclerView.setAdapter(adapter);
            // Called even though the constructor already received the playlistModel, because this call
            // also triggers notifyDataSetChanged.
            adapter.updatePlaylist(playlistModel);
            super.initView();
        }

    }

    // ========================================================================
    // Implementation classes
    // ========================================================================
    private class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {
        /**
         * Divider plus vertical spacing, used in landscape where the list runs top to bottom.
         */
        private final int padding = VApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.product_pane_horz_item_padding);
        private final Drawable divider = getResources().getDrawable(R.drawable.divider_line_playlist_premium_video_thumbnail);

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            // The loop stops before the last child, so no divider is drawn below the last visible
            // item.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Each divider starts at the child's bottom edge plus its bottom margin and is as
                // tall as the drawable.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // With padding 16 px, the first item gets 0 px above and 8 px below, and every later
            // item gets 8 px on each side. The gap between two items is therefore 16 px. Views
            // with no adapter position (-1) get no offset.
            if (position == 0) {
                outRect.set(0, 0, 0, padding / 2);
            }
            else if (position > 0) {
                outRect.set(0, padding / 2, 0, padding / 2);
            }
        }
    }

    /**
     * Horizontal spacing only, used in portrait where the list runs left to right.
     */
    private class VerticalPaddingDecoration extends RecyclerView.ItemDecoration {
        private final int padding = VApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.product_pane_vert_item_padding);

        VerticalPaddingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Same split as the landscape divider but along the x axis. The first item has no left
            // inset, so the list starts flush with its edge.
            if (position == 0) {
                outRect.set(0, 0, padding / 2, 0);
            }
            else if (position > 0) {
                outRect.set(padding / 2, 0, padding / 2, 0);
            }
        }
    }

    /**
     * Four view types. Type 0 is the first item and type 1 a later item. Types 2 and 3 are the
     * same pair for videos where isChannelPlusPublic() is true. Only the first item (type 0 or 2)
     * uses a layout that includes the playlist header.
     */
    private class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.VideoViewHolder> {
        private PlaylistModel playlist;
        private final Context context;

        public PlaylistAdapter(Context context, PlaylistModel playlist) {
            this.context = context;
            this.playlist = playlist;
        }

        /**
         * A null or empty playlist is ignored and the current list is kept, so this method can
         * never clear the adapter.
         */
        public void updatePlaylist(PlaylistModel playlist) {
            if (playlist != null && playlist.getVideoList() != null && playlist.getVideoList().size() != 0) {
                this.playlist = playlist;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemViewType(final int position) {
            // This assumes that playlist and videoList are non-null. That holds whenever
            // getItemCount is above 0.
            final VideoModel video = playlist.getVideoList().get(position);
            if (position == 0) {
                return video != null && video.getChannelPlusPublicYn() ? 2 : 0;
            }
            else {
                return video != null && video.getChannelPlusPublicYn() ? 3 : 1;
            }
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.playlist_listitem_video_thumbnail_with_title, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.playlist_listitem_video_thumbnail, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.playlist_listitem_chp_video_with_title, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.playlist_listitem_chp_video, parent, false);
                break;
            }

            // If viewType were outside 0 to 3, view would stay null and the next line would throw.
            VideoViewHolder videoViewHolder = new VideoViewHolder(view);
            view.setTag(videoViewHolder);

            return videoViewHolder;
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, int position) {
            bindItem(holder, position);
        }

        public void bindItem(VideoViewHolder holder, int position) {
            final int itemType = getItemViewType(position);

            switch (itemType) {
            case 2:
            case 3:
                bindChpItem(holder, position);
                break;
            // Views are recycled, so every field below is set in both branches of its condition.
            // Otherwise the state of a previous item would leak into this one.
            default:
                // normal video
                final VideoModel videoModel = playlist.getVideoList().get(position);
                if (!TextUtils.isEmpty(videoModel.getThumb())) {
                    ImageUtil.loadImage(videoModel.getThumb(), holder.thumbnail, R.drawable.search_noimg, R.drawable.search_noimg, ImageUtil.ImageType.HALF);
                }
                else {
                    holder.thumbnail.setImageResource(R.drawable.search_noimg);
                }
                holder.titleText.setText(videoModel.getTitle());
                if (videoModel.getType() == VideoModel.VideoType.VOD) {
                    holder.vodLengthText.setVisibility(View.VISIBLE);
                    holder.vodLengthText.setText(TimeUtils.formatPlayTime(videoModel.getPlayTime()));
                }
                else {
                    holder.vodLengthText.setVisibility(View.GONE);
                }
                if (videoModel.getVideoSeq() == selectedVideoSeq) {
                    holder.outline.setVisibility(View.VISIBLE);
                }
                else {
                    holder.outline.setVisibility(View.INVISIBLE);
                }
                // Ended live videos are dimmed: the thumbnail is drawn at 40% alpha and the title
                // is 50% white (alpha 0x80).
                if (videoModel.getType() == VideoModel.VideoType.LIVE && videoModel.getStatus().isEnded()) {
                    holder.thumbnail.setAlpha(0.4f);
                    holder.overlay.setVisibility(View.VISIBLE);
                    holder.titleText.setTextColor(Color.parseColor("#80ffffff"));
                }
                else {
                    holder.thumbnail.setAlpha(1.0f);
                    holder.overlay.setVisibility(View.GONE);
                    holder.titleText.setTextColor(Color.parseColor("#ffffff"));
                }

                // The view holder fields are null-checked because only the type 0 and type 2
                // layouts contain the playlist header views.
                if (getItemViewType(position) == 0 && holder.playlistTypeIcon != null && holder.playlistTitleText != null) {
                    if (VideoListPaneView.this.playlistModel.getType() == PlaylistType.MULTICAM) {
                        holder.playlistTypeIcon.setImageResource(R.drawable.multicam_logo_m);
                        holder.playlistTitleText.setText(VideoListPaneView.this.playlistModel.getTitle());
                    }
                    else {
                        holder.playlistTypeIcon.setVisibility(View.GONE);
                        // leading spaces leave room for the playlist logo span
                        SpannableString ss = new SpannableString("    " + VideoListPaneView.this.playlistModel.getTitle());
                        // The span covers characters 0 to 3 of the 4 leading spaces. The image
                        // replaces those characters, and the fourth space separates the logo from
                        // the title.
                        ss.setSpan(new CenteredImageSpan(getContext(), R.drawable.playlist_logo_m), 0, 3,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.playlistTitleText.setText(ss);
                    }
                }
                break;
            }
        }

        /**
         * Puts every optional view back to its hidden default. Unlike the normal path, bindChpItem
         * sets views only conditionally, so it must call this first.
         */
        private void resetViewHolder(final VideoViewHolder holder) {
            holder.vodLengthText.setVisibility(View.GONE);
            holder.liveBadge.setVisibility(View.GONE);
            holder.outline.setVisibility(View.INVISIBLE);
            holder.overlay.setVisibility(View.GONE);
            holder.comingSoonText.setVisibility(View.GONE);
            holder.thumbnail.setImageResource(R.drawable.search_noimg);
            holder.titleText.setTextColor(Color.parseColor("#ffffff"));
        }

        /**
         * An empty URL leaves the placeholder that resetViewHolder has already set.
         */
        private void bindThumbnail(final VideoViewHolder holder, final String thumbUrl) {
            if (!TextUtils.isEmpty(thumbUrl)) {
                ImageUtil.loadImage(thumbUrl, holder.thumbnail, R.drawable.search_noimg, R.drawable.search_noimg, ImageUtil.ImageType.HALF);
            }
        }

        private void bindTitle(final VideoViewHolder holder, final String title) {
            holder.titleText.setText(title);
        }

        public void bindChpItem(final VideoViewHolder holder, final int position) {
            final VideoModel videoModel = playlist.getVideoList().get(position);
            resetViewHolder(holder);

            if (getItemViewType(position) == 2 && holder.playlistTypeIcon != null && holder.playlistTitleText != null) {
                if (VideoListPaneView.this.playlistModel.getType() == PlaylistType.MULTICAM) {
                    holder.playlistTypeIcon.setImageResource(R.drawable.multicam_logo_m);
                    holder.playlistTitleText.setText(VideoListPaneView.this.playlistModel.getTitle());
                }
                else {
                    holder.playlistTypeIcon.setVisibility(View.GONE);
                    // leading spaces leave room for the playlist logo span
                    SpannableString ss = new SpannableString("    " + VideoListPaneView.this.playlistModel.getTitle());
                    ss.setSpan(
                            new CenteredImageSpan(getContext(), R.drawable.playlist_logo_m),
                            0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.playlistTitleText.setText(ss);
                }
            }

            bindThumbnail(holder, videoModel.getThumb());
            bindTitle(holder, videoModel.getTitle());

            if (videoModel.getVideoSeq() == selectedVideoSeq) {
                holder.outline.setVisibility(View.VISIBLE);
            }

            // Only the first matching state is shown, in this order. A coming-soon video never
            // shows the VOD length or the live badge.
            if (VideoModelKt.isComingSoon(videoModel)) {
                holder.comingSoonText.setVisibility(View.VISIBLE);
                holder.overlay.setVisibility(View.VISIBLE);
            }
            else if (VideoModelKt.isVod(videoModel)) {
                holder.vodLengthText.setVisibility(View.VISIBLE);
                holder.vodLengthText.setText(TimeUtils.formatPlayTime(videoModel.getPlayTime()));
            }
            else if (VideoModelKt.isEnded(videoModel)) {
                holder.overlay.setVisibility(View.VISIBLE);
            }
            else if (VideoModelKt.isOnAir(videoModel)) {
                holder.liveBadge.setVisibility(View.VISIBLE);
            }

            holder.chpBadge.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return playlist != null && playlist.getVideoList() != null ? playlist.getVideoList().size() : 0;
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView outline;
            public NetworkImageView thumbnail;
            public View overlay;
            public TextView vodLengthText;
            public TextView titleText;
            public ImageView liveBadge;
            public ImageView chpBadge;
            public TextView comingSoonText;
            public ImageView playlistTypeIcon;
            public TextView playlistTitleText;

            public VideoViewHolder(View view) {
                super(view);
                thumbnail = (NetworkImageView) view.findViewById(R.id.playlist_niv_video_thumbnail);
                overlay = view.findViewById(R.id.playlist_video_overlay);
                outline = (ImageView) view.findViewById(R.id.playlist_iv_video_outline);
                titleText = (TextView) view.findViewById(R.id.playlist_tv_video_title);
                vodLengthText = (TextView) view.findViewById(R.id.playlist_tv_vod_length);
                comingSoonText = (TextView) view.findViewById(R.id.tv_coming_soon);
                playlistTypeIcon = (ImageView) view.findViewById(R.id.playlist_iv_playlist_type);
                playlistTitleText = (TextView) view.findViewById(R.id.playlist_tv_playlist_title);
                liveBadge = (ImageView) view.findViewById(R.id.iv_live_badge);
                chpBadge = (ImageView) view.findViewById(R.id.iv_chp_badge);
            }
        }
    }
}
