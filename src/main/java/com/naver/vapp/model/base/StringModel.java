package com.naver.vapp.model.base;

import com.naver.vapp.model.v.VEmptyModel;

/**
 * A response read as plain text.
 */
public class StringModel extends VEmptyModel {
    public String content;

    public StringModel(String content) {
        this.content = content;
    }
}
