package tv.vlive.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.navercorp.vlive.uisupport.base.RxActivity;

import tv.vlive.application.BookmarkManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.dialog.ContentsMorePopupFragment;
import tv.vlive.ui.model.ContentsTypeModel;
import tv.vlive.ui.moment.MomentActivity;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;

/**
 * One row of the content "more" popup. The content object may be a VideoModel or another type,
 * which isVideo distinguishes.
 */
public class ContentMorePopupViewModel extends ViewModel<ContentsTypeModel> {

    private Dialog shareDialog;

    private ContentsMorePopupFragment popupFragment;
    public int getTitleResId() {
        return getModel().getIconRes();
    }

    public int getTitle() {
        return getModel().getTextRes();
    }

    public int getMenuType() {
        return getModel().getType();
    }

    public Object getContentData() {
        return getModel().getContent();
    }

    public boolean isVideo() {
        return getModel().getContent() instanceof VideoModel;
    }

    /**
     * Acts only when a ContentsMorePopupFragment is attached to the activity. Without one, every
     * menu action is dropped.
     */
    public void onMenuAction() {
        ContentsMorePopupFragment popupFragment = null;
        for (Fragment fragment : BaseActivity.getBaseActivity(context).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContentsMorePopupFragment) {
                popupFragment = (ContentsMorePopupFragment) fragment;
                break;
            }
        }
        if (popupFragment == null) {
            return;
        }
        switch (getMenuType()) {
            case 0:
                // A share dialog that is still open is dismissed before the field is replaced, so
                // it is not left showing without a reference.
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                }

                if (isVideo()) {
                    ShareDialogHelper dialogHelper =
                            new ShareDialogHelper(
                                    BaseActivity.getBaseActivity(context),
                                    ShareInterfaceUtil.createVideoShare(getVideoModel()));

                    shareDialog = dialogHelper.getDialog();
                    shareDialog.show();
                }
                // The popup closes even when the content is not a video and no share dialog was
                // opened.
                closePopup(popupFragment);

                break;
            // The analytics event goes out right after the save starts, not after it finishes.
            // This case does not close the popup itself; onBookmarkClick's callbacks do.
            case 6:
                if (isVideo()) {
                    onBookmarkClick();
                    VideoModel videoModel = (VideoModel) model.getContent();
                    AnalyticsLogger.getInstance().sendBookmarkClick(videoModel.getChannelName(),
                            VideoModelKt.isChannelPlusChannel(videoModel),
                            videoModel.getTitle(), videoModel.getType());
                }
                break;
            case 7:
                // Not guarded by isVideo, so the content must be a VideoModel here or the cast
                // throws ClassCastException.
                VideoModel videoModel = (VideoModel) model.getContent();
                openMoment(videoModel);
                AnalyticsLogger.getInstance().sendMomentClick(
                        videoModel.getChannelSeq(),
                        videoModel.getChannelName(),
                        videoModel.getTitle(),
                        videoModel.getVideoSeq(),
                        AnalyticsLogger.getScreenName());

                closePopup(popupFragment);
                break;
            case 1:
                closePopup(popupFragment);
                break;
            case 2:
                closePopup(popupFragment);
                break;
            default:
                break;
        }
    }

    public void onBookmarkClick() {
        // Does nothing unless the bind parameter is the popup fragment.
        if (this.parameter != null && this.parameter instanceof ContentsMorePopupFragment) {
            this.popupFragment = (ContentsMorePopupFragment) this.parameter;
            if (!LoginManager.isLoggedIn()) {
                // When logged out, this method reruns itself once login completes.
                LoginManager.loginThen((Activity) getContext(), this::onBookmarkClick);
            } else {
                int videoSeq;
                // A non-empty playlist bookmarks its first video. Otherwise the video's own seq is
                // used.
                if (((VideoModel) model.getContent()).getPlaylist() != null &&
                        ((VideoModel) model.getContent()).getPlaylist().getVideoList().size() > 0) {
                    videoSeq = ((VideoModel) model.getContent()).getPlaylist().getVideoList().get(0).getVideoSeq();
                } else {
                    videoSeq = ((VideoModel) model.getContent()).getVideoSeq();
                }
                // takeUntil ends the request when the popup reaches that lifecycle event. The
                // popup closes on both success and error.
                BookmarkManager.from(VApplication.getApplication()).save(popupFragment.getActivity(), videoSeq)
                        .takeUntil(popupFragment.lifecycle().destroyEvents())
                        .subscribe(response -> closePopup(popupFragment),  error -> closePopup(popupFragment));
            }
        }
    }

    public void openMoment(VideoModel videoModel) {
        if (videoModel == null) {
            return;
        }
        ActivityUtils.startMomentWithVideo((RxActivity)getContext(), MomentActivity.MomentMode.MORE, videoModel);
    }

    public VideoModel getVideoModel() {
        return (VideoModel) getModel().getContent();
    }

    @SuppressLint("ResourceType")
    public void closePopup(Fragment fragment) {
        // commitAllowingStateLoss lets the removal run even after the activity saved its state.
        // The removal can then be lost if the activity is restored.
        BaseActivity.getBaseActivity(context).getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .remove(fragment)
                .commitAllowingStateLoss();
    }
}
