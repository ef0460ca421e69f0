package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.chart.ChannelRankingModel;
import com.naver.vapp.ui.globaltab.discover.chart.RisingChannelsListPresenter;

/**
 * Implements the click callback so the generated OnClickListener can forward row clicks to the
 * handler variable.
 */
public class ViewChartChannelBindingImpl extends ViewChartChannelBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root layout and name text view have no id, so they are held privately rather than
     * exposed on the base class.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ViewChartChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, profile image at 1, name text at 2; no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewChartChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundCornerImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.profileLayout.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this row click in _internalCallbackOnClick; the listener is
        // created once and reused across rebinds.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; combined with channel's 0x2 it forms the 0x6
                // mask, while the handler bit 0x1 is in no mask.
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
        // BR.handler is the handler variable id and BR.channel the channel id; unknown ids return false.
        if (com.naver.vapp.BR.handler == variableId) {
            setHandler((RisingChannelsListPresenter) variable);
        }
        else if (com.naver.vapp.BR.channel == variableId) {
            setChannel((ChannelRankingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable ChannelRankingModel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.channel);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable RisingChannelsListPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Changing only the handler updates no view, because the click reads mHandler at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.handler);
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
        String channelChannelProfileImg = null;
        ChannelRankingModel channel = mChannel;
        String channelChannelName = null;

        if ((dirtyFlags & 0x6L) != 0) {
                if (channel != null) {
                    channelChannelProfileImg = channel.getChannelProfileImg();
                    channelChannelName = channel.getChannelName();
                }
        }
        // The click listener is set only on a full invalidate, since it never depends on the
        // variables.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, channelChannelName);
            // Passes the thumbnail size key and center-crop transform; a null image URL from a
            // null channel is passed through as is.
            RoundCornerImageView.bindThumbnail(this.profileLayout, channelChannelProfileImg, "ff300_300", ImageTransform.CenterCrop);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // read the variables once so the click sees a consistent state
        RisingChannelsListPresenter handler = mHandler;
        ChannelRankingModel channel = mChannel;
        boolean handlerJavaLangObjectNull = false;

        // A click before a handler is set is ignored; the channel may still be null and is passed
        // as is.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.onChannelClick(callbackArg_0, channel);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
