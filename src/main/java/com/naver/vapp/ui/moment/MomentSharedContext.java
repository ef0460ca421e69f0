package com.naver.vapp.ui.moment;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.naver.vapp.model.MomentModel;
import com.naver.vapp.shared.rx.ObservableMap;
import com.naver.vapp.shared.rx.ObservableValue;
import com.naver.vapp.shared.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state shared between the moment screens.
 */
public class MomentSharedContext {

    /**
     * All state here is static and process-wide, so every moment screen sees the same list, cursor
     * and flags until reset is called.
     */
    public static final ObservableValue<List<MomentModel>> moments = ObservableValue.create(new ArrayList<>());
    /**
     * Index of moments by momentSeq, used to reject duplicates; it must stay in step with the
     * moments list.
     */
    private static final ObservableMap<Long, MomentModel> momentsBySeq = new ObservableMap<>();
    public static final ObservableValue<Integer> selectedPosition = ObservableValue.create(0);
    private static final ObservableValue<MomentFragment.MomentMode> mode = ObservableValue.create(MomentFragment.MomentMode.CELEB);
    private static final ObservableValue<Long> channelSeq = ObservableValue.create(0L);
    private static final ObservableValue<Long> videoSeq = ObservableValue.create(0L);
    private static final ObservableValue<Boolean> isLast = ObservableValue.create(false);
    private static final ObservableValue<Integer> pageNo = ObservableValue.create(1);
    /**
     * -1 is the cursor sent for the first page, before any server value is stored.
     */
    private static final ObservableValue<Long> recentBefore = ObservableValue.create(-1L);

    public static final ObservableValue<Boolean> hideRequested = ObservableValue.create(false);

    public static final ObservableValue<Boolean> paused = new ObservableValue<>(false);

    public static final ObservableValue<Boolean> hasFocus = ObservableValue.create(true);

    /** True while the moment's more menu (bottom sheet) is open. */
    public static final ObservableValue<Boolean> isMorePopupVisible = ObservableValue.create(false);

    public static boolean enabled = false;

    /**
     * An out-of-range position leaves the list unchanged but the moment is still stored in the
     * index, so the two can diverge.
     */
    public static void setMomentAt(int position, MomentModel moment) {
        List<MomentModel> momentList = moments.getValue();
        if(ListUtils.isValidIndex(momentList, position)) {
            momentList.set(position, moment);
        }
        // always remove prev saved moment and save latest one.
        momentsBySeq.remove(moment.momentSeq);
        momentsBySeq.put(moment.momentSeq, moment);
    }

    public static int getPageNo() {
        // Fallback of 0 when unset, although the initial and reset value is 1.
        return pageNo.getValue() == null ? 0 : pageNo.getValue();
    }

    public static long getChannelSeq() {
        // Unboxes directly, so a null stored value would throw.
        return channelSeq.getValue();
    }

    public static MomentModel getCurrentMoment() {
        return getMomentAt(getSelectedPosition());
    }

    public static int getSelectedPosition() {
        return selectedPosition.getValue() == null ? 0 : selectedPosition.getValue();
    }

    public static boolean isLast() {
        return Boolean.TRUE.equals(isLast.getValue());
    }

    public static List<MomentModel> getMoments() {
        return moments.getValue();
    }

    public static MomentFragment.MomentMode getMode() {
        return mode.getValue();
    }

    /**
     * Returns null for any index outside the list rather than throwing.
     */
    public static MomentModel getMomentAt(int position) {
        List<MomentModel> momentList = moments.getValue();
        if(ListUtils.isValidIndex(momentList, position)) {
            return momentList.get(position);
        }

        return null;
    }

    public static long getRecentBefore() {
        return recentBefore.getValue() == null ? -1 : recentBefore.getValue();
    }

    public static int getMomentCount() {
        return moments.getValue().size();
    }

    public static long getVideoSeq() {
        return videoSeq.getValue();
    }

    public static boolean containsMoment(MomentModel moment) {
        return momentsBySeq.get(moment.momentSeq) != null;
    }

    public static ObservableValue<Integer> observeSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Adds only moments whose momentSeq is not indexed yet; a moment flagged isLast also marks the
     * whole list complete.
     */
    @SuppressLint("CheckResult")
    public static void addMoment(final Context context, MomentModel moment) {
        if (momentsBySeq.get(moment.momentSeq) == null) {
            momentsBySeq.put(moment.momentSeq, moment);
            if (moment.isLast) {
                isLast.setValue(true);
            }
            moments.getValue().add(moment);

            // A null context still adds the moment, just without the thumbnail request.
            if (context != null) {
                // Requests the thumbnail through Glide.
                Glide.with(context)
                        .applyDefaultRequestOptions(new RequestOptions())
                        .asDrawable()
                        .load(moment.thumb)
                        .preload();
            }
        }
    }

    /**
     * Clears shared playback state; the mode becomes NONE rather than the initial CELEB, and
     * videoSeq is left as it was.
     */
    public static void reset() {
        momentsBySeq.clear();
        moments.setValue(new ArrayList<MomentModel>());
        selectedPosition.setValue(0);
        mode.setValue(MomentFragment.MomentMode.NONE);
        channelSeq.setValue(0L);
        isLast.setValue(false);
        pageNo.setValue(1);
        recentBefore.setValue(-1L);
        hideRequested.setValue(false);
        paused.setValue(false);
        hasFocus.takeValue();
    }

    public static void setPageNo(int pageNo) {
        MomentSharedContext.pageNo.setValue(pageNo);
    }

    public static void setChannelSeq(long seq) {
        MomentSharedContext.channelSeq.setValue(seq);
    }

    public static void setSelectedPosition(int position) {
        MomentSharedContext.selectedPosition.setValue(position);
    }

    public static void setIsLast(boolean value) {
        MomentSharedContext.isLast.setValue(value);
    }

    public static void setMode(MomentFragment.MomentMode momentMode) {
        MomentSharedContext.mode.setValue(momentMode);
    }

    public static void setRecentBefore(long value) {
        MomentSharedContext.recentBefore.setValue(value);
    }

    public static void setVideoSeq(long value) {
        MomentSharedContext.videoSeq.setValue(value);
    }

    public static void setHasFocus(boolean value) {
        hasFocus.setValue(value);
    }

}
