/*
 * Builds and shows the coin purchase dialogs with VDialogBuilder. Each public confirm method
 * builds a message that starts with the price text from coinText and passes it to confirm. That
 * dialog's buy button dismisses it and then runs onConfirm. Every dialog goes through show, which
 * catches and logs a BadTokenException from a dead activity window instead of letting it
 * propagate. Plain error messages are delegated to VDialogHelper.
 */
package com.naver.vapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.WindowManager;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.LogManager;

import java.text.DecimalFormat;
import java.util.List;

import tv.vlive.ui.home.navigation.Screen;

/**
 * Coin purchase dialogs of the product details screen (confirmations, shortage, result). Plain
 * alerts are VDialogHelper's.
 */
public final class DialogHelper {

    private static final String TAG = "DialogHelper";

    /** Request code under which the coin charge screen answers. */
    private static final int REQUEST_CHARGE_COIN = 41;

    private DialogHelper() {
    }

    /**
     * Offers the coin charge screen; a charge comes back to the activity under request code 41.
     */
    public static void showCoinShortage(final Activity activity) {
        show(new VDialogBuilder(activity)
                .setMessage(R.string.coin_charge_alert)
                .setPositiveButton2(R.string.coin_charge_short, (dialog, which) -> {
                    dialog.dismiss();
                    // The charge screen's result comes back to this activity under
                    // REQUEST_CHARGE_COIN, so its result handler must check that code.
                    Screen.BuyCoin.openModalWithRequest(activity, REQUEST_CHARGE_COIN);
                })
                .setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss())
                .create());
    }

    public static void confirmProductPurchase(Activity activity, Runnable onConfirm, String title, float price) {
        confirm(activity, onConfirm, title, coinText(activity, price));
    }

    /**
     * Like confirmProductPurchase, naming the tickets that also hold the product.
     */
    public static void confirmProductPurchaseWithTickets(Activity activity, Runnable onConfirm, String title, float price,
                                                         List<Ticket> relatedTickets) {
        StringBuilder text = new StringBuilder(coinText(activity, price));
        // A null list, null tickets and tickets with an empty title are skipped. With tickets A
        // and "" the message is the price text followed by a newline and A.
        if (relatedTickets != null) {
            for (Ticket ticket : relatedTickets) {
                if (ticket != null && !TextUtils.isEmpty(ticket.title)) {
                    text.append('\n').append(ticket.title);
                }
            }
        }
        confirm(activity, onConfirm, title, text.toString());
    }

    /**
     * hasIndividualProduct: the user already owns a paid product of the ticket, which is told
     * before buying.
     */
    public static void confirmTicketPurchase(Activity activity, Runnable onConfirm, String title, float price,
                                             boolean hasIndividualProduct) {
        String text = coinText(activity, price);
        if (hasIndividualProduct) {
            // The owned-product notice goes on its own line under the price.
            text = text + "\n" + activity.getString(R.string.product_ticket_has_bought_product);
        }
        confirm(activity, onConfirm, title, text);
    }

    /**
     * The purchase is done; a join event of the product, if any, can be opened from here.
     * onDismiss runs when the dialog is closed.
     */
    public static void showPurchaseComplete(final Activity activity, String eventTitle, final String eventUrl,
                                            final Runnable onDismiss) {
        VDialogBuilder builder = new VDialogBuilder(activity)
                .setMessage(R.string.buy_complete)
                .setPositiveButton2(R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    // This runs on every close, including the OK button's dismiss and the event
                    // link's dismiss. onDismiss may be null.
                    if (onDismiss != null) {
                        onDismiss.run();
                    }
                });
        // The event link is shown only when both a title and a URL are present; if either is empty
        // the dialog has just OK.
        if (!TextUtils.isEmpty(eventTitle) && !TextUtils.isEmpty(eventUrl)) {
            builder.setShowPost(eventTitle, false, false, (dialog, which) -> {
                dialog.dismiss();
                ActivityUtils.openWebView(activity, eventUrl);
            });
        }
        show(builder.create());
    }

    public static void showPurchaseError(Activity activity, boolean finish) {
        VDialogHelper.showResourceMessageDialog(activity, R.string.error_temporary, finish);
    }

    public static void showStickerError(Activity activity, String stickerId) {
        VDialogHelper.showResourceMessageDialog(activity, R.string.sticker_download_failed, false);
    }

    private static void confirm(Activity activity, final Runnable onConfirm, String title, String text) {
        show(new VDialogBuilder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton2(R.string.buy, (dialog, which) -> {
                    dialog.dismiss();
                    // With a null onConfirm, buy only closes the dialog.
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create());
    }

    private static String coinText(Activity activity, float price) {
        // The pattern groups thousands and keeps up to two decimals, dropping trailing zeros. For
        // example, 1200 gives "1,200", 0.5 gives "0.5" and 3.456 gives "3.46". The result fills
        // the coin string's format argument.
        return activity.getString(R.string.coin, new DecimalFormat("#,##0.##").format(price));
    }

    private static void show(Dialog dialog) {
        try {
            // show throws BadTokenException when the activity's window is already gone. The dialog
            // is then simply not shown.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }
}
