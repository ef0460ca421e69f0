package tv.vlive.ui.channelhome.tab.common;

import android.graphics.Color;

import androidx.annotation.Keep;

import com.naver.vapp.model.vfan.share.Board;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;

import tv.vlive.ui.fanship.FanshipColor;

/**
 * Two-board switcher row; selectedBoard is always left or right after construction.
 */
@Keep
public class BoardTab {

    public final Board left;

    public final Board right;

    public final Integer boardId;

    public final OnBoardClickListener listener;

    public Board selectedBoard;

    public BoardTab(Board left, Board right, Integer boardId, OnBoardClickListener listener) {
        this.left = left;
        this.right = right;
        this.boardId = boardId;
        this.listener = listener;
        // A requested boardId that matches neither board falls back to the right board.
        if (boardId != null) {
            // boardId is an Integer compared with ==; this works only if getBoardId returns a
            // primitive int, otherwise it compares references.
            if (left.getBoardId() == boardId) {
                select(left);
            } else if (right.getBoardId() == boardId) {
                select(right);
            } else {
                select(right);
            }
        } else {
            // With no boardId, the board whose bundle type is "official" wins, preferring left;
            // left is the default.
            if ("official".equalsIgnoreCase(left.getFanshipBundleType())) {
                select(left);
            } else if ("official".equalsIgnoreCase(right.getFanshipBundleType())) {
                select(right);
            } else {
                select(left);
            }
        }
    }

    public void select(Board board) {
        // Boards other than left or right are ignored, keeping the selection on one of the two.
        if (board == left || board == right) {
            this.selectedBoard = board;
        }
    }

    public static BoardTab get(Board left, Board right, Integer boardId, OnBoardClickListener listener) {
        return new BoardTab(left, right, boardId, listener);
    }

    public static UkeViewModelPresenter presenter() {
        return new UkeViewModelPresenter(UkeConditionFactory.instanceOf(BoardTab.class),
                R.layout.view_board_tab, BoardTab.ViewModel::new);
    }

    public static class ViewModel extends UkeViewModel<BoardTab> {

        public String getLeftTitle() {
            return model().left.getTitle();
        }

        public int getLeftBackground() {
            return Color.parseColor((model().left == model().selectedBoard)? "#313137" : "#202024");
        }

        public void onLeftClick() {
            model().listener.onBoardClick(model().left);
        }

        public String getRightTitle() {
            return model().right.getTitle();
        }

        public int getRightBackground() {
            return Color.parseColor((model().right == model().selectedBoard)? "#313137" : "#202024");
        }

        public void onRightClick() {
            model().listener.onBoardClick(model().right);
        }

        public int getLeftTextColor() {
            return Color.parseColor((model().left == model().selectedBoard)? "#ffffff" : "#26ffffff");
        }

        public int getRightTextColor() {
            return Color.parseColor((model().right == model().selectedBoard)? "#ffffff" : "#26ffffff");
        }

        public int getBackgroundColor() {
            return FanshipColor.getBgColor2(context(), true);
        }
    }

    public interface OnBoardClickListener {
        void onBoardClick(Board board);
    }
}
