package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.common.RankingModel;
import com.naver.vapp.ui.globaltab.discover.RankingModelExKt;

import java.text.NumberFormat;

/**
 * Row binding with bits 0x1 rankingModel, 0x2 chartPage and 0x4 full rebind; it also acts as the
 * click listener.
 */
public class ViewChannelChartListBindingImpl extends ViewChannelChartListBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The number layout has an id but no bindings, so it sits past the bound slots at index 7.
        sViewsWithIds.put(R.id.VE, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.naver.vapp.base.widget.StackedBarGraphView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewChannelChartListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewChannelChartListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.naver.vapp.base.widget.StackedBarGraphView) bindings[6];
        this.mboundView6.setTag(null);
        this.numberTextView.setTag(null);
        this.thumbnailRanking.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of mask 0x5, so a full invalidate redraws the texts and also sets
                // the click listener once.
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
            if (com.naver.vapp.BR.rankingModel == variableId) {
                setRankingModel((com.naver.vapp.model.common.RankingModel) variable);
            }
            else if (com.naver.vapp.BR.chartPage == variableId) {
                setChartPage((com.naver.vapp.ui.globaltab.discover.chart.ChartPage) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setChartPage(@Nullable com.naver.vapp.ui.globaltab.discover.chart.ChartPage Handler) {
        this.mChartPage = Handler;
        synchronized(this) {
            // chartPage is outside mask 0x5 and changes no view; it is read only when a click
            // happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.chartPage);
        super.requestRebind();
    }
    @Override
    public void setRankingModel(@Nullable com.naver.vapp.model.common.RankingModel Ranking) {
        this.mRankingModel = Ranking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.rankingModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankingModel rankingModel = mRankingModel;
        int rankingModelRank = 0;
        int[] rankingModelGetRatio = null;
        ChannelModel rankingModelGetContentInfoCastToChannelModel = null;
        int rankingModelGetContentInfoCastToChannelModelFanCount = 0;
        java.lang.String rankingModelGetContentInfoCastToChannelModelProfileImg = null;
        java.lang.String rankingModelGetContentInfoCastToChannelModelChannelName = null;
        java.lang.Object rankingModelGetContentInfo = null;
        java.lang.String rankingModelGetChannelActivateMemberRateToString = null;
        java.lang.String activateMemberRateText = null;
        java.lang.String fanCountText = null;
        java.lang.String rankingModelRankToString = null;

        // Runs for a new rankingModel or a full rebind. With a null model the rank is 0, the rate
        // reads "null%" and the fan count is "0".
        if ((dirtyFlags & 0x5L) != 0) {
            if(rankingModel != null) {
                // read RankingModel.contentInfo
                rankingModelGetContentInfo = rankingModel.getContentInfo();
                // read RankingModel.channelActivateMemberRateToString
                rankingModelGetChannelActivateMemberRateToString = rankingModel.getChannelActivateMemberRateToString();
                // read RankingModel.rank
                rankingModelRank = rankingModel.rank;
            }
            // read RankingModel.getRatio()
            rankingModelGetRatio = RankingModelExKt.getRatio(rankingModel);
            // The content is cast without a check, so any non-ChannelModel content throws here.
            rankingModelGetContentInfoCastToChannelModel = ((ChannelModel)(rankingModelGetContentInfo));
            activateMemberRateText = this.mboundView5.getResources().getString(R.string.yd) + " " + rankingModelGetChannelActivateMemberRateToString + "%";
            rankingModelRankToString = java.lang.String.valueOf(rankingModelRank);
            if(rankingModelGetContentInfoCastToChannelModel != null) {
                // read RankingModel.contentInfo.getFanCount()
                rankingModelGetContentInfoCastToChannelModelFanCount = rankingModelGetContentInfoCastToChannelModel.getFanCount();
                // read RankingModel.contentInfo.profileImg
                rankingModelGetContentInfoCastToChannelModelProfileImg = rankingModelGetContentInfoCastToChannelModel.getProfileImg();
                // read RankingModel.contentInfo.channelName
                rankingModelGetContentInfoCastToChannelModelChannelName = rankingModelGetContentInfoCastToChannelModel.getChannelName();
            }
            // Formatted for the default locale, so 1234567 fans become "1,234,567" in English and
            // may group differently elsewhere.
            fanCountText = NumberFormat.getInstance().format(rankingModelGetContentInfoCastToChannelModelFanCount) + " " + this.mboundView4.getResources().getString(R.string.Il);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, rankingModelGetContentInfoCastToChannelModelChannelName);
            TextViewBindingAdapter.setText(this.mboundView4, fanCountText);
            TextViewBindingAdapter.setText(this.mboundView5, activateMemberRateText);
            Converter.bindRatios(this.mboundView6, rankingModelGetRatio);
            TextViewBindingAdapter.setText(this.numberTextView, rankingModelRankToString);
            // Asks for a 300x300 thumbnail cropped to the center.
            RoundCornerImageView.bindThumbnail(this.thumbnailRanking, rankingModelGetContentInfoCastToChannelModelProfileImg, "ff300_300", ImageTransform.CenterCrop);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on a full rebind because the listener reads its fields when clicked.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }

    /**
     * Fields are copied to locals so a setter on another thread cannot null them between the check
     * and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // chartPage
        com.naver.vapp.ui.globaltab.discover.chart.ChartPage chartPage = mChartPage;
        // rankingModel
        com.naver.vapp.model.common.RankingModel rankingModel = mRankingModel;
        // chartPage != null
        boolean chartPageJavaLangObjectNull = false;
        // rankingModel != null
        boolean rankingModelJavaLangObjectNull = false;



        chartPageJavaLangObjectNull = (chartPage) != (null);
        rankingModelJavaLangObjectNull = (rankingModel) != (null);
        // If either is null the click does nothing.
        if (chartPageJavaLangObjectNull) {
            if (rankingModelJavaLangObjectNull) {




                // The same unchecked cast as in executeBindings, so non-channel content throws on
                // click.
                chartPage.onChannelClick(callbackArg_0, ((com.naver.vapp.model.ChannelModel)(rankingModel.getContentInfo())));
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankingModel
        flag 1 (0x2L): chartPage
        flag 2 (0x4L): null
    flag mapping end*/
}
