package tv.vlive.model;

public class CreatePostContents {
    /**
     * Video to attach when creating a post.
     */
    public int videoSeq;
}
