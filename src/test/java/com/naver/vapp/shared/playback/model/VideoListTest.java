/*
 * Checks that a playlist VideoList holding one VideoModel, wrapped in VideoModelImpl to give the
 * IVideoModel type the list takes, reports isNotEmpty.
 */
package com.naver.vapp.shared.playback.model;

import static org.junit.Assert.assertTrue;

import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.extension.VideoModelImpl;

import org.junit.Test;

import java.util.Collections;

public class VideoListTest {

    @Test
    public void listWithAVideoIsNotEmpty() {
        VideoList list = new VideoList(VideoList.TYPE_PLAYLIST,
                Collections.<IVideoModel<?>>singletonList(new VideoModelImpl(new VideoModel())));

        assertTrue(list.isNotEmpty());
    }
}
