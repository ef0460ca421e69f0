package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;

import tv.vlive.ui.home.channelplus.ChannelplusDetailFragment;

/**
 * Data binding for a ticket info row: title, description and an arrow image whose click goes back
 * to the fragment. dirtyFlags bits are 0x1 fragment, 0x2 ticketInfo and 0x4 full rebind.
 */
public class ViewChplusTicketInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView arrowImage;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    public final TextView titleView;
    @Nullable
    private final View.OnClickListener clickCallback;
    // variables
    @Nullable
    private ChannelplusDetailFragment fragment;
    @Nullable
    private ChannelplusDetailFragment.TicketInfo ticketInfo;

    private long dirtyFlags = -1L;

    public ViewChplusTicketInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four bound views: index 0 is the root, 1 the title, 2 the arrow and 3 the description.
        // Their tags are cleared once read.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowImage = (ImageView) bindings[2];
        this.arrowImage.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Sets only bit 0x4, so the first executeBindings both fills the views and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit is set, including the full-rebind bit from construction.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException on the cast.
        if (25 == variableId) {
            setFragment((ChannelplusDetailFragment) variable);
        } else if (36 == variableId) {
            setTicketInfo((ChannelplusDetailFragment.TicketInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is outside the 0x6 mask, so a new fragment redraws nothing. The fragment is read
     * only when the arrow is clicked.
     */
    public void setFragment(@Nullable ChannelplusDetailFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setTicketInfo(@Nullable ChannelplusDetailFragment.TicketInfo ticketInfo) {
        this.ticketInfo = ticketInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock. A setter called during binding sets fresh
            // bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChannelplusDetailFragment fragment = this.fragment;
        String ticketInfoDescription = null;
        int arrowVisibility = 0;

        Drawable arrowDrawable = null;
        ChannelplusDetailFragment.TicketInfo ticketInfo = this.ticketInfo;
        String ticketInfoTitle = null;
        boolean ticketInfoExpanded = false;
        int descriptionMaxLines = 0;
        int ticketInfoIndex = 0;
        boolean ticketInfoIndex0 = false;
        boolean arrowImageIsChecked = false;

        // With a null ticketInfo, title and description bind as null, index reads as 0 and
        // expanded as false. The arrow is then shown with icon_arrow_up and description lines are
        // unlimited.
        if ((dirtyFlags & 0x6L) != 0) {
            if (ticketInfo != null) {
                // read ticketInfo.title
                ticketInfoTitle = ticketInfo.title;
                // read ticketInfo.description
                ticketInfoDescription = ticketInfo.description;
                // read ticketInfo.expanded
                ticketInfoExpanded = ticketInfo.expanded;
                // read ticketInfo.index
                ticketInfoIndex = ticketInfo.index;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(ticketInfoExpanded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read ticketInfo.expanded ? 2 : Integer.MAX_VALUE
                descriptionMaxLines = ((ticketInfoExpanded) ? (2) : (Integer.MAX_VALUE));


                // read ticketInfo.index == 0
                ticketInfoIndex0 = (ticketInfoIndex) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(ticketInfoIndex0) {
                        dirtyFlags |= 0x40L;
                                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                                        dirtyFlags |= 0x80L;
                }
            }
                // read (ticketInfo.index == 0) ? VISIBLE : GONE
                arrowVisibility = ((ticketInfoIndex0) ? (0) : (8));
        }

        // The arrow counts as checked only for the item at index 0 while expanded. Every other
        // item, and a collapsed first item, gets icon_arrow_up.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ticketInfo.index == 0 ? ticketInfo.expanded : false
                arrowImageIsChecked = ticketInfoIndex0 ? ticketInfoExpanded : false;
            if ((dirtyFlags & 0x6L) != 0) {
                if (arrowImageIsChecked) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read arrowImageIsChecked ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up
            arrowDrawable = getDrawableFromResource(arrowImage, arrowImageIsChecked ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowDrawable);
            this.arrowImage.setVisibility(arrowVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, ticketInfoDescription);
            this.descriptionView.setMaxLines(descriptionMaxLines);
            TextViewBindingAdapter.setText(this.titleView, ticketInfoTitle);
        }
        // The listener is attached only on a full rebind. It reads fragment and ticketInfo at
        // click time, so later changes need no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.arrowImage.setOnClickListener(clickCallback);
        }
    }

    /**
     * sourceId is ignored because this binding has one callback (id 1). Nothing happens if
     * ticketInfo or fragment is null. Otherwise expanded calls expandTicketInfo and collapsed
     * calls onTicketInfoMoreClick.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // ticketInfo
        ChannelplusDetailFragment.TicketInfo ticketInfo = this.ticketInfo;
        // ticketInfo != null
        boolean ticketInfoJavaLangObjectNull = false;
        // ticketInfo.expanded
        boolean ticketInfoExpanded = false;
        // fragment
        ChannelplusDetailFragment fragment = this.fragment;



        ticketInfoJavaLangObjectNull = (ticketInfo) != (null);
        if (ticketInfoJavaLangObjectNull) {




            ticketInfoExpanded = ticketInfo.expanded;
            if (ticketInfoExpanded) {




                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.expandTicketInfo();
                }
            } else {



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onTicketInfoMoreClick();
                }
            }
        }
    }
}
