package com.peldatia.vfan.feature.membership;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.naver.vapp.base.widget.vfan.TopCropImageView;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.TicketType;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.R;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.TimeUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.account.PurchasesFragment;
import tv.vlive.ui.home.empty.EmptyFragment;
import tv.vlive.ui.home.navigation.Pier;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Shows the signed-in member's ticket for one channel. It needs the "channel" and "my_info" extras
 * and finishes straight away when either is missing.
 */
public class MembershipActivity extends BaseActivity {

    private TextView titleTextView;
    private TextView subTitleTextView;
    private TopCropImageView channelCoverImage;
    private TextView ownerNameTextView;

    private TextView membershipTitleTextView;
    private TextView endDateTextView;
    private UrlImageView ownerProfileImage;
    private View closeButton;
    private TextView subscriptionTimesTextView;

    private MyInfo myInfo;
    private Channel channel;
    private Transformation transformation;

    private TextView purchaseTextView;

    private void updateChannel() {
        if (!TextUtils.isEmpty(channel.getChannelName())) {
            subTitleTextView.setVisibility(View.VISIBLE);
            subTitleTextView.setText(channel.getChannelName());
        }
        channelCoverImage.loadThumbnail(channel.getChannelCoverImg(), channelCoverImage);
    }

    private void updateEndDate() {
        // Only bindTicket calls this, after its null check on getTicket(). The "~" prefix shows
        // the date as the end of a range.
        endDateTextView.setText("~" + TimeUtils.formatLocalizedDateTime(myInfo.getTicket().getTicketEndYmdt()));
    }

    /**
     * With no ticket, the title, order and end-date views keep whatever the layout gives them.
     */
    private void bindTicket() {
        if (myInfo.getTicket() == null) {
            return;
        }
        showTicketTitle();
        if (isInAppTicket()) {
            showSubscriptionOrder();
        }
        updateEndDate();
    }

    private void showSubscriptionOrder() {
        subscriptionTimesTextView.setVisibility(View.VISIBLE);
        // The subscription order number is put into the vfan_membership_subscription_order format
        // resource.
        String orderString = String.format(getString(R.string.vfan_membership_subscription_order), myInfo.getTicket().getSubscriptionOrder());
        subscriptionTimesTextView.setText(orderString);
    }

    private void showTicketTitle() {
        membershipTitleTextView.setText(myInfo.getTicket().getTitle());
    }

    private void showOwnerProfile() {
        ownerProfileImage.setUrl(myInfo.getProfileImage());
        // A null or empty nickname shows the no_id string instead.
        ownerNameTextView.setText(TextUtils.isEmpty(myInfo.getNickname()) ? getResources().getString(R.string.no_id) : myInfo.getNickname());
    }

    /**
     * Only shows the close button and makes it finish the activity. initViews calls it.
     */
    private void onLogout() {
        closeButton = findViewById(R.id.close_button);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Returns false after finishing when an extra is missing or the role is not MEMBER. onCreate
     * then skips view setup, so no later step reads a null channel or myInfo.
     */
    private boolean loadIntentData() {
        // Must run before initViews, which hands this transformation to the profile image.
        transformation = new CropCircleTransformation();
        final Intent intent = getIntent();
        this.channel = intent.getParcelableExtra("channel");
        this.myInfo = intent.getParcelableExtra("my_info");
        if (channel == null
                || myInfo == null
                || myInfo.getRole() != Role.MEMBER) {
            ToastHelper.show(R.string.vfan_get_channel_info_error, Toast.LENGTH_SHORT);
            finish();
            return false;
        }
        return true;
    }

    private void setupPurchaseButton() {
        purchaseTextView = findViewById(R.id.purchase_tv);
        purchaseTextView.setOnClickListener(v -> {
            Screen.Purchases.openModalWithBundle(this, PurchasesFragment.createArguments(0, false));
            AnalyticsLogger.getInstance().logPurchasesClick();
            AnalyticsLogger.getInstance().logMembershipPurchase(channel.getChannelName(), channel.isPlusChannel());
        });
    }

    private void initViews() {
        pier = Pier.builder(this, getSupportFragmentManager())
                .addBoat(0, findViewById(R.id.membership_boat), new EmptyFragment())
                .build();
        titleTextView = findViewById(R.id.title_text_view);
        subTitleTextView = findViewById(R.id.sub_title_text_view);
        titleTextView.setText(R.string.vfan_membership_title);
        channelCoverImage = findViewById(R.id.ch_cover_iv);
        ownerProfileImage = findViewById(R.id.owner_profile_iv);
        ownerProfileImage.setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        ownerProfileImage.setTransformation(transformation);
        ownerNameTextView = findViewById(R.id.owner_name_tv);
        membershipTitleTextView = findViewById(R.id.membership_title_tv);
        endDateTextView = findViewById(R.id.membership_end_date_tv);
        subscriptionTimesTextView = findViewById(R.id.membership_subscription_times);
        setupPurchaseButton();
        onLogout();
    }

    private boolean isInAppTicket() {
        // getTicketSubType() must not be null here, or equals throws.
        return myInfo.getTicket().getTicketSubType().equals(TicketType.INAPP);
    }

    private void bindData() {
        updateChannel();
        showOwnerProfile();
        bindTicket();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vfan_activity_membership);
        // The layout is set before the check, so an activity that is finishing still has content.
        if (loadIntentData()) {
            initViews();
            bindData();
        }
    }
}
