package com.peldatia.vfan.customview.board;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.feature.board.list.slice.CategorySlice;
import com.peldatia.vfan.feature.board.write.FanCategoryType;
import com.naver.vapp.shared.util.RxBus;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;

import tv.vlive.application.Event;
import tv.vlive.log.analytics.AnalyticsLogger;

public class FeedCategoryScrollView extends HorizontalScrollView {

    private Channel mChannel;

    private LinearLayout categoryLayout;
    private CategoryView[] categoryViews;

    public FeedCategoryScrollView(Context context) {
        super(context);

        initViews(context);
    }

    private void initViews(Context context){
        inflate(context, R.layout.vfan_view_feed_category_scroll_view, this);

        categoryLayout = findViewById(R.id.category_layout);

        // Assumes the inflated layout holds at least six CategoryView children in order; fewer
        // children or another view type fails here with a null or cast error.
        categoryViews = new CategoryView[6];
        for(int i = 0 ; i<6 ; i++){
                categoryViews[i] =(CategoryView) categoryLayout.getChildAt(i);
                // mChannel is set only by setCategorySlice, so a click before a slice is bound
                // throws a NullPointerException.
                categoryViews[i].setOnClickListener(view ->{
                    AnalyticsLogger.screen().sendFanCategory(mChannel.isPlusChannel(), mChannel.getChannelName(), FanCategoryType.findByLocalizedName(((CategoryView) view).getText().toString().toUpperCase()).getGaType());
                    AnalyticsLogger.event().sendFanCategory(mChannel.isPlusChannel(), mChannel.getChannelName(), FanCategoryType.findByLocalizedName(((CategoryView) view).getText().toString().toUpperCase()).getGaType());
                    // The bus event uses getCategory() while the log value above uses getText();
                    // both must map through FanCategoryType.fromValue.
                    RxBus.forLifecycle(VApplication.getAppContext()).post(new Event.FanBoardEvent(FanCategoryType.findByCode(((CategoryView) view).getCategory()), mChannel.getChannelSeq()));
                });
        }
    }

    public FeedCategoryScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public FeedCategoryScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * Binds the channel used by click handlers and hides the BEST category when the channel has no
     * best posts.
     */
    public void setCategorySlice(CategorySlice slice){
        mChannel = slice.getChannel();
        for (int i = 0; i < categoryViews.length; i++) {
            // The BEST tab is only ever hidden here, never shown again, so rebinding a channel
            // that has best after one without keeps it gone.
            if (!slice.getChannel().hasBest && categoryViews[i].getCategory().equals(FanCategoryType.BEST.code.toUpperCase())) {
                categoryViews[i].setVisibility(View.GONE);
            }
        }
    }


}
