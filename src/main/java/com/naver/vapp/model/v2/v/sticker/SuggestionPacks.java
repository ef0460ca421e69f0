package com.naver.vapp.model.v2.v.sticker;

import java.util.List;

/**
 * Holds one page of suggestions along with the creation time of its last item.
 */
public class SuggestionPacks {
    public String lastItemCreatedAt; //추천 받아온 마지막 data의 생성일시
    public List<SuggestionSticker> suggestionList;
}
