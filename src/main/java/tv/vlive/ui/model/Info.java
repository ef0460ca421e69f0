package tv.vlive.ui.model;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.board.Post;

/**
 * Holds a post and its channel together with a position, a label and a selected flag. Only
 * selected can change after construction.
 */
public class Info {

    /**
     * Leaves every field at its default: null, 0 or false.
     */
    public Info() {

    }

    public int getPosition() {
        return position;
    }

    public Channel getChannel() {
        return channel;
    }

    public Post getPost() {
        return post;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public Info(Post post, Channel channel, int position, String label, boolean selected) {
        this.post = post;
        this.channel = channel;
        this.position = position;
        this.label = label;
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private Post post;

    private Channel channel;

    private int position;

    private String label;

    private boolean selected;
}
