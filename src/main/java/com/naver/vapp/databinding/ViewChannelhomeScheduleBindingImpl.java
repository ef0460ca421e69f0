package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.RatioCardView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;
import com.naver.vapp.model.schedule.Schedule;
import com.naver.vapp.model.vfan.post.OfficialVideo;

/**
 * Binds a schedule card: comment count and a like figure that comes from the emotion count or the
 * video's like count, depending on whether the schedule has a video.
 */
public class ViewChannelhomeScheduleBindingImpl extends ViewChannelhomeScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views listed here have ids but no binding expression; the number is their slot in the
        // bindings array, after the expression-bound slots 0 to 2.
        sViewsWithIds.put(R.id.gw, 3);
        sViewsWithIds.put(R.id.Vf, 4);
        sViewsWithIds.put(R.id.Uf, 5);
        sViewsWithIds.put(R.id.sz, 6);
        sViewsWithIds.put(R.id.UX, 7);
        sViewsWithIds.put(R.id.jY, 8);
        sViewsWithIds.put(R.id.BX, 9);
        sViewsWithIds.put(R.id.A9, 10);
    }

    public ViewChannelhomeScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 2 are tagged views with expressions, 3 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewChannelhomeScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CelebListImageView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (TextView) bindings[1]
            , (View) bindings[6]
            , (RatioCardView) bindings[0]
            , (RoundCornerImageView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Clearing the tags that mapBindings used to find these views keeps a later bind of the
        // same views from mistaking them for unbound ones.
        this.commentTv.setTag(null);
        this.likeTv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "everything" bit; it overlaps the 0x3 mask, so a full invalidate
                // re-runs every expression without needing a schedule change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 114 is the generated id of the schedule variable; any other id is reported as not
        // handled so the caller can try elsewhere.
        if (114 == variableId) {
            setSchedule((Schedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable Schedule Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // Bit 0x1 marks the schedule as changed; the flag is set under the lock so
            // executeBindings either sees it or it stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a change arriving mid-bind sets a
            // fresh flag and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Schedule schedule = mSchedule;
        String schedulevideoSeq = null;
        long ScheduleGetCommentCount = 0;
        boolean schedulevideoSeqIsEmpty = false;
        long officialVideoLikeCount = 0;
        long ScheduleGetEmotionCount = 0;
        OfficialVideo officialVideo = null;
        long scheduleCommentCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (schedule != null) {
                    schedulevideoSeq = schedule.getVideoSeq();
                    ScheduleGetCommentCount = schedule.getCommentCount();
                }
                // With a null schedule the count stays 0, so the view shows zero instead of the
                // previous card's value.
                scheduleCommentCount = ScheduleGetCommentCount;

                // A null video sequence leaves isEmpty false, so a schedule without a sequence
                // takes the like-count branch; only an empty string picks the emotion count.
                if (schedulevideoSeq != null) {
                    schedulevideoSeqIsEmpty = schedulevideoSeq.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(schedulevideoSeqIsEmpty) {
                        // 0x8 and 0x4 are internal bits that select which of the two counts is
                        // fetched below; they never reach mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // without a video the emotion count is shown, otherwise the video's like count
        if ((dirtyFlags & 0x8L) != 0) {
                if (schedule != null) {
                    ScheduleGetEmotionCount = schedule.getEmotionCount();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                if (schedule != null) {
                    officialVideo = schedule.getOfficialVideo();
                }

                // A schedule whose video sequence is non-empty but has no official video shows a
                // like count of 0.
                if (officialVideo != null) {
                    officialVideoLikeCount = officialVideo.getLikeCount();
                }
        }
        long scheduleTypeValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if(schedulevideoSeqIsEmpty) {
                    scheduleTypeValue = ScheduleGetEmotionCount;
                }
                else {
                    scheduleTypeValue = officialVideoLikeCount;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Converter.bindShortenNumberLong(this.commentTv, scheduleCommentCount);
            Converter.bindShortenNumberLong(this.likeTv, scheduleTypeValue);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
