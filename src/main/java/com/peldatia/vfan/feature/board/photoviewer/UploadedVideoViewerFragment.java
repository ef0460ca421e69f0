package com.peldatia.vfan.feature.board.photoviewer;

import android.os.Bundle;

import com.peldatia.vfan.feature.board.mediaviewer.MediaViewerBaseFragment;
import com.peldatia.vfan.feature.board.mediaviewer.video.VideoViewerFragment;

/**
 * Viewer page for a video uploaded from V; its presenter plays it through a VPlaySourceManager.
 */
public class UploadedVideoViewerFragment extends VideoViewerFragment {

    public static MediaViewerBaseFragment newInstance(Bundle args) {
        UploadedVideoViewerFragment fragment = new UploadedVideoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
