package com.naver.vapp.ui.end.item;

import com.naver.vapp.model.common.BaseModel;
import com.naver.vapp.model.v.common.VideoModel;

/**
 * A list item of the old player that carries one video.
 */
public class VideoListItem extends BaseModel {
    public VideoModel video;
}
