package com.peldatia.vfan.feature.board.list;

import com.peldatia.vfan.entity.board.Post;

public class PostKeyGenerator {
    public static final int noKey =-1;

    /**
     * A null post gives -1, equal to noKey; otherwise the key is the hash of the post id.
     */
    public static int keyOf(Post post) {
        if(post == null) {
            return -1;
        } else {
            return hashKey(post.getPostId());
        }
    }

    /**
     * A null id throws NullPointerException, and two different ids can hash to the same key.
     */
    public static int hashKey(final String id) {
        return id.hashCode();
    }
}
