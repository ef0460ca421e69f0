package tv.vlive.ui.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MomentListModel {
    public List<MomentModel> momentList = new ArrayList<>();
    public long recentBefore;
    public boolean isLast;

    public MomentListModel() {
    }

    /**
     * The given list is stored as-is and may be null. isLast stays false.
     */
    public MomentListModel(List<MomentModel> momentList, long recentBefore) {
        this.momentList = momentList;
        this.recentBefore = recentBefore;
    }
}
