package tv.vlive.ui.home.channel;

import com.naver.vapp.model.v.common.SortType;
import com.naver.vapp.model.v.common.TagModel;

import java.util.List;

public class ChannelListOption {
  /**
   * POPULAR is the default until a sort is chosen.
   */
  public SortType sortType = SortType.POPULAR;
  public TagModel selectedTag;
  /**
   * selectedTag is expected to be one of these, or null for none.
   */
  public List<TagModel> tags;
}
