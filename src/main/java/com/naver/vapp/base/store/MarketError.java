package com.naver.vapp.base.store;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.naver.vapp.R;
import com.naver.vapp.model.store.Payload;
import com.naver.vapp.model.store.SubsReceipt;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.TimeUtils;

/**
 * Holds the store error types; each Base subclass decides for itself what dialog, if any, it shows
 * when its showError runs.
 */
public class MarketError {

    public static class Base extends Exception {

        public MarketDialog dialog;

        /**
         * Subclasses call super first, because it creates the dialog they then use; skipping that
         * call leaves dialog null and the next line throws.
         */
        public void showError(Context context) {
            dialog = new MarketDialog();
        }
    }

    /**
     * Unlike Base, this builds its dialog in the constructor and keeps the context, so showDialog
     * needs no argument.
     */
    public static class IabBase extends Exception {

        public Context context;
        public int errorCode;
        public MarketDialog dialog;

        public IabBase(Context context) {
            this.context = context;
            dialog = new MarketDialog();
        }

        /**
         * Throws if the context passed to the constructor was null.
         */
        public String getString(int id) {
            return context.getString(id);
        }

        public void showDialog() {
        }
    }

    /**
     * 로그인 정보가 없음.
     */
    public static class LoginRequired extends Base {

        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.kr);
        }
    }

    /**
     * 네트워크 연결 실패
     */
    public static class NoNetworkException extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.Ty);
        }
    }

    /**
     * 국가별 사용 금지
     */
    public static class RestrictedCountry extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.AF);
        }
    }

    /**
     * 유니크한 필드 중복.
     */
    public static class DuplicatedUniqueField extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.mg);
        }
    }

    /**
     * 본 상품은 다른 멤버십 상품으로 변경이 불가합니다.
     */
    public static class NotAllowedChange extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.Ss);
        }
    }

    /**
     * 이용권 없음.
     */
    public static class NoServiceRights extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.Rs);
        }
    }

    /**
     * 구독 멤버십이 이미 등록 되어 있음.
     */
    public static class AlreadySubscribed extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.Ts);
        }
    }

    public static class MembershipStopItem extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.ys);
        }
    }


    /**
     * 이미 구매한 사용자
     */
    public static class AlreadyPurchasedUser extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.j1);
        }
    }

    public static class BuyCertificationUpdate extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.J5);
        }
    }

    public static class NoGiftOrExpired extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.Fx);
        }
    }

    /**
     * 안드로이드 버전 에러
     */
    public static class IsValidAndroidVersion extends Base {

        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.vE);
        }
    }

    /**
     * 루팅된 기기, 가상서버 에러
     */
    public static class IsRootedOrEmulator extends Base {

        @Override
        public void showError(Context context) {
            super.showError(context);

            StringBuilder message = new StringBuilder();
            message.append(context.getString(R.string.Z5));
            message.append("\n");
            // The detection reason is appended in parentheses on its own line below the main
            // message.
            message.append("(").append(DeviceInfoUtil.getDetectionReason()).append(")");
            dialog.showTextMessageDialog(context, message.toString());
        }
    }

    public static class IsAllowedAge extends Base {
        @Override
        public void showError(Context context) {
            super.showError(context);
            dialog.showMessageDialog(context, R.string.F5);
        }
    }

    /**
     * Does not override showError, so throwing it only creates a dialog and shows nothing.
     */
    public static class MissingPricePolicy extends Base {
    }

    /**
     * Deliberately skips super.showError, so no dialog is even created and dialog stays null.
     */
    public static class Ignore extends Base {
        @Override
        public void showError(Context context) {
        }
    }

    public static class GoogleDialog extends IabBase {
        /**
         * The error code is later passed to GoogleApiAvailability to pick which resolution dialog
         * to build.
         */
        public GoogleDialog(Context context, int errorCode) {
            super(context);
            this.errorCode = errorCode;
        }

        @Override
        public void showDialog() {
            // Casts the stored context, so this throws ClassCastException unless an Activity was
            // given; 1 is the request code passed with the dialog.
            GoogleApiAvailability.getInstance().getErrorDialog(((Activity) context), errorCode
                    , 1, DialogInterface::dismiss);
        }
    }

    public static class FreeTrial extends Base {
        public final VApi.StoreResponse storeResponse;

        public FreeTrial(VApi.StoreResponse storeResponse) {
            this.storeResponse = storeResponse;
        }

        @Override
        public void showError(Context context) {
            super.showError(context);

            String message;

            // Any failure here, such as empty or null results, a null response or an unparsable
            // date, falls back to a generic message dialog.
            try {
                String yearMonthDate = null;
                // Only the first result is read; other entries are ignored.
                Object storeObject = storeResponse.results.get(0);

                // The end date can come from either receipt type; for any other type it stays null
                // and is handed to the parser as is.
                if (storeObject instanceof SubsReceipt) {
                    yearMonthDate = ((SubsReceipt) storeResponse.results.get(0)).subscriptionEndYmdt;
                } else if (storeObject instanceof Payload) {
                    yearMonthDate = ((Payload) storeResponse.results.get(0)).subscriptionEndYmdt;
                }
                TimeUtils.parseGmt9DateTime(yearMonthDate);
                String timeString = "";
                String title = context.getString(R.string.ln);
                // The format puts the time text before the message string with one space between
                // them.
                message = String.format("%s %s", timeString
                        , context.getString(R.string.mn));
                dialog.showTitledTextDialog(context, title, message);
            } catch (Exception e) {
                dialog.showMessageDialog(context, R.string.rh);
            }
        }
    }

    public static class MembershipConvertSub extends Base {
        public final String ticketName;

        public MembershipConvertSub(String ticketName) {
            this.ticketName = ticketName;
        }

        @Override
        public void showError(Context context) {
            super.showError(context);
            // Stays null when the ticket name is null or empty, so the dialog gets no body text.
            String message = null;

            if (!TextUtils.isEmpty(ticketName)) {
                message = String.format(context.getString(R.string.Es)
                        , ticketName);
            }

            dialog.showSimpleDialog(context,
                    context.getString(R.string.Ss)
                    , message
                    , R.string.GA);
        }

    }

    public static class RentError extends Exception {

        /**
         * Holds the raw result code from the rent call, unchanged.
         */
        public int rentResult;

        public RentError(int result) {
            rentResult = result;
        }

        public int getRentResult() {
            return rentResult;
        }
    }

    /**
     * Carries no dialog text of its own; showError only creates the dialog.
     */
    public static class FailToLoadUserCoin extends Base {

    }

    public static class RestrictedPlatform extends Base {
        public String message;

        public RestrictedPlatform(String message) {
            this.message = message;
        }

        @Override
        public void showError(Context context) {
            super.showError(context);
            // Shows the message passed in as it is, with no string resource involved.
            dialog.showTextMessageDialog(context, message);
        }
    }

    public static class TermsAndAgreeException extends Base {

    }

    public static class Unknown extends Base {

        @Override
        public void showError(Context context) {
            super.showError(context);
            // Shows a main message plus a secondary line.
            dialog.showSubMessageDialog(context, R.string.kD
                    , context.getString(R.string.mR));
        }
    }
}
