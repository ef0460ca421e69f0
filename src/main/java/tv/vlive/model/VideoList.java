package tv.vlive.model;

import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.common.PlaylistModel;
import com.naver.vapp.model.v.common.PlaylistType;
import com.naver.vapp.model.v.common.VideoModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A list of videos tagged with the kind of source it came from.
 */
public class VideoList extends ArrayList<VideoModel> {

    public static final int TYPE_UNDEFINED = 0;
    public static final int TYPE_PLAYLIST = 1;
    public static final int TYPE_MULTICAM = 2;
    public static final int TYPE_RECOMMENDED = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * A shared sentinel. size() and isEmpty() report it as empty even if something has been added
     * to it, so it must never be modified.
     */
    public static final VideoList EMPTY = new VideoList();

    @Type
    public final int type;

    public VideoList() {
        this(TYPE_UNDEFINED);
    }

    public VideoList(@Type int type) {
        this.type = type;
    }

    public VideoList(@Type int type, Collection<VideoModel> collection) {
        super(collection);
        this.type = type;
    }

    public static VideoList from(PlaylistModel playlist) {
        // NONE playlists and playlists without videos both give the sentinel, whose type is
        // TYPE_UNDEFINED.
        if (playlist == null || playlist.getType() == PlaylistType.NONE) {
            return EMPTY;
        }
        if (ListUtils.isEmpty(playlist.getVideoList())) {
            return EMPTY;
        }
        // Every non-NONE type other than PLAYLIST is treated as multicam.
        int type = playlist.getType() == PlaylistType.PLAYLIST ? TYPE_PLAYLIST : TYPE_MULTICAM;
        return new VideoList(type, playlist.getVideoList());
    }

    public static VideoList from(VideoModel video) {
        if (video == null) {
            return EMPTY;
        }
        // A playlist takes priority over recommended videos.
        if (video.getPlaylist() != null && video.getPlaylist().getType() != PlaylistType.NONE) {
            return VideoList.from(video.getPlaylist());
        }
        if (!ListUtils.isEmpty(video.getRecommendedVideoList())) {
            return new VideoList(TYPE_RECOMMENDED, video.getRecommendedVideoList());
        }
        return EMPTY;
    }
    public static @Type int typeOf(VideoModel video) {
        return from(video).type;
    }


    /**
     * Matches by videoSeq; returns null for the last item or when no match is found.
     */
    public VideoModel findNext(VideoModel video) {
        if (video == null) {
            return null;
        }
        for (int i = 0; i < size(); i++) {
            if (get(i).getVideoSeq() == video.getVideoSeq()) {
                return i == size() - 1 ? null : get(i + 1);
            }
        }
        return null;
    }

    /**
     * With a null comparator this falls back to equals-based indexOf.
     */
    public int indexOf(VideoModel video, Comparator<VideoModel> comp) {
        if (comp == null) {
            return indexOf(video);
        }

        int index = 0;
        for (VideoModel item : this) {
            if (comp.compare(item, video) == 0) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return this == EMPTY || super.isEmpty();
    }

    @Override
    public int size() {
        return this == EMPTY ? 0 : super.size();
    }
}
