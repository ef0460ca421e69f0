package tv.vlive.ui.logic;

import android.app.Activity;
import android.text.TextUtils;

import com.naver.support.zenrorex.ZenroRex;

import io.reactivex.Observable;

import java.util.List;

import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.tab.common.FanshipPost;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.home.just.JustSpace;

/**
 * Fills the channel-home post lists (home, post and fan tabs): posts are separated by a space in
 * the channel's post divider colour, and single posts are removed or re-fetched in place by id.
 */
public final class PostAdapterHelper {
    /** Height, in dp, of the space between two posts. */
    private static final int POST_SPACING_DP = 6;

    private PostAdapterHelper() {
    }

    private static JustSpace spacing(Activity activity, boolean isChannelPlus) {
        return JustSpace.ofSpaceColor(POST_SPACING_DP, FanshipColor.getPostDividerColor(activity, isChannelPlus));
    }

    /**
     * Adds a later page after the items already shown; each post gets a space before it, so it
     * stays apart from the posts above.
     */
    public static void appendPosts(Activity activity, ZenroRex adapter, List<FanshipPost> posts, boolean isChannelPlus) {
        addPostsWithLeadingSpace(activity, adapter, posts, isChannelPlus);
    }

    /** Adds the first page: the posts with a space between each two. */
    public static void setPosts(Activity activity, ZenroRex adapter, List<FanshipPost> posts, boolean isChannelPlus) {
        addAllPostsWithSpacing(activity, adapter, posts, isChannelPlus);
    }

    /** Adds each post with a space before it. */
    public static void addPostsWithLeadingSpace(Activity activity, ZenroRex adapter, List<FanshipPost> posts, boolean isChannelPlus) {
        if (posts == null) {
            return;
        }
        for (FanshipPost post : posts) {
            adapter.add(spacing(activity, isChannelPlus));
            adapter.add(post);
        }
    }

    /** Adds the posts with a space between each two, none before the first. */
    public static void addAllPostsWithSpacing(Activity activity, ZenroRex adapter, List<FanshipPost> posts, boolean isChannelPlus) {
        addPostsWithSpacingLimited(activity, adapter, posts, isChannelPlus, Integer.MAX_VALUE);
    }

    /**
     * Adds at most limit posts with a space between each two.
     *
     * @return the number of posts added
     */
    public static int addPostsWithSpacingLimited(Activity activity, ZenroRex adapter, List<FanshipPost> posts, boolean isChannelPlus, int limit) {
        if (posts == null) {
            return 0;
        }
        int added = 0;
        for (FanshipPost post : posts) {
            if (added >= limit) {
                break;
            }
            if (added > 0) {
                adapter.add(spacing(activity, isChannelPlus));
            }
            adapter.add(post);
            added++;
        }
        return added;
    }

    /** The number of posts in the adapter. */
    public static int getPostCount(ZenroRex adapter) {
        int count = 0;
        for (int i = 0; i < adapter.size(); i++) {
            if (adapter.get(i) instanceof FanshipPost) {
                count++;
            }
        }
        return count;
    }

    private static int indexOfPost(ZenroRex adapter, String postId) {
        for (int i = 0; i < adapter.size(); i++) {
            Object item = adapter.get(i);
            if (item instanceof FanshipPost && ((FanshipPost) item).post != null
                    && TextUtils.equals(((FanshipPost) item).post.postId, postId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Removes the post with this id, with the space before it.
     *
     * @return the number of posts left in the adapter
     */
    public static int removePost(ZenroRex adapter, String postId) {
        int index = indexOfPost(adapter, postId);
        if (index >= 0) {
            adapter.remove(index);
            if (index > 0 && adapter.get(index - 1) instanceof JustSpace) {
                adapter.remove(index - 1);
            }
        }
        return getPostCount(adapter);
    }

    /** Same as {@link #removePost(ZenroRex, String)}. */
    public static int removePostById(ZenroRex adapter, String postId) {
        return removePost(adapter, postId);
    }

    /**
     * Fetches the post with this id again (celeb boards from the post api, fan boards from the fan
     * post api) and puts the new copy in place of the old one. Emits nothing when the adapter does
     * not hold the post.
     */
    public static Observable<FanshipPost> updatePost(ZenroRex adapter, String postId) {
        int index = indexOfPost(adapter, postId);
        if (index < 0) {
            return Observable.empty();
        }
        FanshipPost old = (FanshipPost) adapter.get(index);
        Observable<PostV2> request = old.isCelebBoard ? VfanCompat.getPostV22(postId) : VfanCompat.getFanPost2(postId);
        return request.map(post -> {
            post.setChannelInfo(old.channel);
            FanshipPost updated = new FanshipPost(post, old.channel, old.boardId, old.boardType,
                    old.isCelebBoard, old.source, old.myCelebChannels);
            int at = indexOfPost(adapter, postId);
            if (at >= 0) {
                adapter.set(at, updated);
            }
            return updated;
        });
    }

    /** Same as {@link #updatePost(ZenroRex, String)}. */
    public static Observable<FanshipPost> refreshPostById(ZenroRex adapter, String postId) {
        return updatePost(adapter, postId);
    }
}
