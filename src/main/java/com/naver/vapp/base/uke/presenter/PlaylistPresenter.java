package com.naver.vapp.base.uke.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeEvent;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.PlaylistVideoViewModel;
import com.naver.vapp.databinding.StubPlaylistBinding;
import com.naver.vapp.model.common.PlaylistModel;
import com.naver.vapp.model.common.PlaylistType;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent;
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binds a VideoModel that has a playlist as a card holding a horizontal list of the playlist's
 * videos.
 */
public class PlaylistPresenter extends UkePresenter<VideoModel> {
    private PlaylistViewModel.OnPlaylistItemClickListener playlistClickListener;

    public static class ViewHolder extends UkeHolder {

        public StubPlaylistBinding binding4;

        public ViewHolder(StubPlaylistBinding binding, UkeEvent event) {
            super(binding.getRoot(), event);
            this.binding4 = binding;
        }
    }

    public static class PlaylistViewModel {

        @Retention(RetentionPolicy.SOURCE)
        public @interface Badge {}

        public static final int STATE_NONE = -1;
        public static final int STATE_DEFAULT = 0;
        public static final int STATE_MULTICAM = 1;
        public static final int STATE_CHANNEL_PLUS_PUBLIC = 2;
        public static final int STATE_CHANNEL_PLUS_ACCESS = 3;

        private Context context;
        private VideoModel video;

        private boolean allChannelPlusPublic;
        private boolean allChannelPlusAccess;
        private boolean mixedChannelPlusPublic;
        private boolean mixedChannelPlusAccess;

        private OnPlaylistItemClickListener listener = null;

        public PlaylistViewModel(Context context, VideoModel video) {
            this.context = context;
            this.video = video;

            allChannelPlusPublic = false;
            allChannelPlusAccess = false;
            mixedChannelPlusPublic = false;
            mixedChannelPlusAccess = false;
            // All four flags stay false unless the playlist has at least one video. An empty list
            // therefore counts as neither "all" nor "mixed", even though a loop over it would
            // leave the "all" flags true.
            if (video.getPlaylist() != null && video.getPlaylist().getVideoList() != null && video.getPlaylist().getVideoList().size() > 0) {
                boolean hasChanneplusPublic = false;
                boolean hasChannelplusAccess = false;
                allChannelPlusPublic = true;
                allChannelPlusAccess = true;
                for (VideoModel videoModel : video.getPlaylist().getVideoList()) {
                    allChannelPlusPublic &= videoModel.getChannelPlusPublicYn();
                    hasChanneplusPublic |= videoModel.getChannelPlusPublicYn();

                    allChannelPlusAccess &= VideoModelExKt.isPaidVideo(videoModel);
                    hasChannelplusAccess |= VideoModelExKt.isPaidVideo(videoModel);
                }
                // "Mixed" means at least one video has the property but not every video does. For
                // example, two of three paid videos makes mixedChannelPlusAccess true and
                // allChannelPlusAccess false.
                if (hasChanneplusPublic && !allChannelPlusPublic) mixedChannelPlusPublic = true;
                if (hasChannelplusAccess && !allChannelPlusAccess) mixedChannelPlusAccess = true;
            }
        }

        /**
         * Only the two channel-plus states get their own color. Multicam and default share the
         * default badge color.
         */
        public int getStateColor() {
            int stateColor = R.color.playlist_badge_default;
            switch (getState()) {
                case STATE_CHANNEL_PLUS_PUBLIC: {
                    stateColor = R.color.playlist_badge_channel_plus;
                    break;
                }
                case STATE_CHANNEL_PLUS_ACCESS: {
                    stateColor = R.color.playlist_badge_paid;
                    break;
                }
            }
            return ContextCompat.getColor(context, stateColor);
        }

        public int getTitleColor() {
            // Uses the dark title color when this video is paid or every playlist video is
            // channel-plus public. Otherwise the title is white.
            final String color = (VideoModelExKt.isPaidVideo(video) || allChannelPlusPublic) ? "#3f3f50" : "#ffffff";
            return Color.parseColor(color);
        }

        @Nullable
        public Drawable getStateDrawable() {
            int state = getState();

            int resource;
            switch (state) {
                case STATE_MULTICAM: {
                    resource = R.drawable.ic_playlist_multicam_badge;
                    break;
                }
                case STATE_CHANNEL_PLUS_PUBLIC: {
                    resource = R.drawable.ic_playlist_channel_plus_badge;
                    break;
                }
                case STATE_CHANNEL_PLUS_ACCESS: {
                    resource = R.drawable.ic_playlist_paid_badge;
                    break;
                }
                default: {
                    resource = R.drawable.ic_playlist;
                    break;
                }
            }
            return AppCompatResources.getDrawable(context, resource);
        }

        public Drawable getPlaylistIcon() {
            PlaylistType type = video.getPlaylist() == null ? PlaylistType.NONE : video.getPlaylist().getType();
            int idRes = (type == PlaylistType.MULTICAM) ? R.drawable.ic_playlist_multicam : R.drawable.ic_playlist;
            return AppCompatResources.getDrawable(context, idRes);
        }

        /**
         * The order sets priority: all-public beats all-paid, which beats multicam. A multicam
         * playlist whose videos are all paid reports STATE_CHANNEL_PLUS_ACCESS.
         */
        public int getState() {
            if (allChannelPlusPublic) return STATE_CHANNEL_PLUS_PUBLIC;
            if (allChannelPlusAccess) return STATE_CHANNEL_PLUS_ACCESS;

            PlaylistType type = video.getPlaylist() == null ? PlaylistType.NONE : video.getPlaylist().getType();
            if (type == PlaylistType.MULTICAM) return STATE_MULTICAM;

            return STATE_DEFAULT;
        }



