package tv.vlive.ui.model;

import androidx.annotation.Keep;

import com.naver.vapp.model.v.common.VideoModel;

@Keep
public class MomentUploadModel {
    public String title;
    public String thumb;
    public VideoModel video;
    public float momentStartSec;
    public float momentEndSec;
    public String channelName;
    public int channelSeq;
    public boolean videoOrientation;

}
