package tv.vlive.ui.home.bo;

import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.Channel;

import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.model.FanshipBundleType;

/**
 * Maps a channel's celeb boards to the analytics fanship type.
 */
public class FanshipBO {

  public static com.naver.vapp.shared.analytics.google.GA.FanshipType resolveFanshipType(Channel channel) {
    boolean hasOfficial = false;
    boolean hasOngoing = false;
    // Boards win over the plus flag: any OFFICIAL or ONGOING board decides the result.
    if (channel.getCelebBoards() != null) {
      for (Board board: channel.getCelebBoards()) {
        if (FanshipBundleType.OFFICIAL.name().equals(board.getFanshipBundleType())) {
          hasOfficial = true;
        } else if (FanshipBundleType.ONGOING.name().equals(board.getFanshipBundleType())) {
          hasOngoing = true;
        }
      }
      if (hasOfficial && hasOngoing) {
        return com.naver.vapp.shared.analytics.google.GA.FanshipType.Both;
      } else if (hasOfficial) {
        return com.naver.vapp.shared.analytics.google.GA.FanshipType.Official;
      } else if (hasOngoing) {
        return com.naver.vapp.shared.analytics.google.GA.FanshipType.Ongoing;
      }
    }

    // Reached with null boards or boards of neither type; plus channels count as Ongoing.
    return channel.isPlusChannel() ? com.naver.vapp.shared.analytics.google.GA.FanshipType.Ongoing
        : com.naver.vapp.shared.analytics.google.GA.FanshipType.Normal;
  }
}
