package tv.vlive.model;

import androidx.annotation.Keep;

import com.naver.vapp.model.v.common.VideoModel;

import java.util.List;

@Keep
public class ChannelVideoList {
    public List<Integer> yearList;
    public List<VideoModel> videoList;
}
