package tv.vlive.api.parser;

import com.naver.vapp.downloader.model.VodDownInfoModel;
import com.naver.vapp.model.ModelBuilder;
import com.naver.vapp.model.common.DownloadDataModel;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v2.vfan.CelebVodStatus;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;
import com.naver.vapp.ui.end.model.EndLiveStartModel;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;
import com.naver.vapp.ui.end.model.EndPlaylistStatusModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;
import com.naver.vapp.ui.main.model.RehearsalListModel;

/**
 * Content를 파싱하기 위한 Compat 구현체
 */

public class ContentCompatParser extends BasisParser {
	
	public ContentCompatParser() {
		super();
	}

	/**
	 * Any exception thrown while building the model becomes null, the same result as an unknown
	 * type.
	 */
	public CelebVodStatus parseCelebVodStatus(String body) {
		try {
			return new CelebVodStatus(body);
		} catch (Exception e) {
			return null;
		}
	}

  public RehearsalListModel parseRehearsalListModel(String body) {
    return ModelBuilder.INSTANCE.parseRehearsalList(body);
  }
	
	public ChannelListModel parseChannelListModel(String body) {
		return ModelBuilder.INSTANCE.parseChannelList(body);
	}
	
	public DownloadDataModel parseDownloadDataModel(String body) {
		return new DownloadDataModel(body);
	}
	
	public VEmptyModel parseEmpty(String body) {
		return ModelBuilder.INSTANCE.parseVEmpty(body);
	}
	
	public EndLivePlayInfoModel parseEndLivePlayInfoModel(String body) {
		return ModelBuilder.INSTANCE.parseEndLivePlayInfo(body);
	}
	
	public EndLiveStartModel parseEndLiveStartModel(String body) {
		return ModelBuilder.INSTANCE.parseEndLiveStart(body);
	}
	
	public EndLiveStatusModel parseEndLiveStatusModel(String body) {
		return ModelBuilder.INSTANCE.parseEndLiveStatus(body);
	}
	
	public EndPlaylistStatusModel parseEndPlaylistStatusModel(String body) {
		return ModelBuilder.INSTANCE.parseEndPlaylistStatus(body);
	}
	
	public EndVodPlayInfoModel parseEndVodPlayInfoModel(String body) {
		return ModelBuilder.INSTANCE.parseEndVodPlayInfo(body);
	}

	public VodDownInfoModel parseVodDownInfoModel(String body) {
		return ModelBuilder.INSTANCE.parseVodDownInfo(body);
	}

	/**
	 * Registered under String, so requesting a String type returns the raw body text.
	 */
	public String parseNothing(String body){
  	return body;
	}
}
