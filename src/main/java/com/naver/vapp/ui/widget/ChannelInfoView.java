package com.naver.vapp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.naver.vapp.R;
import com.naver.support.util.ColorUtils;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.common.FanEntry;
import com.naver.vapp.model.remote.data.FanRanking;
import com.naver.vapp.model.v.follow.UserInfo;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NumberUtil;
import com.naver.vapp.utils.TimeUtils;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.ui.follow.FollowManager;
import com.naver.vapp.ui.common.model.ChemiStatus;
import com.naver.vapp.ui.common.model.ChemiLevel;
import com.naver.vapp.ui.end.RecyclerClickHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import tv.vlive.feature.store.StoreVisitor;
import tv.vlive.ui.channelhome.FanRankingDialogHelper;

public class ChannelInfoView extends RelativeLayout {
    public interface ChannelInfoListener {
        void onDrawerClick();

        void onVstoreClick();

        void onSubscribeClick(ChannelModel channelModel, View view);

        void onFanClick();

        void onBpmClick();

        void onShareClick();
    }

    private View upperHolder;
    private ImageView profileImage;
    private NetworkImageView channelImage;
    private View channelColorView;
    private TextView nameText;
    private TextView messageText;
    private TextView fanText;
    private TextView bpmText;
    private View vstoreView;
    private View vstoreRedDot;
    private View subscribeView;
    private View shareView;
    private View drawerButton;
    private ChemiBeatView chemiView;
    private View rankingTitle;
    private RecyclerView fanRankingList;
    private RankingAdapter rankingAdapter;

    private ChannelModel model = null;
    private ChemiStatus userData = null;
    private ImageView levelMarkView;

    private ChannelInfoListener listener;

    private int height;

    public ChannelInfoView(Context context) {
        super(context);
        initViews(context);
    }

