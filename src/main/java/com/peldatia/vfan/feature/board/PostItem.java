package com.peldatia.vfan.feature.board;

import com.peldatia.vfan.feature.board.detail.PostViewUsable;
import com.peldatia.vfan.feature.board.write.entity.DragDropItem;

/**
 * Base for post parts that can be displayed and reordered by drag and drop.
 */
public abstract class PostItem implements PostViewUsable, DragDropItem {
}
