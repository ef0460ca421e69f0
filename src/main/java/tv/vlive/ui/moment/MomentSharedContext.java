package tv.vlive.ui.moment;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableMap;
import com.naver.support.util.ObservableValue;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.ui.model.MomentModel;

/**
 * Process-wide moment state shared by the moment screens; every field is static, so reset() must
 * be called to start a fresh session.
 */
public class MomentSharedContext {

    public static final ObservableValue<List<MomentModel>> moments = ObservableValue.of(new ArrayList<>());
    public static final ObservableValue<Boolean> visible;
    public static final ObservableValue<Integer> position;
    public static final ObservableValue<Boolean> enabled;
    public static final ObservableValue<Boolean> refreshing;
    public static boolean sReady;
    private static final ObservableMap<Long, MomentModel> momentsBySeq = new ObservableMap<>();
    private static final ObservableValue<Integer> page;
    private static final ObservableValue<Boolean> lastReached;
    private static final ObservableValue<Integer> itemOffset;
    private static final ObservableValue<Integer> totalCount;
    private static final ObservableValue<MomentActivity.MomentMode> mode;
    private static final ObservableValue<Long> recentBefore;

    @SuppressLint("CheckResult")
    public static void addMoment(Context context, MomentModel moment) {
        // momentsBySeq is the dedup index; the list and map are updated together only when
        // momentSeq is new.
        MomentModel momentModel = momentsBySeq.get(moment.momentSeq);
        if (momentModel == null) {
            momentsBySeq.put(moment.momentSeq, moment);
            // A moment flagged isLast marks the end even if the page response said otherwise.
            if (moment.isLast) {
                lastReached.setValue(true);
            }
            moments.getValue().add(moment);
            // Preloads the thumbnail when a context is given; a null context only skips the
            // preload.
            if (context != null) {
                Glide.with(context)
                        .applyDefaultRequestOptions(new RequestOptions())
                        .asDrawable()
                        .load(moment.thumb)
                        .preload();
            }
        }
    }

    public static boolean containsMoment(MomentModel moment) {
        MomentModel m = momentsBySeq.get(moment.momentSeq);
        return m != null;
    }

    public static int getItemOffset() {
        return itemOffset.getValue();
    }

    public static void setItemOffset(int itemOffset) {
        MomentSharedContext.itemOffset.setValue(itemOffset);
    }

    public static long getRecentBefore() {
        // -1 means no cursor yet; reset() and initialization use the same value.
        return recentBefore.getValue() == null ? -1L : recentBefore.getValue();
    }

    public static void setRecentBefore(long recent) {
        recentBefore.setValue(recent);
    }

    public static MomentModel getMoment(int i) {
        List<MomentModel> data = moments.getValue();
        if (ListUtils.isValidIndex(data, i)) {
            return data.get(i);
        } else {
            return null;
        }
    }

    public static MomentActivity.MomentMode getMode() {
        return mode.getValue();
    }

    public static List<MomentModel> getMoments() {
        return moments.getValue();
    }

    public static void setEnabled(boolean enable) {
        enabled.setValue(enable);
    }

    public static int getPosition() {
        return position.getValue() == null ? 0 : position.getValue();
    }

    public static void setPosition(int current) {
        position.setValue(current);
    }

    public static int getTotalCount() {
        return totalCount.getValue();
    }

    public static void setTotalCount(int total) {
        totalCount.setValue(total);
    }

    public static void setPage(int page) {
        MomentSharedContext.page.setValue(page);
    }

    public static int getPage() {
        return page.getValue() == null ? 0 : page.getValue();
    }

    public static boolean isLastReached() {
        return Boolean.TRUE.equals(lastReached.getValue());
    }

    public static void setLastReached(boolean lastReached) {
        MomentSharedContext.lastReached.setValue(lastReached);
    }

    public static MomentModel getCurrentMoment() {
        return getMoment(getPosition());
    }

    /**
     * An out-of-range index leaves the list unchanged but still updates the map, so the two can
     * diverge.
     */
    public static void replaceMoment(int i, MomentModel moment) {
        List<MomentModel> data = moments.getValue();
        if (ListUtils.isValidIndex(data, i)) {
            data.set(i, moment);
        }
        momentsBySeq.remove(moment.momentSeq);
        momentsBySeq.put(moment.momentSeq, moment);
    }

    public static int getMomentCount() {
        return moments.getValue().size();
    }

    public static ObservableValue<Integer> getPositionObservable() {
        return position;
    }

    /**
     * page resets to 1, not 0, while getPage() defaults to 0 only when the value is null.
     */
    public static void reset() {
        momentsBySeq.clear();
        moments.setValue(new ArrayList<>());
        position.setValue(0);
        mode.setValue(MomentActivity.MomentMode.NONE);
        totalCount.setValue(0);
        lastReached.setValue(false);
        page.setValue(1);
        recentBefore.setValue(-1L);
        visible.setValue(false);
        refreshing.setValue(false);
        enabled.getAndClear();
    }

    public static void setMode(MomentActivity.MomentMode momentMode) {
        mode.setValue(momentMode);
    }

    static {
        visible = ObservableValue.of(false);
        position = ObservableValue.of(0);
        // Initial mode is CELEB, but reset() sets NONE.
        mode = ObservableValue.of(MomentActivity.MomentMode.CELEB);
        totalCount = ObservableValue.of(0);
        itemOffset = ObservableValue.of(0);
        lastReached = ObservableValue.of(false);
        page = ObservableValue.of(1);
        recentBefore = ObservableValue.of(-1L);
        refreshing = new ObservableValue<>(false);
        enabled = ObservableValue.of(true);
    }
}
