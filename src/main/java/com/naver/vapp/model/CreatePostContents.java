package com.naver.vapp.model;

/**
 * Holds only the video sequence number.
 */
public class CreatePostContents {
    public int videoSeq;
}
