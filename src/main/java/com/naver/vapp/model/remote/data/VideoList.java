/*
 * A mutable holder of video items that starts empty rather than null.
 */
package com.naver.vapp.model.remote.data;

import java.util.ArrayList;
import java.util.List;

public class VideoList {
    public List<VideoItem> items = new ArrayList<>();
}
