package com.peldatia.vfan.entity.board;

import com.google.gson.annotations.SerializedName;

/**
 * Request body whose text is serialized under the JSON key "q".
 */
public class WordsCheckParam {
    @SerializedName("q")
    private String content;

    public WordsCheckParam(String content) {
        this.content = content;
    }
}
