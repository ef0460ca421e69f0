package com.naver.vapp.model.store.sticker;

import java.util.List;

public class SuggestionPacks {
    /**
     * lastItemCreatedAt goes with this list, kept as a string.
     */
    public List<SuggestionSticker> suggestionList;
    public String lastItemCreatedAt;
}
