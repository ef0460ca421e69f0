package tv.vlive.ui.home.channel;

import com.naver.vapp.model.v.common.SortType;
import com.naver.vapp.model.v.common.TagModel;

/**
 * Receives the sort and tag choices made on the channel list.
 */
public interface OnSelectedChannelListener {

	void onSortTypeSelected(SortType sortType);

	void onTagSelected(TagModel tag);
}
