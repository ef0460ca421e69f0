package com.naver.vapp.model;

public class Sequence {
    /**
     * Marks a sequence value that has not been assigned.
     */
    public static final int UNSET = -1;
}
