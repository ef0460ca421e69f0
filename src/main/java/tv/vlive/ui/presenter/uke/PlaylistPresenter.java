package tv.vlive.ui.presenter.uke;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeEvent;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubPlaylistBinding;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import tv.vlive.ui.dialog.ContentsMorePopupFragment;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.playback.VideoInfoCentipede;
import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.viewmodel.uke.PlaylistVideoViewModel;

/**
 * Matches a VideoModel only when it carries a playlist with at least one video. Such an item is
 * drawn as a horizontal playlist strip.
 */
public class PlaylistPresenter extends UkePresenter<VideoModel> {

    public PlaylistPresenter() {
        super((item, index, count) -> {
            if (item instanceof VideoModel) {
                VideoModel video = (VideoModel) item;
                return video.getPlaylist() != null
                        && ListUtils.size(video.getPlaylist().getVideoList()) > 0;
            }
            return false;
        });
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        Context context = parent.getContext();
        StubPlaylistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.stub_playlist, parent, false);
        ZenroRex adapter = new ZenroRex.Builder()
                .setPipeName("playlist")
                .setParentPipe(getPipe())
                .addViewModelOfType(VideoModel.class, R.layout.view_playlist, PlaylistVideoViewModel::new)
                .build();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(context, 6f, 15f));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new VideoInfoCentipede(context));
        return new ViewHolder(binding, getEvent());
    }

    @Override
    public void bind(UkeHolder holder, VideoModel item) {
        StubPlaylistBinding binding = ((ViewHolder)holder).binding;
        ZenroRex adapter = (ZenroRex) binding.recyclerView.getAdapter();
        // A fresh view model is built on every bind, so its aggregate flags always match the
        // current item.
        PlaylistViewModel vm = new PlaylistViewModel(holder.itemView.getContext(), item);
        binding.setViewModel(vm);
        if (item.getPlaylist() != null && item.getPlaylist().getVideoList() != null) {
            // refill the adapter only when the playlist's videos changed
            boolean same = adapter.size() == item.getPlaylist().getVideoList().size();
            if (same) {
                for (int i = 0; i < adapter.size(); i++) {
                    same &= (adapter.get(i).equals(item.getPlaylist().getVideoList().get(i)));
                }
            }
            if (!same) {
                PlaylistModel playlist = item.getPlaylist();
                for (VideoModel video : playlist.getVideoList()) {
                    // Each video gets the playlist sequence and the channel-plus flag written into
                    // its extras before it is handed to the item view models.
                    video.getExtras().putInt("playlistSeq", playlist.getPlaylistSeq());
                    video.getExtras().putBoolean("chplusEnabled", vm.isChannelPlusEnabled());
                }
                adapter.clear();
                adapter.addAll(item.getPlaylist().getVideoList());
            }
        }
    }

    public static class PlaylistViewModel {

        public static final int TYPE_NONE = -1;
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_MULTICAM = 1;
        public static final int TYPE_CHANNEL_PLUS = 2;
        public static final int TYPE_FANSHIP = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Badge {
        }

        private Context context;
        private VideoModel video;
        /**
         * All four flags stay false when the playlist is missing or empty.
         */
        private boolean allChannelPlusPublic;
        private boolean allPaid;
        private boolean anyNotChannelPlusPublic;
        private boolean anyPaid;

        public PlaylistViewModel(Context context, VideoModel video) {
            this.context = context;
            this.video = video;
            if (video.getPlaylist() != null
                    && video.getPlaylist().getVideoList() != null
                    && video.getPlaylist().getVideoList().size() > 0) {
                boolean chplus = true;
                boolean anyChplus = false;
                boolean paid = true;
                boolean anyPaid = false;
                for (VideoModel v : video.getPlaylist().getVideoList()) {
                    chplus &= v.getChannelPlusPublicYn();
                    anyChplus |= v.getChannelPlusPublicYn();
                    paid &= VideoModelKt.isPaidVideo(v);
                    anyPaid |= VideoModelKt.isPaidVideo(v);
                }
                this.allChannelPlusPublic = chplus;
                this.allPaid = paid;
                // True only for a mixed playlist, where some videos are channel-plus public but
                // not all. anyPaid below likewise means some videos are paid but not all.
                this.anyNotChannelPlusPublic = anyChplus && !chplus;
                this.anyPaid = anyPaid && !paid;
            }
        }

        public int getDefaultBadgeType() {
            return 0;
        }

        /**
         * Uses the same precedence as getViewType, so channel-plus overrides fanship, which
         * overrides the multicam and normal colours.
         */
        public int getBadgeColor() {
            int colorRes;
            switch (getViewType()) {
                case TYPE_CHANNEL_PLUS:
                    colorRes = R.color.color_c8b7f8;
                    break;
                case TYPE_FANSHIP:
                    colorRes = R.color.color_abcff6;
                    break;
                case TYPE_NORMAL:
                case TYPE_MULTICAM:
                default:
                    colorRes = R.color.color_abe2f6;
                    break;
            }
            return ContextCompat.getColor(context, colorRes);
        }

        public int getTextColor() {
            // Dark text for paid or all-channel-plus playlists. These use the lighter badge
            // colours.
            return Color.parseColor(VideoModelKt.isPaidVideo(video) || allChannelPlusPublic ? "#3f3f50" : "#ffffff");
        }

        @Nullable
        public Drawable getIconDrawable() {
            int iconRes;
            switch (getViewType()) {
                case TYPE_MULTICAM:
                    iconRes = R.drawable.list_multicam;
                    break;
                case TYPE_NORMAL:
                    iconRes = R.drawable.list_playlist;
                    break;
                case TYPE_CHANNEL_PLUS:
                    iconRes = R.drawable.fanship_h_20;
                    break;
                case TYPE_FANSHIP:
                    iconRes = R.drawable.vlive;
                    break;
                default:
                    iconRes = R.drawable.list_playlist;
                    break;
            }
            return ContextCompat.getDrawable(context, iconRes);
        }

        public Drawable getTypeDrawable() {
            PlaylistType type = video.getPlaylist() == null ? PlaylistType.NONE : video.getPlaylist().getType();
            int iconRes = type == PlaylistType.MULTICAM ? R.drawable.list_multicam : R.drawable.list_playlist;
            return ContextCompat.getDrawable(context, iconRes);
        }

        /**
         * The precedence is all channel-plus, then all paid, then the multicam type, then normal.
         * So a playlist that is all channel-plus and all paid is reported as channel-plus.
         */
        public int getViewType() {
            if (allChannelPlusPublic) {
                return TYPE_CHANNEL_PLUS;
            }
            if (allPaid) {
                return TYPE_FANSHIP;
            }
            PlaylistType type = video.getPlaylist() == null ? PlaylistType.NONE : video.getPlaylist().getType();
            return type == PlaylistType.MULTICAM ? TYPE_MULTICAM : TYPE_NORMAL;
        }

        public int getChannelPlusVisibility() {
            return allChannelPlusPublic ? View.VISIBLE : View.GONE;
        }

        public boolean isChannelPlusEnabled() {
            return allChannelPlusPublic;
        }

        public int getPaidVisibility() {
            return !allChannelPlusPublic && VideoModelKt.isPaidVideo(video) ? View.VISIBLE : View.GONE;
        }

        public String getPlaylistTitle() {
            if (video.getPlaylist() == null) {
                return "";
            }
            return video.getPlaylist().getTitle();
        }

        public int getPrimaryTextColor() {
            return Color.parseColor(VideoModelKt.isPaidVideo(video) || allChannelPlusPublic ? "#ffffff" : "#000000");
        }

        public int getSecondaryTextColor() {
            return Color.parseColor(VideoModelKt.isPaidVideo(video) || allChannelPlusPublic ? "#80ffffff" : "#666666");
        }

        /**
         * Returns 0 only when there is no playlist. A playlist whose video list is null throws
         * here.
         */
        public int getVideoCount() {
            if (video.getPlaylist() == null) {
                return 0;
            }
            return video.getPlaylist().getVideoList().size();
        }

        public String getVideoCountText() {
            // A count of 0 or 1 uses the singular string. Only counts above 1 use the plural
            // string.
            int resId = getVideoCount() > 1 ? R.string.playlistmulticam_plural : R.string.playlistmulticam_singular;
            return String.format(context.getString(resId).trim(), getVideoCount());
        }

        /**
         * True for mixed playlists only. A playlist that is fully paid or fully channel-plus is
         * not locked.
         */
        public boolean isLocked() {
            return anyNotChannelPlusPublic || anyPaid;
        }

        @SuppressLint("CheckResult")
        public void showMorePopup() {
            // The popup opens only once the network is reported available. Errors other than
            // NoNetworkException are dropped silently.
            NetworkUtil.observeNetworkAvailable().subscribe(
                    it -> {
                        ContentsMorePopupFragment moreDialog = ContentsMorePopupFragment.newInstance(
                                ContentsMorePopupFragment.ContentsType.PLAYLIST, video);
                        FragmentManager fragmentManager = BaseActivity.getBaseActivity(context).getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                        // The overlay is brought to the front so the popup draws above sibling
                        // views.
                        BaseActivity.getBaseActivity(context).findViewById(R.id.front_overlay).bringToFront();
                        transaction.replace(R.id.front_overlay, moreDialog);
                        // Allowing state loss keeps the commit from throwing when the activity has
                        // already saved its state.
                        transaction.commitAllowingStateLoss();
                    },
                    error-> {
                        if (error instanceof NoNetworkException) {
                            Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                        }
                    }
            );

        }
    }

    public static class ViewHolder extends UkeHolder {

        StubPlaylistBinding binding;

        public ViewHolder(StubPlaylistBinding binding, UkeEvent event) {
            super(binding.getRoot(), event);
            this.binding = binding;
        }
    }
}
