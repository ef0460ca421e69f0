package com.naver.vapp.vstore.home.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.ui.common.Navigator;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.channel.VStoreChannelListItemModel;
import com.naver.vapp.vstore.common.ui.InflatedLayoutView;

import java.util.HashMap;
import java.util.List;

import tv.vlive.feature.store.StoreVisitor;

/**
 * Horizontal row of channel items. Tapping an item requires login before it opens that channel.
 */
public class VStoreHomeChannelView extends InflatedLayoutView implements View.OnClickListener {
    private List<VStoreChannelListItemModel> models;
    private HorizontalScrollView scrollView;
    private VStoreTabCode tabCode;
    private StoreVisitor seasonStore;

    public VStoreHomeChannelView(Context context) {
        super(context);
    }

    public VStoreHomeChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VStoreHomeChannelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.vstore_home_channel_view;
    }

    @Override
    protected void onBindViews() {
        super.onBindViews();

        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.scroll_view);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();

        seasonStore = new StoreVisitor(getContext());
    }

    /**
     * When channels are present, the height is fixed to the measured height of the channel row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The scroll view's first child must be a LinearLayout. It is measured with the parent's
        // specs, and its height then becomes an exact height for this view.
        LinearLayout contentView = (LinearLayout) scrollView.getChildAt(0);
        if (contentView.getChildCount() != 0) {
            contentView.measure(widthMeasureSpec, heightMeasureSpec);

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Creates one item view per model and then binds them. Any earlier items are removed first.
     */
    private void populateChannels() {
        LinearLayout layout = (LinearLayout) scrollView.getChildAt(0);

        layout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            ChannelItemView itemView = new ChannelItemView(getContext());
            layout.addView(itemView);
        }

        bindChannelItems(layout);
    }

    private void bindChannelItems(LinearLayout layout) {
        String vliveTid = LoginManager.getUserId();
        // The map stays null when no user id is present, and bind receives null in that case.
        HashMap vSubTitleModelHashMap = null;
        if (!TextUtils.isEmpty(vliveTid)) {
            vSubTitleModelHashMap = seasonStore.getAllLatestReleases();
        }

        // Relies on the child count matching models.size(). The item views are created only in
        // populateChannels.
        for (int i = 0; i < layout.getChildCount(); i++) {
            VStoreChannelListItemModel model = models.get(i);
            ChannelItemView itemView = (ChannelItemView) layout.getChildAt(i);

            itemView.bind(model, vSubTitleModelHashMap);
            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }
    }

    /**
     * Rebinds the existing item views without recreating them, for example after the user id
     * changes. With no children it does nothing, even before setModel.
     */
    public void refresh() {
        LinearLayout layout = (LinearLayout) scrollView.getChildAt(0);
        bindChannelItems(layout);
    }

    @Override
    public void onClick(View v) {
        final VStoreChannelListItemModel item = ((ChannelItemView) v).getModel();
        // The context must be an Activity. tabCode is whatever was last set and is null if
        // setTabCode was never called.
        LoginManager.loginThen((Activity)getContext(), new Runnable() {
            @Override
            public void run() {
                Navigator.openVStoreChannel(getContext(), tabCode, item.vstoreSeq, 0);
            }
        });
    }

    public void setModel(List<VStoreChannelListItemModel> models) {
        this.models = models;
        populateChannels();
    }

    public void setTabCode(VStoreTabCode tabCode) {
        this.tabCode = tabCode;
    }
}