        public int getChannelPlusBadgeVisibility() {
            return allChannelPlusPublic ? View.VISIBLE : View.GONE;
        }

        public int getAccessBadgeVisibility() {
            // The public badge takes precedence, so at most one of the two badges is visible.
            return (!allChannelPlusPublic && VideoModelExKt.isPaidVideo(video)) ? View.VISIBLE : View.GONE;
        }

        public Context getContext() {
            return context;
        }

        public boolean isAllChannelPlusPublic() {
            return allChannelPlusPublic;
        }

        public int getBaseState() {
            return STATE_DEFAULT;
        }

        public String getTitle2() {
            if (video.getPlaylist() == null) {
                return "";
            } else {
                return video.getPlaylist().getTitle();
            }
        }

        public int getTextColor() {
            final String color = (VideoModelExKt.isPaidVideo(video) || allChannelPlusPublic) ? "#ffffff" : "#000000";
            return Color.parseColor(color);
        }

        public int getSubtextColor() {
            final String color = (VideoModelExKt.isPaidVideo(video) || allChannelPlusPublic) ? "#80ffffff" : "#666666";
            return Color.parseColor(color);
        }

        /**
         * Assumes a non-null playlist also has a non-null video list. A null list would throw
         * here.
         */
        public int getVideoCount() {
            if (video.getPlaylist() == null) {
                return 0;
            } else {
                return video.getPlaylist().getVideoList().size();
            }
        }

        public String getCountText() {
            // Picks the plural string for counts above 1, so 0 and 1 both use the singular form.
            int resId = getVideoCount() > 1 ? R.string.playlist_video_count_plural : R.string.playlist_video_count;
            return String.format(context.getString(resId).trim(), getVideoCount());
        }

        public boolean hasMixedState() {
            return (mixedChannelPlusPublic || mixedChannelPlusAccess);
        }

        @SuppressLint("CheckResult")
        public void notifyItemClick() {
            if (listener != null) {
                listener.onPlaylistItemClick(new DiscoverClickEvent.PlaylistClickEvent(video));
            }
        }

        public void setListener(OnPlaylistItemClickListener listener) {
            this.listener = listener;
        }

        public interface OnPlaylistItemClickListener {
            void onPlaylistItemClick(DiscoverClickEvent.PlaylistClickEvent event);
        }
    }

    public PlaylistPresenter() {
        // Matches only videos whose playlist holds at least one video. This keeps bind's model
        // flags from hitting the empty-list case.
        super((target, item, position) ->
                (target instanceof VideoModel
                        && ((VideoModel) target).getPlaylist() != null
                        && ListUtils.sizeOf(((VideoModel) target).getPlaylist().getVideoList()) > 0)
        );
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        Context context = parent.getContext();
        StubPlaylistBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.stub_playlist, parent, false
        );
        // Each card gets its own nested adapter, which shares this presenter's pipe so the inner
        // items' events go the same way.
        final ZenroRex adapter = new ZenroRex.Builder()
                .setPipeName("playlist")
                .setParentPipe(getPipe())
                .addViewModelOfType(VideoModel.class, R.layout.view_playlist, PlaylistVideoViewModel::new)
                .build();
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        );
        // Gap values passed in as floats, presumably in dp.
        binding.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(context, 6f, 15f));
        binding.recyclerView.setAdapter(adapter);

        return new ViewHolder(binding, getEvent());
    }

    @Override
    public void bind(UkeHolder target, VideoModel item) {
        ViewHolder holder = ((ViewHolder)target);
        final StubPlaylistBinding binding = holder.binding4;
        final ZenroRex adapter = (ZenroRex) binding.recyclerView.getAdapter();
        // A new view model is built on every bind, so the click listener must be set before
        // binding to take effect.
        PlaylistViewModel vm = new PlaylistViewModel(target.itemView.getContext(), item);
        if (playlistClickListener != null) {
            vm.setListener(playlistClickListener);
        }
        binding.setViewModel(vm);

        // Without a video list, the old inner items are left in the adapter.
        if (item.getPlaylist() == null || item.getPlaylist().getVideoList() == null) return;
        // The inner list is rebuilt only when the size or any element differs by equals(). This
        // avoids resetting the horizontal list when the same playlist is bound again.
        boolean isSame = (adapter.size() == item.getPlaylist().getVideoList().size());
        for (int i = 0, ml = adapter.size(); isSame && i < ml; i++) {
            isSame &= adapter.get(i).equals(item.getPlaylist().getVideoList().get(i));
        }
        if (!isSame) {
            PlaylistModel playlistModel = item.getPlaylist();
            // The playlist sequence and channel-plus flag are written into each video's extras
            // before the videos are added, so the inner items can read them. The extras are not
            // rewritten when the list is unchanged.
            for (VideoModel videoModel : playlistModel.getVideoList()) {
                videoModel.getExtras().putInt("playlistSeq", playlistModel.getPlaylistSeq());
                videoModel.getExtras().putBoolean("chplusEnabled", vm.isAllChannelPlusPublic());
            }
            adapter.clear();
            adapter.addAll(item.getPlaylist().getVideoList());
        }
    }

    public void setPlaylistClickListener(PlaylistViewModel.OnPlaylistItemClickListener playlistClickListener) {
        this.playlistClickListener = playlistClickListener;
    }
}
