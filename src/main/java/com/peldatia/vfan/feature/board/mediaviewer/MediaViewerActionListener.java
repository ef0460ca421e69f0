package com.peldatia.vfan.feature.board.mediaviewer;

/**
 * Implemented by the hosting activity so a fragment tap can show or hide its own controls.
 */
public interface MediaViewerActionListener {
    void setControlsVisible(boolean visible);
}
