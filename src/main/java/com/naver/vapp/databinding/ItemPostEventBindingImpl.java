package com.naver.vapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class ItemPostEventBindingImpl extends ItemPostEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view id goes to slot 8, past the seven expression-bound views at 1 to 7.
        sViewsWithIds.put(R.id.ct, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final android.widget.LinearLayout timeLayout;
    @NonNull
    private final TextView countText;
    @NonNull
    private final android.widget.LinearLayout countLayout;
    @NonNull
    private final TextView descriptionText;

    public ItemPostEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root at 0, seven bound views at 1 to 7, and the mapped image at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPostEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.timeLayout = (android.widget.LinearLayout) bindings[4];
        this.timeLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        this.countLayout = (android.widget.LinearLayout) bindings[6];
        this.countLayout.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.eventTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Uses id BR.eventItem, the same as the other item bindings, so the same setVariable call reaches
        // either binding's main variable.
        if (com.naver.vapp.BR.eventItem == variableId) {
            setEventItem((com.naver.vapp.ui.post.event.PostEventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventItem(@Nullable com.naver.vapp.ui.post.event.PostEventItem ViewModel) {
        // No updateRegistration here, so later changes inside the event item are not observed;
        // only calling the setter again rebinds.
        this.mEventItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.eventItem);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionStr = null;
        com.naver.vapp.ui.post.event.PostEventItem eventItem = mEventItem;
        java.lang.String eventItemAnnounceTextAndroidStringExpectedWinningAnnouncementWinningAnnouncementEstimatedAnnounceTime = null;
        boolean eventItemWinnerCountShown = false;
        boolean eventItemEventTimeSet = false;
        java.lang.String eventItemTitleOrEmpty = null;
        java.lang.String eventItemWinnerCountText = null;
        java.lang.String eventItemApplyPeriodText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null texts and false visibility,
                // so both layouts are hidden.
                if (eventItem != null) {
                    // read eventItem.description
                    descriptionStr = eventItem.getEventTimeText();
                    // read eventItem.getAnnounceText(getRoot().getContext())
                    eventItemAnnounceTextAndroidStringExpectedWinningAnnouncementWinningAnnouncementEstimatedAnnounceTime = eventItem.getAnnounceText(getRoot().getContext());
                    // read eventItem.winnerCountShown
                    eventItemWinnerCountShown = eventItem.isWinnerCountShown();
                    // read eventItem.eventTimeSet
                    eventItemEventTimeSet = eventItem.isEventTimeSet();
                    // read eventItem.titleOrEmpty
                    eventItemTitleOrEmpty = eventItem.getTitleOrEmpty();
                    // read eventItem.getWinnerCountText(getRoot().getContext())
                    eventItemWinnerCountText = eventItem.getWinnerCountText(getRoot().getContext());
                    // read eventItem.applyPeriodText
                    eventItemApplyPeriodText = eventItem.getApplyPeriodText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The apply period text goes into titleText and the title into eventTitleText; the
            // view names do not match the values they show.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, eventItemApplyPeriodText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, eventItemAnnounceTextAndroidStringExpectedWinningAnnouncementWinningAnnouncementEstimatedAnnounceTime);
            // timeLayout visibility follows winnerCountShown and countLayout follows eventTimeSet,
            // which is crossed relative to the names of their text contents.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.timeLayout, eventItemWinnerCountShown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, eventItemWinnerCountText);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.countLayout, eventItemEventTimeSet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, descriptionStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitleText, eventItemTitleOrEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventItem
        flag 1 (0x2L): null
    flag mapping end*/
}
