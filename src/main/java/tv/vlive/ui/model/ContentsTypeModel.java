package tv.vlive.ui.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.naver.vapp.R;

/**
 * One row of the contents "more" popup: a menu type code (ContentsMorePopupFragment.TYPE_*:
 * 0 share, 1 playlist, 2 board, 6 bookmark, 7 moment) and the video or post it acts on. The
 * label follows the type; no icon is known for any type, so the icon is 0 (none).
 */
public class ContentsTypeModel {
    private final int type;
    private final Object content;

    public ContentsTypeModel(int type, Object content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public Object getContent() {
        return content;
    }

    @DrawableRes
    public int getIconRes() {
        return 0;
    }

    @StringRes
    public int getTextRes() {
        switch (type) {
            case 1:
                return R.string.contents_more_playlist;
            case 2:
                return R.string.contents_more_board;
            case 6:
                return R.string.bookmark;
            case 7:
                return R.string.moment;
            case 0:
            default:
                return R.string.share;
        }
    }
}
