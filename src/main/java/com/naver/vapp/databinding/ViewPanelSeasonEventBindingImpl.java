package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;

import tv.vlive.model.vstore.Panel;
import tv.vlive.ui.home.archive.ArchiveVliveplusPage;
import tv.vlive.ui.model.SeasonEvent;

/**
 * Shows a season event's title and subtitle; a click on the root opens the event link through the
 * page.
 */
public class ViewPanelSeasonEventBindingImpl extends ViewPanelSeasonEventBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 and 4 are views with ids and no expressions; together with slots 0 to 2 they
        // make the 5 slots mapped below.
        sViewsWithIds.put(R.id.banner_title_text_view, 3);
        sViewsWithIds.put(R.id.arrow_image_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    public ViewPanelSeasonEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPanelSeasonEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit here because 0x1 and 0x2 belong to the two variables.
                mDirtyFlags = 0x4L;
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
        if (com.naver.vapp.BR.archiveVliveplusPage == variableId) {
            setArchiveVliveplusPage((ArchiveVliveplusPage) variable);
        }
        else if (com.naver.vapp.BR.seasonEvent == variableId) {
            setSeasonEvent((SeasonEvent) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setArchiveVliveplusPage(@Nullable ArchiveVliveplusPage archiveVliveplusPage) {
        this.mArchiveVliveplusPage = archiveVliveplusPage;
        synchronized(this) {
            // The page is used only by the click handler, so its bit 0x2 is outside the 0x5 masks
            // and setting it redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.archiveVliveplusPage);
        super.requestRebind();
    }
    @Override
    public void setSeasonEvent(@Nullable SeasonEvent seasonEvent) {
        this.mSeasonEvent = seasonEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.seasonEvent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeasonEvent seasonEvent = mSeasonEvent;
        Panel.Item seasonEventItem = null;
        java.lang.String seasonEventItemPublicEventTitle = null;
        java.lang.String seasonEventItemPublicEventSubtitle = null;

        // 0x5 means the season event changed (0x1) or a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                if (seasonEvent != null) {
                    // read seasonEvent.item
                    seasonEventItem = seasonEvent.item;
                }

                if (seasonEventItem != null) {
                    // read seasonEvent.item.publicEventTitle
                    seasonEventItemPublicEventTitle = seasonEventItem.publicEventTitle;
                    // read seasonEvent.item.publicEventSubtitle
                    seasonEventItemPublicEventSubtitle = seasonEventItem.publicEventSubtitle;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback83);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, seasonEventItemPublicEventTitle);
            TextViewBindingAdapter.setText(this.mboundView2, seasonEventItemPublicEventSubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // seasonEvent != null
        boolean seasonEventJavaLangObjectNull = false;
        SeasonEvent seasonEvent = mSeasonEvent;
        ArchiveVliveplusPage archiveVliveplusPage = mArchiveVliveplusPage;
        // archiveVliveplusPage != null
        boolean archiveVliveplusPageJavaLangObjectNull = false;

        seasonEventJavaLangObjectNull = (seasonEvent) != (null);
        archiveVliveplusPageJavaLangObjectNull = (archiveVliveplusPage) != (null);
        // Both the page and the season event must be non-null; the item passed may still be null.
        if (archiveVliveplusPageJavaLangObjectNull) {

            if (seasonEventJavaLangObjectNull) {

                archiveVliveplusPage.openEventUrl(seasonEvent.item);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
