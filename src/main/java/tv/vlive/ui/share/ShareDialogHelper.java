package tv.vlive.ui.share;

import android.content.Context;
import android.widget.ListView;

import com.naver.vapp.R;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.utils.ActivityLogUtil;

import java.util.ArrayList;

import tv.vlive.ui.dialog.AutoDismissDialog;

/**
 * Shows the installed share targets in a dialog and sends the share's title and link to the one
 * picked. A share that also implements ShareVideoInterface sends the link at the position set
 * with setPosition; ShareGaInterface and ShareLogActionInterface shares are reported to Google
 * Analytics and to the activity log after sending.
 */
public class ShareDialogHelper {
    private final Context context;
    private final ShareInterface shareInterface;
    private final ShareListener listener;
    private long position;

    public ShareDialogHelper(Context context, ShareInterface shareInterface) {
        this(context, shareInterface, null);
    }

    public ShareDialogHelper(Context context, ShareInterface shareInterface, ShareListener listener) {
        this.context = context;
        this.shareInterface = shareInterface;
        this.listener = listener;
    }

    public ShareDialogHelper(Context context, final String title, final String url, ShareListener listener) {
        this(context, new ShareInterface() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getTitle() {
                return title;
            }
        }, listener);
    }

    /**
     * Playback position in milliseconds, used only by shares that implement ShareVideoInterface.
     */
    public ShareDialogHelper setPosition(long position) {
        this.position = position;
        return this;
    }

    /**
     * Builds the dialog without showing it. Cancelling it reports onCancel to the listener.
     */
    public AutoDismissDialog getDialog() {
        final ArrayList<ShareAppInfo> apps = ShareItemUtil.getShareApps(context);
        final AutoDismissDialog dialog = new AutoDismissDialog(context);
        dialog.setTitle(R.string.share);
        ListView listView = new ListView(context);
        listView.setAdapter(new ShareListAdapter(context, apps));
        listView.setOnItemClickListener((parent, view, index, id) -> {
            dialog.dismiss();
            share(apps.get(index));
        });
        dialog.setContentView(listView);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        return dialog;
    }

    public AutoDismissDialog show() {
        AutoDismissDialog dialog = getDialog();
        dialog.show();
        return dialog;
    }

    private void share(ShareAppInfo app) {
        String url = shareInterface instanceof ShareVideoInterface
                ? ((ShareVideoInterface) shareInterface).getShareUrlAt(position)
                : shareInterface.getUrl();
        ShareItemUtil.shareTo(context, app, shareInterface.getTitle(), url);

        String packageName = app.resolveInfo.activityInfo.packageName;
        if (shareInterface instanceof ShareGaInterface) {
            // Some shares (moments) build no event.
            Event event = ((ShareGaInterface) shareInterface).createGaEvent(packageName);
            if (event != null) {
                GAClientManager.INSTANCE.sendEvent(event);
            }
        }
        if (shareInterface instanceof ShareLogActionInterface) {
            ShareLogActionInterface log = (ShareLogActionInterface) shareInterface;
            ActivityLogUtil.sendLogActivity(log.getActivityType(), log.getTrackingId(), log.getChannelSeq(), log.getContentSeq());
        }
        if (listener != null) {
            listener.onSuccess(packageName);
        }
    }
}
