package com.naver.vapp.ui.end;

/**
 * States of the watch screen: BASE_ states are the screen's phases, LAYER_ states are panels shown over them.
 */
public enum EndState {
    BASE_INIT,
    BASE_LOADING,
    BASE_BUFFERING,
    BASE_WATCHING,
    BASE_PREVIEW,
    BASE_NON_PREVIEW,
    BASE_WAITING,
    BASE_AD,
    BASE_END,
    BASE_END_ALL,
    BASE_ERROR,
    BASE_RESTRICTED,
    BASE_NOT_ALLOWED_PLAY,
    BASE_NOT_EXPOSED,

    LAYER_COMMENT_INPUT,
    LAYER_COMMENT_LIST,
    LAYER_LIST_PANE,
    LAYER_MORE_MENU;

    public boolean isLayer() {
        return name().startsWith("LAYER_");
    }

    public static boolean isLayer(EndState state) {
        return state != null && state.isLayer();
    }

    public boolean isLoadingState() {
        return this == BASE_INIT || this == BASE_LOADING || this == BASE_BUFFERING;
    }

    /** States that show the playback seek bar, so the comment input sits above it. */
    public boolean needsSeekbarMargin() {
        return this == BASE_WATCHING || this == BASE_BUFFERING || this == BASE_PREVIEW;
    }

    public boolean isError() {
        return this == BASE_ERROR || this == BASE_RESTRICTED || this == BASE_NOT_ALLOWED_PLAY || this == BASE_NOT_EXPOSED;
    }
}
