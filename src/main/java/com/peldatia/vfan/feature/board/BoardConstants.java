package com.peldatia.vfan.feature.board;

/**
 * Board type codes and shared limits for the board feature.
 */
public class BoardConstants {
    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;
    public static final String FROM_BOARD_TYPE_KEY = "from_board_type";
    public static final int MAX_COMMENT_LENGTH = 500;
}
