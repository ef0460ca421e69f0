package tv.vlive.feature.store;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.ui.store.RecyclerViewPager;
import com.naver.vapp.ui.store.TicketRecyclerAdapter;
import com.naver.vapp.utils.LogManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import tv.vlive.model.Channelplus;
import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Builds and shows the store's alert and question dialogs. The ask methods return cold
 * Observables, so no dialog appears until something subscribes, and each subscription shows a new
 * dialog.
 */
class MarketDialog {
    private final static String logTag = "MarketDialog";

    private Context context;

    MarketDialog(Context context) {
        this.context = context;
    }

    /**
     * One-button dialog with a resource message and a text sub-message. It is shown at once and
     * the button only dismisses it.
     */
    void showMessage(int messageId, String subMessage) {
        showDialog(messageId, subMessage, R.string.ok);
    }

    /**
     * The message resource is resolved here because the dialog builder below takes text, not a
     * resource id.
     */
    void showMessageFromRes(int messageId) {
        showMessageWithButton(null, context.getString(messageId), R.string.ok);
    }

    void showMessageTitled(String title, String message) {
        showMessageWithButton(title, message, R.string.ok);
    }

    void showPlainMessage(String message) {
        showMessageWithButton(null, message, R.string.ok);
    }

    /**
     * Shows a dialog without a cancel observable or dismiss callback. A null or empty title leaves
     * the dialog without a title line.
     */
    void showMessageWithButton(String title, String body, int button) {
        showDialogWithListeners(title, body, button, null, null);
    }

    void showFormattedMessage(int title, int body, int button) {
        showMessageWithButton(context.getString(title), context.getString(body), button);
    }

