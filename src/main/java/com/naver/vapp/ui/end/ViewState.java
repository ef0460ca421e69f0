package com.naver.vapp.ui.end;

/**
 * States of the old watch screens: one BASE_* state at a time, with LAYER_* states stacked over it.
 */
public enum ViewState {
    BASE_LOADING,
    BASE_WATCHING,
    BASE_BUFFERING,
    BASE_ERROR,
    BASE_END,
    LAYER_MORE_MENU,
    LAYER_COMMENT_INPUT,
    LAYER_COMMENT_LIST;

    public static boolean isLayer(ViewState state) {
        return state != null && state.name().startsWith("LAYER_");
    }
}
