package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds one ticket: the event title, the ticket number and the user code. One of two groups is
 * shown, depending on whether the QR can be used. There are no click listeners and no observed
 * fields.
 */
public class ViewFanshipTicketBindingImpl extends ViewFanshipTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ticket_info_layout, 6);
        sViewsWithIds.put(R.id.ticket_image, 7);
        sViewsWithIds.put(R.id.ticket_label, 8);
        sViewsWithIds.put(R.id.ticket_number_label, 9);
        sViewsWithIds.put(R.id.code_label, 10);
        sViewsWithIds.put(R.id.code_image, 11);
        sViewsWithIds.put(R.id.ticket_animation, 12);
        sViewsWithIds.put(R.id.info_icon, 13);
        sViewsWithIds.put(R.id.info_text, 14);
        sViewsWithIds.put(R.id.loader_image, 15);
        sViewsWithIds.put(R.id.event_post_button, 16);
        sViewsWithIds.put(R.id.event_date_label, 17);
        sViewsWithIds.put(R.id.win_badge, 18);
        sViewsWithIds.put(R.id.wait_badge, 19);
        sViewsWithIds.put(R.id.ticket_number_title, 20);
        sViewsWithIds.put(R.id.ticket_number_text, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 is the ticket data and 0x2 a full rebind. The constructor replaces the all-bits
     * start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewFanshipTicketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ViewFanshipTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (com.airbnb.lottie.LottieAnimationView) bindings[12], (androidx.constraintlayout.widget.Group) bindings[4], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[6], (androidx.constraintlayout.widget.Group) bindings[5], (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views were found through their layout tags; the tags are cleared now that each
        // view is held in a field.
        this.notUsedTicketGroup.setTag(null);
        this.ticketSequence.setTag(null);
        this.title.setTag(null);
        this.usedTicketGroup.setTag(null);
        this.vid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted. Any other id returns false and leaves the binding unchanged.
        if (com.naver.vapp.BR.ticketData == variableId) {
            setTicketData((com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicketData(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketData TicketData) {
        this.mTicketData = TicketData;
        synchronized(this) {
            // Marks the data as changed. The views are written on the next binding pass, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.ticketData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so field changes never cause a rebind. Only setTicketData or
        // invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setter running during binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ticketData
        com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketData ticketData = mTicketData;
        // ticketData.getFanshipTicket()
        com.naver.vapp.model.store.main.FanshipTicket ticketDataFanshipTicket = null;
        // ticketData.getFanshipTicket().getEventTitle()
        java.lang.String ticketDataFanshipTicketEventTitle = null;
        // ticketData.getFanshipTicket().getUserCode()
        java.lang.String ticketDataFanshipTicketUserCode = null;
        // ticketData.getFanshipTicket().getUserCanUseQr()
        boolean ticketDataFanshipTicketUserCanUseQr = false;
        // ticketData.getFanshipTicket() != null
        boolean ticketDataFanshipTicketJavaLangObjectNull = false;
        // ticketData.getFanshipTicket().getUserTicketNo()
        int ticketDataFanshipTicketUserTicketNo = 0;
        // String.valueOf(ticketData.getFanshipTicket().getUserTicketNo())
        java.lang.String ticketDataFanshipTicketUserTicketNoJavaLangString = null;
        int usedTicketGroupVisibility = 0;
        int notUsedTicketGroupVisibility = 0;

        // 0x3 means the data changed or a full rebind is due.
        if ((dirtyFlags & 0x3L) != 0) {
                // With null ticket data the ticket stays null and every value below keeps its
                // default.
                if (ticketData != null) {
                    // read ticketData.getFanshipTicket()
                    ticketDataFanshipTicket = ticketData.getFanshipTicket();
                }


                // read (ticketData.getFanshipTicket()) != (null)
                ticketDataFanshipTicketJavaLangObjectNull = (ticketDataFanshipTicket) != (null);
                // With no ticket: title and code are null, the number is 0 and canUseQr is false.
                if (ticketDataFanshipTicketJavaLangObjectNull) {




                    // read ticketData.getFanshipTicket().getUserCode()
                    ticketDataFanshipTicketUserCode = ticketDataFanshipTicket.getUserCode();
                    // read ticketData.getFanshipTicket().getEventTitle()
                    ticketDataFanshipTicketEventTitle = ticketDataFanshipTicket.getEventTitle();
                    // read ticketData.getFanshipTicket().getUserTicketNo()
                    ticketDataFanshipTicketUserTicketNo = ticketDataFanshipTicket.getUserTicketNo();
                    // read ticketData.getFanshipTicket().getUserCanUseQr()
                    ticketDataFanshipTicketUserCanUseQr = ticketDataFanshipTicket.getUserCanUseQr();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketDataFanshipTicketUserCanUseQr) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read String.valueOf(ticketData.getFanshipTicket().getUserTicketNo())
                ticketDataFanshipTicketUserTicketNoJavaLangString = java.lang.String.valueOf(ticketDataFanshipTicketUserTicketNo);
                // read ticketData.getFanshipTicket().getUserCanUseQr() ? View.GONE : View.VISIBLE
                usedTicketGroupVisibility = ticketDataFanshipTicketUserCanUseQr ? android.view.View.GONE : android.view.View.VISIBLE;
                // read ticketData.getFanshipTicket().getUserCanUseQr() ? View.VISIBLE : View.GONE
                notUsedTicketGroupVisibility = ticketDataFanshipTicketUserCanUseQr ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // All five views are rewritten together on any data change or rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            // The two groups are always opposite. If canUseQr is true, notUsedTicketGroup is
            // visible and usedTicketGroup is gone; with no ticket the reverse holds.
            this.notUsedTicketGroup.setVisibility(notUsedTicketGroupVisibility);
            // The number is shown as plain decimal text, e.g. 12 becomes "12". A missing ticket
            // shows "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketSequence, ticketDataFanshipTicketUserTicketNoJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, ticketDataFanshipTicketEventTitle);
            this.usedTicketGroup.setVisibility(usedTicketGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vid, ticketDataFanshipTicketUserCode);
        }
    }
}
