package com.naver.logrider.android.property;

public class ChunkFileProperty {
    // 한개 파일 최대 사이즈
    public static int maxChunkSize = 51200;  // 50KB, byte단위

    // 저장할 파일 갯수
    public static int maxChunkCount = 4;
}
