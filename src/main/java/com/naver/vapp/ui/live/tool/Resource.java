package com.naver.vapp.ui.live.tool;

/**
 *
 *
 * <pre>
 * 방송 시 필요한 이미지 파일 이름 관리
 *
 * </pre>
 *
 */
public class Resource {
    /**
     * Four images per orientation, indexed 000 to 003 in matching order.
     */
    public static final String[] portraitImageFiles = {"P_000.png", "P_001.png", "P_002.png", "P_003.png"};
    public static final String[] landscapeImageFiles = {"L_000.png", "L_001.png", "L_002.png", "L_003.png"};
}
