package com.naver.vapp.vstore.season;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.common.model.season.VStoreSeasonResultModel;
import com.naver.vapp.vstore.season.ui.VStoreSeasonView;

import java.util.Date;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;

/**
 * Season archive screen. It loads one season of a store and shows it with tabs, sharing and error
 * states.
 */
public class VStoreSeasonActivity extends BaseActivity implements VStoreSeasonView.VStoreSeasonViewListener {
    private VStoreSeasonView seasonView;
    private SeasonLoader seasonLoader;
    private Date latestReleaseTime;
    private int vstoreSeq;
    private int seasonSeq;
    private VStoreTabCode tabCode;

    /**
     * The tab code travels as its ordinal and onCreate maps it back with values(). Reordering
     * VStoreTabCode changes which tab a pending intent opens.
     */
    public static void start(Context context, VStoreTabCode tabCode, int vstoreSeq, int seasonSeq) {
        Intent intent = new Intent(context, VStoreSeasonActivity.class);
        intent.putExtra("VSTORE_SEQ", vstoreSeq);
        intent.putExtra("SEASON_SEQ", seasonSeq);
        intent.putExtra("TAB_CODE", tabCode.ordinal());

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup is skipped when the activity is already finishing. seasonView then stays null,
        // which is why onActivityResult and onDestroy check it.
        if (isFinishing() == true) {
            return;
        }

        this.vstoreSeq = getIntent().getIntExtra("VSTORE_SEQ", 0);
        this.seasonSeq = getIntent().getIntExtra("SEASON_SEQ", 0);
        // The default 1 is an ordinal, the second VStoreTabCode constant. An ordinal outside the
        // enum throws ArrayIndexOutOfBoundsException.
        this.tabCode = VStoreTabCode.values()[getIntent().getIntExtra("TAB_CODE", 1)];

        this.seasonLoader = new SeasonLoader(this, this.vstoreSeq);
        this.seasonView = new VStoreSeasonView(this);
        this.seasonView.setListener(this);
        setContentView(this.seasonView);

        // true so the tab from the intent is selected on the first load.
        this.loadSeason(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isFinishing() == true) {
            return;
        }

        AnalyticsLogger.screens().logStore("vstore_archive");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.seasonView != null) {
            this.seasonView.handleActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (this.seasonView != null) {
            this.seasonView.release();
        }

        super.onDestroy();
    }

    @Override
    public void showShareDialog() {
        // Only these three tabs open a share dialog. VlivePlus shares the current season, and any
        // other tab does nothing.
        switch (this.seasonView.getCurrentTabCode()) {
            case VlivePlus:
                new ShareDialogHelper(this, ShareInterfaceUtil.createSeasonShare(this.seasonLoader.getCode(), this.seasonLoader.getSeasonNumber())).show();
                break;
            case Sticker:
                new ShareDialogHelper(this, ShareInterfaceUtil.createStoreStickerShare(this.seasonLoader.getCode())).show();
                break;
            case ChannelPlus:
                new ShareDialogHelper(this, ShareInterfaceUtil.createStoreFanshipShare(this.seasonLoader.getCode())).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadFailed() {
        // A reload requested by the view passes false, so the tab the user is on is not reset to
        // the intent's tab.
        loadSeason(false);
    }

    /**
     * 로그인 상태이면 최신 공개 시간을 날짜 로더에 전달한다.
     */
    private void shareLatestRelease() {
        String accessToken = LoginManager.getNeoIdToken();

        if (TextUtils.isEmpty(accessToken) == false) {
            SeasonDateLoader dateLoader = new SeasonDateLoader(this);
            dateLoader.load(vstoreSeq, accessToken, latestReleaseTime);
        }
    }

    private void loadSeason(final boolean selectTab) {
        this.showProgress();

        // The season is always loaded as VlivePlus. The intent's tab is applied only after a
        // successful load, via setTabCode.
        this.seasonLoader.load(VStoreTabCode.VlivePlus, this.seasonSeq, new SeasonLoader.SeasonLoaderCallback() {
            @Override
            public void onLoadSucceeded(VStoreSeasonResultModel seasonResultModel) {
                seasonView.setSeasonInfo(seasonResultModel.name, seasonResultModel.image);
                seasonView.showSeason(VStoreTabCode.VlivePlus, seasonResultModel, seasonLoader, seasonSeq);

                if (selectTab == true) {
                    seasonView.setTabCode(tabCode);
                }

                // Must be set before shareLatestRelease, which reads this field.
                latestReleaseTime = seasonResultModel.latestReleaseTime;
                shareLatestRelease();

                dismissProgress();
            }

            @Override
            public void onLoadFailed() {
                if (NetworkUtil.isNetworkAvailable() == true) {
                    seasonView.showTemporaryError();
                } else {
                    seasonView.showNetworkError();
                }

                // Loading is hidden on both success and failure.
                dismissProgress();
            }
        });
    }
}
