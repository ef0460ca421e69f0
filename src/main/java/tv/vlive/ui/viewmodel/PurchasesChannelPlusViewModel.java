package tv.vlive.ui.viewmodel;

import android.content.DialogInterface;
import android.view.View;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.ui.common.ActivityUtils;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.account.PurchasesChannelPlusPage;

/**
 * Footer for the channel-plus purchases page, with links to the support page and the market.
 */
public class PurchasesChannelPlusViewModel extends ViewModel<PurchasesChannelPlusPage.EmptyBottomModel> {

    public void onOpenPlusClick(View v) {
        ActivityUtils.openSupportPage(getContext());
    }

    /**
     * Asks before leaving the app: the positive button dismisses the dialog and opens the market,
     * and the negative button only closes it.
     */
    public void showMoveDialog(View v) {
        AnalyticsLogger.event().clickSubscriptionEdit();
        new VDialogBuilder(getContext())
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton2(R.string.move_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityUtils.openMarket(getContext());
                    }
                })
                .setMessage(R.string.buylist_subscription_edit_select)
                .show();
    }
}
