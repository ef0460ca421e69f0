package com.naver.vapp.model.v2.tag;

import com.naver.vapp.model.v.common.TagModel;

import java.util.List;

public class SearchTag {
    /**
     * Stays null when the response has no tagList.
     */
    public List<TagModel> tagList;
}
