package com.naver.vapp.ui.end;

/**
 * BASE_ states are the main broadcast phases; LAYER_ states are overlays on top of them.
 */
public enum BroadcastUiStateType {
    BASE_SETTING,
    BASE_PREPARE,
    BASE_LOADING,
    BASE_ONAIR,
    BASE_BUFFERING,
    BASE_ERROR,
    BASE_END,
    BASE_QUICK_END,
    
    LAYER_TITLE_INPUT,
    LAYER_THUMBNAIL_INPUT,
    LAYER_COMMENT_LIST,
    LAYER_COMMENT_INPUT,
    LAYER_FILTER,
    LAYER_MORE;
}
