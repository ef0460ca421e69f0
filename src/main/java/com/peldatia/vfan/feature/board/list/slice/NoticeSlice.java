package com.peldatia.vfan.feature.board.list.slice;

import com.peldatia.vfan.feature.board.detail.PostViewType;
import com.peldatia.vfan.feature.board.detail.PostViewUsable;

/**
 * Post body slice that always renders with the notice detail layout and ignores long clicks.
 */
public class NoticeSlice implements PostViewUsable {
    @Override
    public PostViewType getPostDetailViewType() {
        return PostViewType.NOTICE;
    }

    @Override
    public boolean isLongClickableInPostView() {
        return false;
    }
}
