package tv.vlive.ui.home.channel;

import com.naver.vapp.model.v.common.TagModel;

/**
 * Holds a shared "ALL" option tag. Its tagSeq is the sentinel -2577, set once in the static block,
 * so changing tagSeq later does not update allOptionTag.
 */
public class ChannelAllOptionTag {
    public static int tagSeq = -2577;
    public static TagModel allOptionTag;

    static {
        allOptionTag = new TagModel();
        allOptionTag.setTagSeq(tagSeq);
        allOptionTag.setTagName("ALL");
    }
}
