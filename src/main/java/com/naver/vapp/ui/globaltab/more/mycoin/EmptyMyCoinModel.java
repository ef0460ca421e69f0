package com.naver.vapp.ui.globaltab.more.mycoin;

/**
 * Holds only the text shown when the coin list has nothing to display.
 */
public class EmptyMyCoinModel {

    public String sentence;

    public EmptyMyCoinModel(String sentence) {
        this.sentence = sentence;
    }
}
