package com.naver.vapp.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.shared.util.LocaleUtils;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.ModelLoadListener;
import com.naver.vapp.model.v.chemi.ChemiHistory;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.ui.follow.FollowManager;
import com.naver.vapp.ui.common.model.ChemiStatus;
import com.naver.vapp.model.common.FanEntry;
import com.naver.vapp.ui.common.model.ChemiLevel;
import com.naver.vapp.ui.custom.chart.ChemiChartView;
import com.naver.vapp.ui.channeltab.my.chemi.progress.ChemiProgressView;
import com.naver.vapp.ui.widget.ChemiBeatView;

import tv.vlive.log.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MyChemiActivity extends BaseActivity {

    /**
     * Remembers which request stopped for lack of a network, so the retry button in the error area
     * can run that same request again. Each loader sets its own value before the connectivity
     * check and resets it to Nothing once the request is sent, so a retry never repeats a call
     * that already went out.
     */
    private enum PendingAction {
        MyActivity {
            @Override
            void perform(MyChemiActivity activity) {
                activity.loadFanHistory();
            }
        },
        Chemi {
            @Override
            void perform(MyChemiActivity activity) {
                activity.loadChemiStatus();
            }
        },
        Follow {
            @Override
            void perform(MyChemiActivity activity) {
                activity.toggleFollow();
            }
        },
        Nothing,
        ;

        void perform(MyChemiActivity activity) {
            // Do nothing
        }
    }

    private enum ViewState {
        /**
         * Loading skips bindDetails(), so the texts and counts from the last bind stay in place,
         * hidden behind the collapsed areas.
         */
        Loading {
            @Override
            void apply(Context context, FanEntry entry, ChemiViews views) {
                views.resetChart();
                views.scrollView.setVisibility(View.VISIBLE);
                views.errorArea.setVisibility(View.GONE);
                views.activitiesArea.setVisibility(View.GONE);
                views.chartArea.setVisibility(View.GONE);
                views.unfollowingArea.setVisibility(View.GONE);
                views.noDataArea.setVisibility(View.GONE);

                views.levelText.setVisibility(View.INVISIBLE);
                views.descriptionText.setVisibility(View.INVISIBLE);
                views.guideText.setVisibility(View.GONE);
            }
        },
        UnFollowing {
            @Override
            void apply(Context context, FanEntry entry, ChemiViews views) {
                views.resetChart();
                views.scrollView.setVisibility(View.VISIBLE);
                views.errorArea.setVisibility(View.GONE);
                views.activitiesArea.setVisibility(View.GONE);
                views.chartArea.setVisibility(View.GONE);
                views.unfollowingArea.setVisibility(View.VISIBLE);
                views.noDataArea.setVisibility(View.GONE);

                views.levelText.setVisibility(View.INVISIBLE);
                views.descriptionText.setVisibility(View.INVISIBLE);
                views.guideText.setVisibility(View.VISIBLE);

                views.bindDetails();
            }

            @Override
            String getDescription(Context context, FanEntry entry) {
                String text = context.getResources().getString(R.string.chemibeat_nolevel_description);
                // Formatting with no arguments still runs the resource through the formatter, so
                // an escaped "%%" in it comes out as a single "%".
                return String.format(text);
            }
        },
        NotAvailable {
            @Override
            void apply(Context context, FanEntry entry, ChemiViews views) {
                views.resetChart();
                views.scrollView.setVisibility(View.VISIBLE);
                views.errorArea.setVisibility(View.GONE);
                views.activitiesArea.setVisibility(View.GONE);
                views.chartArea.setVisibility(View.GONE);
                views.unfollowingArea.setVisibility(View.GONE);
                views.noDataArea.setVisibility(View.VISIBLE);

                views.levelText.setVisibility(View.VISIBLE);
                views.descriptionText.setVisibility(View.INVISIBLE);
                views.guideText.setVisibility(View.VISIBLE);

                views.animateBeat();
                views.bindDetails();
            }

            @Override
            String getDescription(Context context, FanEntry entry) {
                String text = context.getResources().getString(R.string.chemibeat_nofollower_description);
                return String.format(text, entry.channelName);
            }

            @Override
            String getSubDescription(Context context, FanEntry entry) {
                return context.getResources().getString(R.string.chemibeat_nofollower_channel_description, entry.channelName);
            }
        },
        NoData {
            @Override
            void apply(Context context, FanEntry entry, ChemiViews views) {
                views.resetChart();
                views.scrollView.setVisibility(View.VISIBLE);
                views.errorArea.setVisibility(View.GONE);
                views.activitiesArea.setVisibility(View.VISIBLE);
                views.chartArea.setVisibility(View.GONE);
                views.unfollowingArea.setVisibility(View.GONE);
                views.noDataArea.setVisibility(View.VISIBLE);

                views.levelText.setVisibility(View.INVISIBLE);
                views.descriptionText.setVisibility(View.INVISIBLE);
                views.guideText.setVisibility(View.VISIBLE);

                views.bindDetails();
            }

            @Override
            String getDescription(Context context, FanEntry entry) {
                String text = context.getResources().getString(R.string.chemibeat_noactivity_description);
                return String.format(text);
            }

            @Override
            String getSubDescription(Context context, FanEntry entry) {
                return context.getResources().getString(R.string.chemibeat_start_description);
            }
        },
        Following {
            @Override
            void apply(Context context, FanEntry entry, ChemiViews views) {
                views.resetChart();
                views.scrollView.setVisibility(View.VISIBLE);
                views.errorArea.setVisibility(View.GONE);
                views.activitiesArea.setVisibility(View.VISIBLE);
                views.chartArea.setVisibility(View.VISIBLE);
                views.unfollowingArea.setVisibility(View.GONE);
                views.noDataArea.setVisibility(View.GONE);

                views.levelText.setVisibility(View.VISIBLE);
                views.descriptionText.setVisibility(View.VISIBLE);
                views.guideText.setVisibility(View.GONE);

                views.animateBeat();
                views.bindDetails();
            }
        },
        /**
         * Only the scroll view and error area are toggled. Every other view keeps whatever the
         * previous state set.
         */
        Error {
            @Override
            void apply(Context context, FanEntry entry, ChemiViews views) {
                views.scrollView.setVisibility(View.GONE);
                views.errorArea.setVisibility(View.VISIBLE);
            }
        }, ;

        /**
         * Names follow the format argument order of the string resource: fanCount fills the second
         * slot and rank the third. Locale.US grouping turns 12345 into "12,345" whatever the
         * device locale is.
         */
        String getTitle(Context context, FanEntry entry) {
            String top20Ranking = String.format(Locale.US, "%,d", entry.fanCount);
            String score = String.format(Locale.US, "%,d", entry.ranking);
            String text = context.getResources().getString(R.string.top20_ranking);
            return String.format(text, entry.channelName, top20Ranking, score);
        }

        String getDescription(Context context, FanEntry entry) {
            return "";
        }

        String getSubDescription(Context context, FanEntry entry) {
            return "";
        }

        abstract void apply(Context context, FanEntry entry, ChemiViews views);
    }

    /**
     * Every field is filled by findViewById when the object is built. It must therefore be built
     * after setContentView() and after entry is set, because the constructor reads entry. Field
     * initializers run in source order, so errorArea has to stay above retryButton, which searches
     * inside it.
     */
    private class ChemiViews {
        private ScrollView scrollView = (ScrollView)findViewById(R.id.scroll_view);
        private LinearLayout errorArea = (LinearLayout)findViewById(R.id.area_error);
        private LinearLayout activitiesArea = (LinearLayout)findViewById(R.id.area_activities);
        private LinearLayout chartArea = (LinearLayout)findViewById(R.id.area_chart);
        private LinearLayout unfollowingArea = (LinearLayout)findViewById(R.id.area_unfollowing);
        private LinearLayout noDataArea = (LinearLayout)findViewById(R.id.area_no_data);
        private LinearLayout questionArea = (LinearLayout)findViewById(R.id.area_chemibeat_question);

        private TextView errorTitle = (TextView)findViewById(R.id.tv_error_title);
        private TextView guideText = (TextView)findViewById(R.id.tv_guide);

        private TextView monthText = (TextView)findViewById(R.id.tv_month);
        private TextView noDataText = (TextView)findViewById(R.id.tv_no_data);
        private TextView channelTitle = (TextView)findViewById(R.id.tv_channel_profile_title);
        private TextView dateText = (TextView)findViewById(R.id.tv_date);
        private TextView levelText = (TextView)findViewById(R.id.tv_chemi_fan_level);
        private TextView descriptionText = (TextView)findViewById(R.id.tv_description);
        private TextView liveCountText = (TextView)findViewById(R.id.tv_live_count);
        private TextView videoCountText = (TextView)findViewById(R.id.tv_video_count);
        private TextView visitCountText = (TextView)findViewById(R.id.tv_visit_count);
        private TextView shareCountText = (TextView)findViewById(R.id.tv_share_count);
        private Button followButton = (Button)findViewById(R.id.bt_follow);

        /**
         * This lookup is scoped to errorArea, so it finds only the retry button within the error
         * layout.
         */
        private Button retryButton = (Button)errorArea.findViewById(R.id.btn_retry);

        private ImageView channelImage = (ImageView)findViewById(R.id.iv_channel_profile_img);
        private ImageView fanImage = (ImageView)findViewById(R.id.iv_fan_profile_img);
        private ImageView levelIcon = (ImageView)findViewById(R.id.iv_fan_level_icon);

        private ChemiBeatView beatView = (ChemiBeatView)findViewById(R.id.profile_chemi);
        private ChemiProgressView progressView = (ChemiProgressView)findViewById(R.id.chemi_progress);
        private ChemiChartView chartView = (ChemiChartView)findViewById(R.id.chemi_chart);

        public ChemiViews() {
            ImageUtil.loadImageWithDrawable(entry.channelProfileImg,
                channelImage,
                ContextCompat.getDrawable(MyChemiActivity.this, R.drawable.starhome_starinfo_noimg),
                DimenCalculator.dpToPx(46.5f),
                ImageUtil.ImageType.MEDIUM_SQUARE);

            ImageUtil.loadImageWithDrawable(entry.fanProfileImg,
                fanImage,
                ContextCompat.getDrawable(MyChemiActivity.this, R.drawable.starhome_starinfo_noimg),
                DimenCalculator.dpToPx(46.5f),
                ImageUtil.ImageType.AUTO_DETECT_MEDIUM);

            ChemiLevel level = ChemiLevel.getChemiLevel((int)entry.detailLevel);
            levelIcon.setImageResource(level.getBadgeRedId());

            bindClicks();
            bindTitle();
        }

        private void bindClicks() {
            questionArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDescription();
                }
            });

            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFollow();
                }
            });

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pendingAction.perform(MyChemiActivity.this);
                }
            });
        }

        private void bindTitle() {
            int channelTitleColor = getResources().getColor(R.color.chemi_activity_title_channel_color);
            // "%X" prints the ARGB int in hex, and substring(2) drops the two alpha digits to
            // leave an RGB code for the font tag. For example, 0xFF3366CC gives "FF3366CC", which
            // becomes "3366CC".
            String hexColorCode = String.format(Locale.US, "%X", channelTitleColor).substring(2);
            // The channel name is HTML-escaped before it goes into the markup, so characters such
            // as '<' or '&' in a name show as text rather than tags. A null name becomes an empty
            // string.
            String channelName = String.format(Locale.US, "<font color='#%s'>%s</font>", hexColorCode, Html.escapeHtml((entry.channelName == null) ? "" : entry.channelName));
            String titleFormat = getString(R.string.chemibeat_with);
            String title = String.format(titleFormat, channelName);

            channelTitle.setText(Html.fromHtml(title));
            errorTitle.setText(Html.fromHtml(title));
        }

        private void resetChart() {
            chartView.clear();
            progressView.setValue(0.0f);
        }

        private void bindDetails() {
            dateText.setText((entry.recentlyCalcTime != null) ?
                TimeUtils.formatDate(entry.recentlyCalcTime) : "");
            guideText.setText(state.getDescription(MyChemiActivity.this, entry));
            noDataText.setText(state.getSubDescription(MyChemiActivity.this, entry));

            ChemiLevel level = ChemiLevel.getChemiLevel((int)entry.detailLevel);
            levelText.setText(String.format(getString(R.string.level), level.getLevel()));
            descriptionText.setText(state.getTitle(MyChemiActivity.this, entry));

            applyMaxOverride();
            bindCounts();
            loadFaceImage();
            bindChart();

            scrollView.setScrollY(0);
        }

        /**
         * This writes into entry.recentlyLevel in place. The latest day keeps the value 8 for every
         * later bind, and the chart reads the changed list. It expects a non-empty list whenever
         * rank is 1.
         */
        private void applyMaxOverride() {
            // The top-ranked fan gets the maximum score on the latest day
            if (entry.ranking == 1) {
                entry.recentlyLevel.set(entry.recentlyLevel.size() - 1, 8f);
            }
        }

        private void bindCounts() {
            liveCountText.setText(String.valueOf(entry.activityLive));
            videoCountText.setText(String.valueOf(entry.activityVideo));
            visitCountText.setText(String.valueOf(entry.activityVisit));
            shareCountText.setText(String.valueOf(entry.activityShare));

            float value = entry.detailLevel;

            // Rank 1 shows the maximum value, a zero score shows the minimum
            if (entry.ranking == 1) {
                value = 8.0f;
            } else if (value == 0f) {
                value = 1.0f;
            }

            progressView.setValue(value);
        }

        /**
         * The progress view loads the face itself and shows its own placeholder until then.
         */
        private void loadFaceImage() {
            progressView.setImageUrl(entry.fanProfileImg);
        }

        private void bindChart() {
            if (entry.recentlyCalcTime != null) {
                monthText.setText(TimeUtils.formatMonthYear(entry.recentlyCalcTime));
            }

            // The last element of dailyScores belongs to baseDate. The loop walks backwards one
            // calendar day per element and inserts each point at index 0, which keeps the points
            // in ascending date order. For example, three scores with baseDate on the 3rd give x
            // values 1, 2, 3. Across a month boundary the x values wrap, such as 30, 31, 1.
            if (entry.recentlyLevel != null && entry.recentlyCalcTime != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(entry.recentlyCalcTime);
                ArrayList<PointF> values = new ArrayList<PointF>();
                chartView.clear();
                for (int ii = entry.recentlyLevel.size() - 1; ii >= 0; ii--) {
                    values.add(0, new PointF(cal.get(Calendar.DAY_OF_MONTH), entry.recentlyLevel.get(ii)));
                    cal.add(Calendar.DAY_OF_MONTH, -1);
                }
                chartView.setValues(values);
            }
        }

        public void animateBeat() {
            ChemiLevel level = ChemiLevel.getChemiLevel((int)entry.detailLevel);
            // The beat value is the score minus its level number, and rank 1 is pinned to 1.0. For
            // example, a score of 3.4 whose level number is 3 gives 0.4.
            float value = (entry.ranking == 1) ? 1.0f : (entry.detailLevel - level.getLevel());
            beatView.startBeat(level.getColor(), value);
            // The level icon appears and animates 600 ms after the beat starts.
            beatView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    levelIcon.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(MyChemiActivity.this, R.anim.channel_home_cheme_level);
                    levelIcon.startAnimation(animation);
                }
            }, 600);
        }
    }

    private FanEntry entry = null;
    private ChemiViews views = null;
    private ViewState state = ViewState.Loading;
    private PendingAction pendingAction = PendingAction.Nothing;

    /**
     * Without a parcelable entry the activity finishes and views stays null. No state is applied
     * in that case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chemi);

        entry = getIntent().getParcelableExtra("KEY_FAN_ENTRY");
        if (entry == null) {
            finish();
        } else {
            views = new ChemiViews();
            refreshState();
        }
    }

    /**
     * The checks run in priority order. Not following outranks unavailability, and a zero score
     * still loads history so that the activity counts are filled in.
     */
    private void refreshState() {
        if (!FollowManager.INSTANCE.isFollowing(entry.channelSeq)) {
            setState(ViewState.UnFollowing);
        } else if (!entry.isCalc) {
            setState(ViewState.NotAvailable);
        } else if (entry.detailLevel == 0f) {
            setState(ViewState.NoData);
            loadFanHistory();
        } else {
            setState(ViewState.Loading);
            loadFanHistory();
        }
    }

    private void loadFanHistory() {
        pendingAction = PendingAction.MyActivity;

        if (!NetworkUtil.isNetworkAvailable()) {
            setState(ViewState.Error);
            return;
        }

        pendingAction = PendingAction.Nothing;

        ChemiApi.requestChemiActivity(entry.channelSeq, new ModelLoadListener() {
            @Override
            public void onLoadModel(ModelResult response, ApiResponseModel model) {
                handleHistory(response, (ChemiHistory)model);
            }

            @Override
            public void onLoadModel(ModelResult response, VResponseModel model) {
                handleHistory(response, (ChemiHistory)model);
            }

            public void handleHistory(ModelResult response, ChemiHistory history) {
                // Late responses are ignored once the activity is finishing. Failed or error
                // responses leave the current state unchanged.
                if (isFinishing() || !response.isSuccess() || history.isError()) {
                    return;
                }

                entry.activityLive = history.liveCount;
                entry.activityVideo = history.videoCount;
                entry.activityShare = history.shareCount;
                entry.activityVisit = history.visitCount;
                entry.recentlyCalcTime = history.baseDate;
                entry.recentlyLevel = history.dailyScores;

                if (!entry.isCalc) {
                    setState(ViewState.NotAvailable);
                } else {
                    if (entry.recentlyLevel != null && !entry.recentlyLevel.isEmpty()) {
                        // This holds the last index, so NoData is chosen when the latest day's
                        // score is 0.
                        int size = entry.recentlyLevel.size() - 1;
                        if (entry.recentlyLevel.get(size) == 0f) {
                            setState(ViewState.NoData);
                        } else {
                            setState(ViewState.Following);
                        }
                    } else {
                        setState(ViewState.NoData);
                    }
                }
            }
        });
    }

    private void loadChemiStatus() {
        pendingAction = PendingAction.Chemi;

        if (!NetworkUtil.isNetworkAvailable()) {
            setState(ViewState.Error);
            return;
        }

        pendingAction = PendingAction.Nothing;

        ChemiApi.requestChemiStatus(entry.channelSeq, new ModelLoadListener() {
            @Override
            public void onLoadModel(ModelResult response, ApiResponseModel model) {
                handleStatus(response, (ChemiStatus)model);
            }

            @Override
            public void onLoadModel(ModelResult response, VResponseModel model) {
                handleStatus(response, (ChemiStatus)model);
            }

            public void handleStatus(ModelResult response, ChemiStatus status) {
                // Late responses are ignored once the activity is finishing. Failed or error
                // responses leave the current state unchanged.
                if (isFinishing() || !response.isSuccess() || status.isError()) {
                    return;
                }

                entry.detailLevel = status.chemiScore;
                entry.isCalc = status.chemiAvailable;
                entry.ranking = status.rank;

                // The result tells the launching screen that the chemi status was refreshed. The
                // fan history is then reloaded so it matches the new score and rank.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("KEY_RESULT", true);
                setResult(Activity.RESULT_OK, resultIntent);

                loadFanHistory();
            }
        });
    }

    private void toggleFollow() {
        pendingAction = PendingAction.Follow;

        if (!NetworkUtil.isNetworkAvailable()) {
            setState(ViewState.Error);
            return;
        }

        pendingAction = PendingAction.Nothing;

        FollowManager.INSTANCE.follow(this, entry.channelSeq, true, new FollowManager.FollowListener() {
            @Override
            public void onFollowResult(int id, ChannelModel channel) {
                if (isFinishing()) {
                    return;
                }

                // On id 161 the follow state is logged and the chemi status reloads. On id 162 a
                // toast is shown and the unfollowing view returns. Any other id changes nothing.
                if (id == 161) {
                    boolean follow = FollowManager.INSTANCE.isFollowing(entry.channelSeq);
                    AnalyticsLogger.events().logFollow(
                        follow ? "follower" : "unfollower"
                    );

                    // The loading state clears the chart while the new status is fetched.
                    setState(ViewState.Loading);

                    // Execute following logic if success
                    loadChemiStatus();
                } else if (id == 162) {
                    // Execute logic if failed
                    Toast.makeText(MyChemiActivity.this, R.string.following_failed, Toast.LENGTH_SHORT).show();
                    setState(ViewState.UnFollowing);
                }
            }
        });
    }

    private void openDescription() {
        Intent intent = new Intent(this, ChemiDescriptionWebBrowser.class);
        // The description page receives the app language as a "lang" query parameter.
        Uri uri = Uri.parse(GpopValue.optional_etc_chemi_url_v2.getString(this) + "?lang=" + LocaleUtils.getNormalizedLanguage());
        intent.setData(uri);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    /**
     * The field is assigned before apply() runs because bindDetails() reads state to pick the
     * guide and no-data texts. Reversing these lines would show the texts of the previous state.
     */
    private void setState(ViewState state) {
        this.state = state;
        this.state.apply(this, entry, views);
    }
}
