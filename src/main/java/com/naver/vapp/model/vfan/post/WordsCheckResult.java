package com.naver.vapp.model.vfan.post;

/**
 * No setters; fields are filled only by deserialization.
 */
public class WordsCheckResult{
    private String message;
    private Boolean result;

    public String getMessage(){
        return message;
    }

    public Boolean getResult(){
        return result;
    }
}
