/*
 * The adapter keeps its own copy of the video items, replaced wholesale by updateVideos, plus a
 * hasMore flag that adds a trailing load-more row. getCount, getItemViewType and getView all split
 * positions at videos.size(): lower positions are video rows, and the one past them is the
 * EmptyStateView whose retry listener asks for the next page. The retry listener is read when that
 * row is bound, and the item listener is read when a click happens.
 */
package com.naver.vapp.model.remote.data;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.ui.main.ChannelMainHelper;
import com.naver.vapp.ui.widget.EmptyStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel page's video list: a row per video (title opens it, channel name opens that
 * channel, share and options buttons) and, while more pages exist, a last row that loads the next.
 */
public class ChannelVideoAdapter extends BaseAdapter {

    public interface VideoItemListener extends ChannelMainHelper.VideoListCallbacks {
        void onShareWithPlaylist(VideoList videoList, int position);

        void onChannelClick(VideoItem video);

        void onShareVideo(VideoItem video);

        void onOptionClick(VideoItem video);

        void onVideoClick(VideoItem video);
    }

    private static final int TYPE_VIDEO = 0;
    private static final int TYPE_MORE = 1;

    private final Context context;
    private final List<VideoItem> videos = new ArrayList<>();
    private boolean hasMore;
    private EmptyStateView.RetryListener retryListener;
    private VideoItemListener videoItemListener;
    private ChannelMainHelper.VideoListCallbacks videoListCallbacks;

    public ChannelVideoAdapter(Context context) {
        this.context = context;
    }

    public void setRetryListener(EmptyStateView.RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setVideoItemListener(VideoItemListener videoItemListener) {
        this.videoItemListener = videoItemListener;
    }

    public void setVideoListCallbacks(ChannelMainHelper.VideoListCallbacks videoListCallbacks) {
        this.videoListCallbacks = videoListCallbacks;
    }

    /**
     * The list is copied, so later changes to the caller's list do not show until the next call.
     * With notify false, the caller must refresh the ListView itself.
     */
    public void updateVideos(List<VideoItem> list, boolean noMore, boolean notify) {
        videos.clear();
        if (list != null) {
            videos.addAll(list);
        }
        hasMore = !noMore;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * This does not call notifyDataSetChanged, so an attached ListView keeps showing the old rows
     * until something notifies it.
     */
    public void clear() {
        videos.clear();
        hasMore = false;
    }

    @Override
    public int getCount() {
        // The more row appears only when more pages exist and at least one video is shown. For
        // example, 10 videos with hasMore give 11 rows, and an empty list gives 0 either way.
        return videos.size() + (hasMore && !videos.isEmpty() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The more row has no item, so null is returned for it.
        return position < videos.size() ? videos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let ListView recycle video rows and the more row separately.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < videos.size() ? TYPE_VIDEO : TYPE_MORE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_MORE) {
            // The retry listener is set on every bind, so a later setRetryListener takes effect
            // the next time the row is drawn.
            EmptyStateView more = convertView instanceof EmptyStateView ? (EmptyStateView) convertView : new EmptyStateView(context);
            more.setMessage(R.string.channel_more_videos);
            more.setIcon(0);
            more.setRetryListener(retryListener);
            return more;
        }
        RowViews row;
        if (convertView == null) {
            row = new RowViews(context);
            convertView = row.root;
        } else {
            // ListView only hands back a convertView of the same view type, and a video row's root
            // always carries its RowViews as its tag.
            row = (RowViews) convertView.getTag();
        }
        final VideoItem video = videos.get(position);
        row.title.setText(video.model.getTitle());
        row.channel.setText(video.channelName);
        // Listeners are replaced on every bind because a recycled row may have shown another
        // video. Each lambda reads videoItemListener at click time, so a click is ignored while no
        // listener is set.
        row.title.setOnClickListener(v -> {
            if (videoItemListener != null) videoItemListener.onVideoClick(video);
        });
        row.channel.setOnClickListener(v -> {
            if (videoItemListener != null) videoItemListener.onChannelClick(video);
        });
        row.share.setOnClickListener(v -> {
            if (videoItemListener != null) videoItemListener.onShareVideo(video);
        });
        row.option.setOnClickListener(v -> {
            if (videoItemListener != null) videoItemListener.onOptionClick(video);
        });
        return convertView;
    }

    private static class RowViews {
        final LinearLayout root;
        final TextView title;
        final TextView channel;
        final TextView share;
        final TextView option;

        /**
         * Builds the row in code: title and channel name stacked above a horizontal bar with the
         * share and options labels. The holder is stored as the root's tag so getView can reuse
         * it.
         */
        RowViews(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            channel = new TextView(context);
            LinearLayout buttons = new LinearLayout(context);
            share = new TextView(context);
            share.setText(R.string.share);
            option = new TextView(context);
            option.setText(R.string.channel_video_options);
            buttons.addView(share);
            buttons.addView(option);
            root.addView(title);
            root.addView(channel);
            root.addView(buttons);
            root.setTag(this);
        }
    }
}
