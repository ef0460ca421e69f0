/*
 * Binds a ChannelplusDetailFragment.TicketInfo to a ticket-info row: title, description, expand
 * button visibility and arrow icon, plus a click on that button that calls back into the fragment.
 * Setters record dirty bits and request a rebind. executeBindings later reads those bits, computes
 * view values from the ticket info and writes them to the views. The fragment is read only when
 * the button is clicked, so changing it alone updates no view. The click listener is attached on
 * the full binding that invalidateAll starts from the constructor.
 */
package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.home.channelplus.ChannelplusDetailFragment;

public class ViewChplusTicketInfoBindingImpl extends ViewChplusTicketInfoBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 means the fragment changed, 0x2 means the ticket info changed and 0x4 means
     * a full rebind. The initial -1 is replaced with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final View.OnClickListener clickListener;

    public ViewChplusTicketInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the layout's four views, which are used below by index: 0 is the root,
        // 1 is titleText, 2 is expandButton and 3 is titleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewChplusTicketInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass is given zero observable fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0, (AlphaPressedImageView) bindings[2], (TextView) bindings[1]);
        // Clearing each tag removes the marker that mapBindings used to locate that view.
        this.expandButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this is the
        // only listener.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already passes every check in
            // executeBindings, since those checks mask 0x6 or 0x4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((ChannelplusDetailFragment) variable);
        }
        else if (com.naver.vapp.BR.ticketInfo == variableId) {
            setTicketInfo((ChannelplusDetailFragment.TicketInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable ChannelplusDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 is outside the 0x6 mask used in executeBindings, so this rebind writes no
            // view. The new fragment is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    public void setTicketInfo(@Nullable ChannelplusDetailFragment.TicketInfo TicketInfo) {
        this.mTicketInfo = TicketInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.ticketInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelplusDetailFragment fragment = this.mFragment;
        ChannelplusDetailFragment.TicketInfo ticketInfo = this.mTicketInfo;
        String ticketInfoTitle = null;
        boolean ticketInfoExpanded = false;
        int textViewMaxLine = 0;
        Drawable ivOpenDrawable = null;
        int ticketInfoItseLen = 0;
        boolean ticketInfoIsEmpty = false;
        String ticketInfoDescription = null;
        int ivOpenRes = 0;

        // Runs when the ticket info changed (0x2) or on a full rebind (0x4). With a null ticket
        // info the defaults stand: no text, expanded false and index 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (ticketInfo != null) {
                ticketInfoTitle = ticketInfo.title;
                ticketInfoDescription = ticketInfo.description;
                ticketInfoExpanded = ticketInfo.expanded;
                ticketInfoItseLen = ticketInfo.index;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ticketInfoExpanded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Example: expanded true limits the description to 2 lines, and expanded false leaves
            // it unlimited.
            textViewMaxLine = ticketInfoExpanded ? 2 : Integer.MAX_VALUE;
            ticketInfoIsEmpty = ticketInfoItseLen == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (ticketInfoIsEmpty) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            // The expand button is only shown when the type is 0
            ivOpenRes = ticketInfoIsEmpty ? View.VISIBLE : View.GONE;
        }
        // Only an index-0 row keeps its expanded value for the icon, and any other index counts as
        // collapsed. For example, index 3 with expanded true still gets icon_arrow_up.
        if ((dirtyFlags & 0x6L) != 0) {
            if (ticketInfoIsEmpty) {
                ticketInfoExpanded = ticketInfoExpanded;
            } else {
                ticketInfoExpanded = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ticketInfoExpanded) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            ivOpenDrawable = ticketInfoExpanded ? getDrawableFromResource(this.expandButton, R.drawable.icon_arrow_down) : getDrawableFromResource(this.expandButton, R.drawable.icon_arrow_up);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.expandButton, ivOpenDrawable);
            this.expandButton.setVisibility(ivOpenRes);
            TextViewBindingAdapter.setText(this.titleView, ticketInfoDescription);
            this.titleView.setMaxLines(textViewMaxLine);
            TextViewBindingAdapter.setText(this.titleText, ticketInfoTitle);
        }
        // Only a full rebind attaches the listener. The listener reads both variables at click
        // time, so it does not need to be attached again when they change.
        if ((dirtyFlags & 0x4) != 0) {
            this.expandButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean fragmentExpanded = false;
        ChannelplusDetailFragment.TicketInfo ticketInfo = this.mTicketInfo;
        ChannelplusDetailFragment fragment = this.mFragment;

        // Nothing happens if either variable is null. An expanded ticket calls expandTicketInfo,
        // and a collapsed one calls onTicketInfoMoreClick.
        fragmentExpanded = ticketInfo != null;
        if (fragmentExpanded) {
            if (ticketInfo.expanded) {
                fragmentExpanded = fragment != null;
                if (fragmentExpanded) {
                    fragment.expandTicketInfo();
                }
            } else {
                fragmentExpanded = fragment != null;
                if (fragmentExpanded) {
                    fragment.onTicketInfoMoreClick();
                }
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
