package tv.vlive.feature.store;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.Payload;
import com.naver.vapp.model.v2.store.SubsReceipt;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.api.VApi;

/**
 * Exceptions that carry their own user-facing dialog. Callers throw them and later call showError.
 * Classes that do not override it show nothing.
 */
public class MarketError {
    /**
     * Separate base for Play services errors. It keeps an error code for the Google dialog.
     */
    static class IabBase extends Exception {
        protected int errorCode;
        protected Context context;
        protected MarketDialog dialog;
        public IabBase(Context context) {
            this.context = context;
            this.dialog = new MarketDialog(context);
        }
        public void showError() {}
        protected String getStringRes(int stringId) {
            return context.getString(stringId);
        }
    }

    static class Base extends Exception {
        protected Context context;
        protected MarketDialog dialog;
        public Base(Context context) {
            this.context = context;
            this.dialog = new MarketDialog(context);
        }
        public void showError() {}
        protected String getStringRes(int stringId) {
            return context.getString(stringId);
        }
    }

    static class NoNetworkException extends Base {

        NoNetworkException(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.no_network_connection);
        }
    }

    static class AlreadySubscribed extends Base {
        AlreadySubscribed(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.membership_no_pending_buy_trying_popup);
        }
    }

    static class Unknown extends Base {
        Unknown(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessage(R.string.popup_error_payment, context.getString(R.string.try_again));
        }
    }

    static class Ignore extends Base {
        Ignore(Context context) {
            super(context);
        }
    }

    static class IsRootedOrEmulator extends Base {
        IsRootedOrEmulator(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            // The device check's last message is added in brackets after the rooting text.
            String error = getStringRes(R.string.buy_error_rooting) + "\n(" + DeviceInfoUtil.getLastMessage() + ")";
            dialog.showPlainMessage(error);
        }
    }

    static class IsValidAndroidVersion extends Base {
        IsValidAndroidVersion(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.previous_version_buy_restrict);
        }
    }

    static class MissingPricePolicy extends Base {
        MissingPricePolicy(Context context) {
            super(context);
        }
    }

    static class IsAllowedAge extends Base {
        IsAllowedAge(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.buy_age_restrict_cancel);
        }
    }

    static class MembershipStopItem extends Base {
        MembershipStopItem(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.membership_buy_stop);
        }
    }

    static class MembershipConvertSub extends Base {
        final String convertInfo;
        MembershipConvertSub(Context context, String convertInfo) {
            super(context);
            this.convertInfo = convertInfo;
        }

        @Override
        public void showError() {
            // An empty convertInfo leaves the sub-text null, so only the title shows. The answer
            // is subscribed only to show the dialog and is ignored.
            String subText = TextUtils.isEmpty(convertInfo) ? null
                    : String.format(getStringRes(R.string.membership_convert_sub), convertInfo);

            dialog.askWithTextsFull(context.getString(R.string.membership_no_convert),
                    subText, null, false,
                    R.string.ok, 0, true)
                    .subscribe(answer -> {
                        // nothing to do..
                    });
        }
    }

    static class GoogleDialog extends IabBase {
        GoogleDialog(Activity activity, int code) {
            super(activity);
            errorCode = code;
        }

        @Override
        public void showError() {
            // The context must be an Activity here, since the constructor takes one. The dialog is
            // only built, never shown by this call, and request code 1 is passed.
            GoogleApiAvailability
                    .getInstance()
                    .getErrorDialog((Activity) context, errorCode, 1, DialogInterface::dismiss);
        }
    }

    static class FreeTrial extends Base {
        final VApi.StoreResponse response;
        FreeTrial(Context context, VApi.StoreResponse response) {
            super(context);
            this.response = response;
        }

        @Override
        public void showError() {
            // Any failure reading the first result, such as an empty list, a null response or a
            // parse error, falls back to the temporary error message.
            try {
                final Object result = response.results.get(0);
                String subscriptionEnd = null;
                if (result instanceof SubsReceipt) {
                    subscriptionEnd = ((SubsReceipt)response.results.get(0)).subscriptionEndYmdt;
                } else if (result instanceof Payload) {
                    subscriptionEnd = ((Payload)response.results.get(0)).subscriptionEndYmdt;
                }
                // An unknown result type leaves the end date null, and the parser then uses the
                // current time.
                final Date endDate = TimeUtils.parseIsoDateOrNow(subscriptionEnd);

                String title = getStringRes(R.string.google_freetrial);
                String message = String.format("%s %s",
                        TimeUtils.formatLocalizedDate(context, endDate),
                        getStringRes(R.string.google_freetrial_sub));
                dialog.showMessageTitled(title, message);
            } catch (Exception e) {
                dialog.showMessageFromRes(R.string.error_temporary);
            }
        }
    }

    static class RestrictedCountry extends Base {
        RestrictedCountry(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.membership_share_restrict);
        }
    }

    static class NotAllowedChange extends Base {
        NotAllowedChange(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.membership_no_convert);
        }
    }

    static class FailToLoadUserCoin extends Base {
        FailToLoadUserCoin(Context context) {
            super(context);
        }
    }

    static class BuyCertificationUpdate extends Base {

        BuyCertificationUpdate(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.buy_certification_update);
        }
    }

    static class DuplicatedUniqueField extends Base {
        DuplicatedUniqueField(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.email_already_registered);
        }
    }



    static class NoGiftOrExpired extends Base {
        NoGiftOrExpired(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.mycoin_error_gift_expired);
        }
    }

    static class LoginRequired extends Base {
        LoginRequired(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.login_expired);
        }
    }

    static class AlreadyPurchasedUser extends Base {
        public AlreadyPurchasedUser(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.alert_another_account_join_fanship);
        }
    }

    static class NoServiceRights extends Base {
        public NoServiceRights(Context context) {
            super(context);
        }

        @Override
        public void showError() {
            dialog.showMessageFromRes(R.string.membership_no_buy_target);
        }
    }

    /**
     * Carries a rental error code for callers to branch on. Unlike the other errors, it has no
     * dialog.
     */
    public static class RentError extends Exception {
        int errorCode;

        public RentError(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
