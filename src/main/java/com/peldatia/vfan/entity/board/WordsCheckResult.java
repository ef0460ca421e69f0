package com.peldatia.vfan.entity.board;

/**
 * Result is a boxed Boolean and may be null when absent.
 */
public class WordsCheckResult {
    private Boolean result;
    private String message;

    public String getMessage() {
        return message;
    }

    public Boolean getResult() {
        return result;
    }
}
