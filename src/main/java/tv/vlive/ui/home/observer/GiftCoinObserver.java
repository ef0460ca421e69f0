package tv.vlive.ui.home.observer;

import androidx.annotation.NonNull;

import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.ui.common.BaseActivity;

import tv.vlive.util.Logger;

/**
 * Shows the gift coin popup once when the activity is created, only for a logged-in user who has a
 * gift coin.
 */
public class GiftCoinObserver extends HomeObserver {

    private static final Logger log = Logger.create(GiftCoinObserver.class);

    public GiftCoinObserver(@NonNull BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onCreated(@NonNull BaseActivity activity) {
        boolean loggedIn = LoginManager.isLoggedIn();
        boolean hasGift = LoginManager.hasGiftCoinFlag();
        log.verbose("loggedIn ? " + loggedIn + ", hasGift ? " + hasGift);
        if (loggedIn && hasGift) {
            VDialogHelper.showCoinBonusDialog(activity);
        }
    }

}
