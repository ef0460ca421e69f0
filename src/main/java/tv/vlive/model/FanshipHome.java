package tv.vlive.model;

import androidx.annotation.Keep;

import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.List;

/**
 * Kept from shrinking so field names still match the JSON keys read by reflection.
 */
@Keep
public class FanshipHome {
    public Banner banner;
    public boolean bannerAdded;
    public List<Board> celebBoardList;
    public Clip clip;
    public List<Board> fanBoardList;
    public List<VideoModel> newVideoList;
    public List<Notice> noticeList;
    public Playlist playlist;
    public List<VideoModel> popularVideoList;
    public StoreCollection store;

    public static class Banner {
        public String imageUrl;
        public String linkUrl;
    }

    public static class Board {
        public String boardId;
        public String boardTitle;
        public List<PostV2> postList;
    }

    public static class Notice {
        public String iconUrl;
        public String scheme;
        /**
         * Private so callers always read the HTML-unescaped form through getTitle.
         */
        private String title;
        public String type;

        public String getTitle() {
            return StringUtility.unescapeHtmlString(title);
        }
    }
}
