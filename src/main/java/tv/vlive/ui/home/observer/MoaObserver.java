package tv.vlive.ui.home.observer;

import androidx.annotation.NonNull;

import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.ui.common.BaseActivity;

import tv.vlive.application.MoaManager;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.util.Logger;

public class MoaObserver extends HomeObserver {

    private static final Logger log = Logger.create(MoaObserver.class);
    /**
     * Created in onCreated and released in onDestroy; onResumed assumes onCreated already ran.
     */
    private MoaManager moaManager;

    public MoaObserver(@NonNull BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreated(@NonNull BaseActivity activity) {
        String url = ConnInfoManager.INSTANCE.getBaseUrl();
        log.verbose("MOA init: " + url);
        moaManager = new MoaManager();
        moaManager.init(activity, url);
    }

    @Override
    protected void onDestroy(@NonNull BaseActivity activity) {
        // Does not call super, so the lifecycle subscription is not disposed here.
        log.verbose("Finalize NaverNoticeManager...");
        moaManager.release();
        moaManager = null;
    }

    @Override
    protected void onResumed(@NonNull BaseActivity activity) {
        log.verbose("Check notice & show update popup if possible");
        // Notice and update popups are skipped while a player is active, so playback is not
        // interrupted.
        if (PlayerManager.getHasActivePlayers()) {
            return;
        }
        moaManager.checkNotice(activity);
        moaManager.showUpdateNoticePopup(activity);
    }
}
