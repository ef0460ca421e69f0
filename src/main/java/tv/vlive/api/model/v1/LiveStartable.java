package tv.vlive.api.model.v1;

import androidx.annotation.Keep;

import com.naver.vapp.model.v.common.UpcomingModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.List;

@Keep
public class LiveStartable {
	public List<Live> liveList;
	
	/**
	 * One broadcast that may be started; videoSeq stays -1 when the response gives none.
	 */
	public static class Live {
		public int videoSeq = -1;
		public int channelSeq;
		public boolean channelPlusPublicYn;
		public String thumb;
		public String channelName;
		public String title;
		public String onAirAt;
		public String willEndAt;
		public boolean upcomingYn;
		public UpcomingModel.LiveType liveType;
		public UpcomingModel.Status status;
		public VideoModel.VideoType type;
	}
}
