package com.peldatia.vfan.feature.board.write.entity;

import android.os.Parcelable;

public interface DragDropItem extends Parcelable {
    String POST_ATTACH_FORMAT_WITH_ID = "<v:attachment type=\"%1$s\" id=\"%2$s\" />"; //ex : <v:attachment type=\"photo\" id=\"123\" />

    /**
     * Identifies this item within the post being written; the dummy item has no key.
     */
    String getKey();

    void setKey(String key);


    // Markup that stands for this item in the post body.
    String convertToBandTag();

    DragDropItemViewType getEditViewType();
}