    Dialog showDialog(int messageID, String subMessage, int button) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessage(messageID)
                .setSubMessage(subMessage)
                .setPositiveButton2(button, (d, i) -> d.dismiss())
                .create();
        // Showing fails when the context's window is no longer valid. The error is logged so a
        // late result never crashes the caller, and the dialog is still returned unshown.
        try {
            dialog.show();
        } catch (Exception e) {
            LogManager.error(logTag, e.toString());
        }
        return dialog;
    }

    /**
     * Notice shown before a payment completes. It emits Positive on OK or Cancel on back. A
     * negative id of 0 means no second button is added.
     */
    Observable<Answer> showDelayedPaymentNotice() {
        final View delayedNoticeView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_delayed_payment, null);

        TextView tv = delayedNoticeView.findViewById(R.id.message);
        tv.setText(R.string.before_payment_kit_buy_complete);

        TextView agreement = delayedNoticeView.findViewById(R.id.agreement);
        agreement.setMovementMethod(new ScrollingMovementMethod());

        // The two notes are joined as bullet lines with a blank line between them. The agreement
        // view scrolls when the text is longer than its height.
        agreement.setText(String.format("- %s\n\n- %s",
                context.getString(R.string.before_payment_note1),
                context.getString(R.string.before_payment_note2)));

        return askWithView(null, delayedNoticeView, R.string.ok, 0);
    }

    Observable<Answer> showDelayedPaymentCompleteNotice() {
        final View delayedNoticeView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_delayed_payment, null);

        TextView message = delayedNoticeView.findViewById(R.id.message);
        message.setText(R.string.before_payment_buy_complete);

        final TextView agreement = delayedNoticeView.findViewById(R.id.agreement);
        agreement.setMovementMethod(new ScrollingMovementMethod());
        agreement.setText(String.format("- %s\n\n- %s",
                context.getString(R.string.before_payment_note1),
                context.getString(R.string.before_payment_note2)));

        return askWithView(null, delayedNoticeView, R.string.ok, 0);
    }

    void showPaymentErrorDialog() {
        Dialog dialog = new VDialogBuilder(context)
                .setTitle(R.string.popup_error_payment)
                .setMessage(R.string.fail_fanship_pay_text)
                .setPositiveButton2(R.string.ok, (d, i) -> d.dismiss())
                .create();
        // Only BadTokenException is caught here, unlike showDialog, which catches every Exception.
        // Any other failure from show() reaches the caller.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(logTag, e.toString());
        }
    }

    /**
     * The title and message are passed in the message and sub-message slots. With a null title,
     * askWithTexts adds no title line. The dialog cannot be cancelled, so only OK emits.
     */
    Observable<Answer> showMembershipBuyCompleteDialog() {
        String mainMessage = context.getString(R.string.membership_buy_complete);
        String subMessage = context.getString(R.string.preview_subscribe_complete_sub);
        return askWithTexts(mainMessage, subMessage,
                null,
                R.string.ok, 0, false);
    }

    /**
     * Same strings as showMembershipBuyCompleteDialog, moved down one slot: no title, the
     * completion text as the message and the note as the sub-message.
     */
    Observable<Answer> showMembershipBuyCompleteDialogAlt() {
        return askWithTexts(null,
                context.getString(R.string.membership_buy_complete),
                context.getString(R.string.preview_subscribe_complete_sub),
                R.string.ok, 0, false);
    }

    Observable<Answer> showWelcomeKitPayDialog() {
        String mainMessage = context.getString(R.string.success_welcomekit_pay);
        String subMessage = context.getString(R.string.success_welcomekit_pay_text);
        return askWithTexts(mainMessage, subMessage,
                null,
                R.string.ok, 0, false);
    }

    /**
     * cancelListener is passed to the builder only when non-null, and dismissListener runs on
     * every dismissal, whether by button or by cancel. The title is set only when it is non-empty.
     */
    Dialog showDialogWithListeners(String title, String body, int button, Observable<Integer> cancelListener, Runnable dismissListener) {
        VDialogBuilder builder = new VDialogBuilder(context)
                .setMessage(body)
                .setPositiveButton2(button, (d, i) -> d.dismiss())
                .setOnCancelListener(d -> {
                    if (null != d) {
                        d.dismiss();
                    }
                });
        if (cancelListener != null) {
            builder.setCancelObservable(cancelListener);
        }
        if (dismissListener != null) {
            builder.setOnDismissListener(d -> dismissListener.run());
        }
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        Dialog dialog = builder.create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(logTag, e.toString());
        }
        return dialog;
    }

    Observable<Answer> showMembershipConvertDialog(Ticket firstMembership) {
        // A missing ticket or an empty ticket title gives an empty sub-message. askWithTextsFull
        // then skips the sub-message rather than formatting a null title.
        return askWithTexts(context.getString(R.string.membership_convert),
                firstMembership == null || TextUtils.isEmpty(firstMembership.title) ? "" : String.format(context.getString(R.string.membership_convert_sub),
                        firstMembership.title),
                null,
                R.string.ok,
                R.string.cancel,
                true);
    }

    Observable<Answer> showFanshipNotiDialog() {
        return askWithTexts(null,
                context.getString(R.string.popup_setting_fanship_noti),
                context.getString(R.string.popup_setting_fanship_noti_description),
                R.string.ok,
                R.string.moa_later,
                false);
    }

    /**
     * The dialog is created on each subscription. OK emits Positive and back emits Cancel, and no
     * answer is emitted after the subscriber disposes. The stream never completes, so callers take
     * the first answer or dispose.
     */
    Observable<Answer> askConfirmation(int title, int confirm) {
        return Observable.create(emitter -> {
            new VDialogBuilder(context)
                    .setTitle(title)
                    .setMessage(confirm)
                    .setPositiveButton2(R.string.ok, (d, which) -> {
                        d.dismiss();
                        if (!emitter.isDisposed()) {
                            emitter.onNext(Answer.Positive);
                        }
                    })
                    .setOnCancelListener(d -> {
                        if (d != null) {
                            d.dismiss();
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onNext(Answer.Cancel);
                        }
                    })
                    .show();
        });
    }

    Observable<Answer> askConfirmationText(String confirm) {
        return Observable.create(emitter -> {
            new VDialogBuilder(context)
                    .setMessage(confirm)
                    .setPositiveButton2(R.string.ok, (d, which) -> {
                        d.dismiss();
                        if (!emitter.isDisposed()) {
                            emitter.onNext(Answer.Positive);
                        }
                    })
                    .setOnCancelListener(d -> {
                        if (d != null) {
                            d.dismiss();
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onNext(Answer.Cancel);
                        }
                    })
                    .show();
        });
    }

    /**
     * Positive and Negative come from the two buttons. Cancel comes from back, an outside touch
     * when cancelable, or, in askBuyWithPurchasedTickets, a ticket tap.
     */
    enum Answer {
        Positive,
        Negative,
        Cancel,
    }

    /**
     * 공통 답변 수집 창
     */
    Observable<Answer> askByResource(int message, int positive, int negative) {
        return askWithTexts(null, context.getString(message), null, positive, negative, true);
    }

    Observable<Answer> askByText(String message, int positive, int negative) {
        return askWithTexts(null, message, null, positive, negative, true);
    }

    /**
     * Button ids of 0 or less mean that button is left out. The view is attached on every
     * subscription, so one inflated view should be subscribed only once at a time.
     */
    Observable<Answer> askWithView(String title, View view, int positive, int negative) {
        return Observable.create(emitter -> {
            VDialogBuilder builder = new VDialogBuilder(context)
                    .setCustomView(view);

            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }

            if (positive > 0) {
                builder.setPositiveButton2(positive, (dialog, i) -> {
                    dialog.dismiss();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Positive);
                    }
                });
            }

            if (negative > 0) {
                builder.setNegativeButton(negative, (dialog, i) -> {
                    dialog.dismiss();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Negative);
                    }
                });
            }

            builder.setOnCancelListener(dialog -> {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(Answer.Cancel);
                }
            });
            builder.show();
        });
    }

    Observable<Answer> askWithTexts(String title, String message, String subMessage,
                                   int positiveId, int negativeId, boolean cancelable) {
        return askWithTextsFull(title, message, subMessage, false, positiveId, negativeId, cancelable);
    }

    /**
     * The sub-message is shown only when the message is non-empty. bold picks the bold sub-message
     * style. cancelable controls both back and outside touch; when false, only the buttons can
     * emit.
     */
    Observable<Answer> askWithTextsFull(String title, String message, String subMessage, boolean bold,
                                       int positiveId, int negativeId, boolean cancelable) {
        return Observable.create(emitter -> {
            VDialogBuilder builder = new VDialogBuilder(context);

            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            if (!TextUtils.isEmpty(message)) {
                builder.setMessage(message);
                if (!TextUtils.isEmpty(subMessage)) {
                    if (bold) {
                        builder.setBoldSubMessage(subMessage);
                    } else {
                        builder.setSubMessage(subMessage);
                    }
                }
            }

            if (positiveId > 0) {
                builder.setPositiveButton2(positiveId, (dialog, i) -> {
                    dialog.dismiss();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Positive);
                    }
                });
            }
            if (negativeId > 0) {
                builder.setNegativeButton(negativeId, (dialog, i) -> {
                    dialog.dismiss();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Negative);
                    }
                });
            }
            // Both flags follow the same value, so a non-cancelable dialog ignores back and
            // outside touches alike.
            builder.setCancelable(cancelable);
            builder.setCanceledOnTouchOutside(cancelable);

            builder.setOnCancelListener(dialog -> {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(Answer.Cancel);
                }
            });
            builder.show();
        });
    }

    Observable<Answer> askAgeRestrict(int age) {
        String format = context.getString(R.string.buy_age_restrict);
        // The age is passed as a string under Locale.US, so the format's placeholder must accept a
        // string. For example, 19 gives "19" whatever the device locale.
        return askWithTexts(null, String.format(Locale.US, format, String.valueOf(age)), null,
                R.string.buy_age_restrict_popup, R.string.cancel, false);
    }

    Observable<Answer> askPaidServiceTerms(String title, int price, boolean checkDuplicatedBuying) {
        String format = context.getString(R.string.paid_service_terms_agree);
        // When duplicate buying is checked, the warning appears as the sub-message. Otherwise a
        // null sub-message means none is shown.
        String duplMessage = checkDuplicatedBuying ? context.getString(R.string.alert_duplicatebuying) : null;
        return askWithTexts(null, String.format(format, title,
                price), duplMessage,
                R.string.buy_short, R.string.cancel, true);
    }

    Observable<Answer> askSeriesBuyConfirm(String title, int cost) {
        String coin = String.format(context.getString(R.string.coin), cost);
        return askWithTexts(context.getString(R.string.series_buy_confirm), title, coin,
                R.string.buy_short, R.string.cancel, true);
    }

    /**
     * With no tickets to offer, this falls back to the plain terms dialog with no duplicate
     * warning.
     */
    Observable<Answer> askBuyWithPurchasedTickets(String title, int price, List<Ticket> ticketList) {
        if(ticketList == null || ticketList.size() == 0){
            return askPaidServiceTerms(title, price, false);
        }

        final View config = LayoutInflater.from(context).inflate(R.layout.dialog_buy_purchased_with_parent_packages, null);
        RecyclerViewPager rvTickets = config.findViewById(R.id.rv_tickets);
        TicketRecyclerAdapter ticketAdapter = new TicketRecyclerAdapter();
        ticketAdapter.setTickets(ticketList);
        rvTickets.setAdapter(ticketAdapter);

        // The formatted terms text becomes the dialog title here, above the ticket pager, not its
        // message.
        String msg = String.format(context.getString(R.string.paid_service_terms_agree), title, price);
        return Observable.create(emitter -> {
            Dialog dialog = new VDialogBuilder(context).setCustomView(config).setTitle(msg).setPositiveButton2(R.string.buy_short, (d, i) -> {
                d.dismiss();
                if (!emitter.isDisposed()) {
                    emitter.onNext(Answer.Positive);
                }
            }).setNegativeButton(R.string.cancel, (d, i) -> {
                d.dismiss();
                if (!emitter.isDisposed()) {
                    emitter.onNext(Answer.Negative);
                }
            }).setOnCancelListener(d -> {
                if (null != d) {
                    d.dismiss();
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(Answer.Cancel);
                }
            }).create();
            // Tapping a ticket opens that ticket's product screen and closes the dialog. It emits
            // Cancel so the caller drops this purchase.
            ticketAdapter.setOnClickTicketListener(ticket -> {
                Boat.Ticket.builder(context).setScreen(Screen.Product).addExtra(ticket).post();
                dialog.dismiss();
                if (!emitter.isDisposed()) {
                    emitter.onNext(Answer.Cancel);
                }
            });
            dialog.show();
        });
    }

    Observable<Answer> askToBuyMembership(Ticket membership) {
        LogManager.info("Market", "askToBuyMembershipDialogObservable");
        String sub = null;
        int yes = R.string.ok;
        int no = R.string.cancel;
        // A ticket price of 0 is treated as a free trial: it shows the trial text with Yes and No
        // buttons. Otherwise the standard price is cut to an int for the text, so 3.99 shows as 3.
        String msg = (membership.ticketPrice == 0) ?
                context.getString(R.string.membership_freetrial_select) :
                String.format(context.getString(R.string.paid_service_terms_agree), membership.title, (int) membership.standardPrice);
        if (membership.ticketPrice == 0) {
            no = R.string.no;
            yes = R.string.yes;
        }
        return askWithTexts(null, msg, sub,
                yes, no, true);
    }

    Observable<Answer> askBuyStickerPack(StickerPack stickerPack) {
        // The policy's standard price is truncated to an int, and the available channels appear in
        // bold below it.
        String formattedPrice = String.format(context.getString(R.string.paid_service_terms_agree), stickerPack.packTitle, (int) stickerPack.getPolicy().standardPrice);
        String subText = context.getString(R.string.available_channels) + " : " + stickerPack.getAvailableChannels();
        return askWithTextsFull(null, formattedPrice, subText, true,
                R.string.buy_short, R.string.cancel, true);
    }

    Observable<Answer> askChannelPlusPurchase(Channelplus channelplus, Channelplus.Item item, VideoModel video) {
        boolean isFreeTrial = (item.price == 0);
        boolean playVideo = (null != video);
        boolean alreadyPurchased = (null != channelplus.purchasedTicket);
        String main;
        String sub;
        // An existing purchased ticket always shows the completion text. For a new buy, the text
        // differs only when a video is about to play.
        if(alreadyPurchased){
            main = context.getString(R.string.membership_buy_complete);
            sub = context.getString(R.string.preview_subscribe_complete_sub);
        }else {
            if (isFreeTrial) {
                main = playVideo ? context.getString(R.string.membership_freetrial_player) : context.getString(R.string.membership_buy_complete);
            } else {
                main = playVideo ? context.getString(R.string.preview_subscribe_buy_complete) : context.getString(R.string.membership_buy_complete);
            }
            sub = context.getString(R.string.preview_subscribe_complete_sub);
        }
        return askWithTexts(null, main, sub,
                R.string.ok, R.string.close, true);
    }


    /**
     * When the membership is null, the preview text is used if a video is given. The dialog cannot
     * be cancelled and has only OK.
     */
    Observable<Answer> askMembershipComplete(Ticket membership, VideoModel video) {
        String main;
        boolean playVideo = (null != video);
        boolean hasMembership = (null != membership);
        String sub = context.getString(R.string.preview_subscribe_complete_sub);
        if (hasMembership) {
            main = context.getString(R.string.membership_buy_complete);
        } else {
            main = playVideo ? context.getString(R.string.preview_subscribe_buy_complete) : context.getString(R.string.membership_buy_complete);
        }
        return askWithTexts(null, main, sub,
                R.string.ok, 0, false);
    }

    Observable<Answer> askPersonalTermsAgreement() {

        View personalTermsAgreementView = LayoutInflater.from(context).inflate(R.layout.dialog_personal_terms_agreement, null);
        TextView contentText = personalTermsAgreementView.findViewById(R.id.agreement);
        contentText.setMovementMethod(new ScrollingMovementMethod());
        contentText.setText(R.string.buy_agreement_contents);

        String title = context.getString(R.string.profile_agreement);
        return askWithView(title, personalTermsAgreementView, R.string.agreement_btn_str_agree, R.string.cancel);
    }
}