    public ChannelInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ChannelInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightMeasureSpec = heightMeasureSpec;
        // A zero height means no override, so the parent's measure spec passes through unchanged;
        // any other value forces an exact height.
        if (height != 0) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }

    /**
     * Inflates the layout into this view, wires every click to the listener and starts with
     * buttons disabled, since no model has been set yet.
     */
    private void initViews(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_channel_info, this);
        upperHolder = findViewById(R.id.upper_holder);
        profileImage = (ImageView) upperHolder.findViewById(R.id.profile_image);
        channelImage = (NetworkImageView) upperHolder.findViewById(R.id.channel_image);
        channelColorView = upperHolder.findViewById(R.id.channel_color);
        nameText = (TextView) upperHolder.findViewById(R.id.name);
        fanText = (TextView) upperHolder.findViewById(R.id.fan);
        bpmText = (TextView) upperHolder.findViewById(R.id.bpm);
        vstoreView = findViewById(R.id.vstore);
        vstoreRedDot = findViewById(R.id.vstore_red_dot);
        subscribeView = findViewById(R.id.subscribe);
        shareView = findViewById(R.id.channel_info_share);
        messageText = (TextView) findViewById(R.id.channel_message);
        levelMarkView = (ImageView) findViewById(R.id.level_mark);

        vstoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVstoreClick();
                }
            }
        });
        subscribeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubscribeClick(model, v);
                }
            }
        });
        shareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClick();
                }
            }
        });

        drawerButton = findViewById(R.id.drawer_btn);
        drawerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDrawerClick();
                }
            }
        });


        chemiView = (ChemiBeatView) findViewById(R.id.profile_chemi);

        fanText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFanClick();
                }
            }
        });
        bpmText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBpmClick();
                }
            }
        });

        rankingTitle = findViewById(R.id.ranking_title);
        fanRankingList = (RecyclerView) findViewById(R.id.fan_ranking);
        fanRankingList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rankingAdapter = new RankingAdapter(getContext());
        fanRankingList.setAdapter(rankingAdapter);
        // Tapping a fan opens the share dialog with the rank numbered from 1, so position 0 is
        // shown as rank 1.
        RecyclerClickHelper.attach(fanRankingList).setOnItemClickListener(new RecyclerClickHelper.ItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, View view, int position, long id) {
                // The context is cast to Activity without a type check, so this view must be
                // hosted directly by an Activity context or a click throws ClassCastException.
                if (rankingAdapter != null && getContext() != null
                        && !((Activity) getContext()).isFinishing() && model != null) {
                    UserInfo status = rankingAdapter.getItem(position);
                    if (null != status) {
                        FanEntry entry = new FanEntry(status);
                        entry.ranking = position + 1;
                        entry.fanCount = model.getFanCount();
                        FanRankingDialogHelper.showFanRankingDialog((Activity) getContext(), entry);
                    }
                }
            }
        });

        updateButtonsEnabled();
    }

    public void setDrawerVisible(boolean visible) {
        if (visible) {
            drawerButton.setVisibility(VISIBLE);
        } else {
            drawerButton.setVisibility(GONE);
        }
    }

    /**
     * A null model is ignored and the previous model, if any, stays in place; only the button
     * state is refreshed.
     */
    public void setModel(ChannelModel model) {
        if (model == null) {
            updateButtonsEnabled();
        } else {
            this.model = model;
            updateInfo();
        }
    }

    /**
     * A null argument is ignored. A non-null value requires setModel to have run first, because
     * updateLevel reads model.channelSeq.
     */
    public void setUserData(ChemiStatus data) {
        if (data != null) {
            userData = data;
            updateLevel();
        }
    }


    /**
     * Most fields are applied right away, but the image loads are posted so they run after layout;
     * by then profileImage.getWidth() is measured and halving it gives the corner radius.
     */
    private void updateInfo() {
        post(new Runnable() {
            @Override
            public void run() {
                // The posted task may run after the hosting Activity has started finishing, so
                // image loading is skipped in that case.
                if (getContext() == null || (getContext() instanceof Activity && ((Activity) getContext()).isFinishing())
                        ) {
                    return;
                }

                ImageUtil.loadImage(model.getProfileImg(), profileImage, R.drawable.starhome_starinfo_noimg, R.drawable.starhome_starinfo_noimg,
                        ImageUtil.ImageType.MEDIUM_SQUARE);
                ImageUtil.loadImage(model.getCoverImg(), channelImage, 0, 0, ImageUtil.ImageType.BIG);
            }
        });

        updateColor();

        // An empty name or comment keeps whatever text is already shown instead of clearing it.
        if (!TextUtils.isEmpty(model.getName())) {
            nameText.setText(model.getName());
        }

        fanText.setText(NumberUtil.formatNumber(model.getFanCount()));

        subscribeView.setActivated(FollowManager.INSTANCE.isFollowing(model.getChannelSeq()));

        if (!TextUtils.isEmpty(model.getComment())) {
            messageText.setText(model.getComment());
        }

        // Without a release time the red dot keeps its current visibility.
        Date latestReleaseTime = TimeUtils.parseDateOrNull(model.getVstoreLatestReleaseTime());
        if (latestReleaseTime != null) {
            Date readTime = new StoreVisitor(getContext()).getAllLatestReleases().get(model.getVstoreSeq());
            // the red dot stays until the latest release has been seen
            if (readTime != null && readTime.getTime() >= latestReleaseTime.getTime()) {
                vstoreRedDot.setVisibility(View.GONE);
            } else {
                vstoreRedDot.setVisibility(View.VISIBLE);
            }
        }
        updateButtonsEnabled();
    }

    private void updateLevel() {
        // The point value is truncated to int to pick the level, so 12.7 points selects the same
        // level as 12.
        ChemiLevel level = ChemiLevel.getChemiLevel((int) userData.chemiScore);
        // A viewer who does not follow the channel, or a fresh status with zero points, sees the
        // "no level" text rather than a level number.
        if (!FollowManager.INSTANCE.isFollowing(model.getChannelSeq())) {
            bpmText.setText(String.format(getContext().getString(R.string.level_none)));
        } else if ((!userData.chemiAvailable && userData.chemiScore == 0) || level == null) {
            bpmText.setText(String.format(getContext().getString(R.string.level_none)));
        } else {
            bpmText.setText(String.format(getContext().getString(R.string.level), level.getLevel()));
        }

        levelMarkView.setVisibility(View.GONE);

        if (level != null) {
            // At the top level the beat count is fixed at 1; otherwise it is the points above the
            // level value, for example 12.5 points at level 12 gives 0.5.
            float count = level == ChemiLevel.MAX ? 1 : userData.chemiScore - level.getLevel();
            chemiView.startBeat(level.getColor(), count);
            levelMarkView.setImageResource(level.getBadgeRedId());
            levelMarkView.setVisibility(View.GONE);
            // The level mark stays hidden for 600 ms and then appears with its animation.
            chemiView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    levelMarkView.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.channel_home_cheme_level);
                    levelMarkView.startAnimation(animation);
                }
            }, 600);
        }

    }

    /**
     * A representative color that cannot be parsed is logged and replaced by the common
     * background, so a bad server value never throws out of here.
     */
    private void updateColor() {
        if (!TextUtils.isEmpty(model.getRepresentativeColor())) {
            try {
                int color = Color.parseColor(model.getRepresentativeColor());
                // The parsed color is passed through ColorUtils.withAlpha with 0.92 before being used
                // as the background.
                channelColorView.setBackgroundColor(ColorUtils.withAlpha(color, 0.92f));
            } catch (IllegalArgumentException e) {
                LogManager.error("ChannelInfoView", e.getMessage(), e);
                channelColorView.setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
            }
        } else {
            channelColorView.setBackgroundColor(getContext().getResources().getColor(R.color.common_background));
        }
    }

    public void setChannelInfoViewListener(ChannelInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Share additionally needs a channel code, so a model without one leaves only subscribe, fan
     * and bpm enabled.
     */
    private void updateButtonsEnabled() {
        if (model == null) {
            subscribeView.setEnabled(false);
            fanText.setEnabled(false);
            bpmText.setEnabled(false);
            shareView.setEnabled(false);
        } else {
            subscribeView.setEnabled(true);
            fanText.setEnabled(true);
            bpmText.setEnabled(true);
            if (TextUtils.isEmpty(model.getChannelCode())) {
                shareView.setEnabled(false);
            } else {
                shareView.setEnabled(true);
            }
        }
    }

    /**
     * rankingModel must be non-null; an empty or null user list only hides the title.
     */
    public void setFanRanking(FanRanking rankingModel) {

        rankingAdapter.setItems(rankingModel.getFans());


    }

    private class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {

        private final Context context;
        private final int[] rankingIcons = {
                R.drawable.ranking_icon_01,
                R.drawable.ranking_icon_02,
                R.drawable.ranking_icon_03
        };


        private final int iconCount = rankingIcons.length;


        private List<UserInfo> items = new ArrayList<UserInfo>();

        public RankingAdapter(Context context) {
            this.context = context;

        }

        public void setItems(List<UserInfo> statusList) {

            // An empty or null list hides the title but keeps the old items on screen.
            if (statusList != null && statusList.size() != 0) {
                rankingTitle.setVisibility(View.VISIBLE);
                // The list is copied, so later changes to the caller's list do not alter the
                // adapter.
                this.items = new ArrayList<UserInfo>();
                this.items.addAll(statusList);
                notifyDataSetChanged();
            } else {
                rankingTitle.setVisibility(View.GONE);
            }

        }

        public RankingViewHolder newViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.listitem_channel_fan_ranking, parent, false);
            RankingViewHolder viewHolder = new RankingViewHolder(view);
            view.setTag(R.id.channel_fan_ranking, viewHolder);

            return viewHolder;
        }

        public void bind(RankingViewHolder viewHolder, int position) {
            UserInfo status = items.get(position);

            // Only the first three ranks get a medal icon. Later ranks use INVISIBLE rather than
            // GONE so they keep the same space and rows stay aligned.
            if (position < iconCount) {
                viewHolder.rankIcon.setVisibility(View.VISIBLE);
                viewHolder.rankIcon.setImageResource(rankingIcons[position]);
            } else {
                viewHolder.rankIcon.setVisibility(View.INVISIBLE);
            }

            // The recycled image is cleared first, so a row never shows the previous fan's picture
            // while the new one loads.
            viewHolder.profileImage.setImageURI(null);
            if (!TextUtils.isEmpty(status.profileImg)) {
                ImageUtil.loadImage(status.profileImg, viewHolder.profileImage, R.drawable.fan_noimg, R.drawable.fan_noimg,
                        ImageUtil.ImageType.AUTO_DETECT_SMALL);
            } else {
                viewHolder.profileImage.setImageResource(R.drawable.fan_noimg);
            }

            // Spacer views pad only the outer ends of the horizontal list: the left one on the
            // first item, the right one on the last.
            if (position == 0) {
                viewHolder.leftMargin.setVisibility(View.VISIBLE);
            } else {
                viewHolder.leftMargin.setVisibility(View.GONE);
            }

            if (position + 1 == items.size()) {
                viewHolder.rightMargin.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rightMargin.setVisibility(View.GONE);
            }
        }


        @Override
        public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RankingViewHolder holder, int position) {
            bind(holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public UserInfo getItem(int position) {
            return items.get(position);
        }

        public class RankingViewHolder extends RecyclerView.ViewHolder {
            public ImageView profileImage;
            public ImageView rankIcon;
            public View leftMargin;
            public View rightMargin;

            public RankingViewHolder(View itemView) {
                super(itemView);
                profileImage = (ImageView) itemView.findViewById(R.id.iv_fan_profile);
                rankIcon = (ImageView) itemView.findViewById(R.id.iv_fan_ranking);
                leftMargin = itemView.findViewById(R.id.iv_left_margin);
                rightMargin = itemView.findViewById(R.id.iv_right_margin);
            }
        }
    }
}
