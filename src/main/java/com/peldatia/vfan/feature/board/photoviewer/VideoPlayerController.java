package com.peldatia.vfan.feature.board.photoviewer;

/**
 * Receives the user actions of a VideoPlayerView: play from the thumbnail, play/pause, seek and
 * quality.
 */
public interface VideoPlayerController {
    void startPlayback(boolean autoPlay);

    void play();

    void pause();

    void seekTo(int position);

    void setQuality(int quality);
}
