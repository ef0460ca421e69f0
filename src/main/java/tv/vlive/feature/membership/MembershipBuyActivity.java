package tv.vlive.feature.membership;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.dialog.DialogBuilder;
import com.naver.vapp.dialog.DialogHelper;
import com.naver.vapp.model.ServiceResult;
import com.naver.vapp.model.store.StoreApi;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.Currency;
import com.naver.vapp.model.v2.store.Purchase;
import com.naver.vapp.network.analytics.event.AnalyticsEvent;
import com.naver.vapp.network.analytics.event.AnalyticsTracker;
import com.naver.vapp.purchase.CoinBalanceListener;
import com.naver.vapp.purchase.CoinSessionTracker;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.HelpLauncher;
import com.naver.vapp.ui.progress.ProgressHelper;

/**
 * 멤버쉽 티켓들에 대한 코인구매 처리 Activity.
 */
public class MembershipBuyActivity extends BaseActivity implements CoinBalanceListener {

    private int channelSeq;
    private String ticketId;
    private String ticketName;
    private int ticketPrice;
    private String channelName;
    private int coinBalance;

    private BuyDialogs dialogs;

    public MembershipBuyActivity() {
        this.ticketPrice = 0;
        this.coinBalance = 0;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_membership );

        // Starts with result code 2002 so that any exit before a completed purchase reports that
        // code; showPurchaseCompleteDialog switches it to 2001.
        setResult( 2002 );

        this.ticketId = getIntent().getStringExtra( "BUNDLE_EXTRA_TICKET_ID" );
        this.ticketName = getIntent().getStringExtra( "BUNDLE_EXTRA_TICKET_NAME" );
        // -1 marks a missing price; 0 is a real value and means a free trial, so the two must stay
        // distinct.
        this.ticketPrice = getIntent().getIntExtra( "BUNDLE_EXTRA_TICKET_PRICE", -1 );
        this.channelSeq = getIntent().getIntExtra( "BUNDLE_EXTRA_CHANNEL_SEQ", -1 );
        this.channelName = getIntent().getStringExtra( "BUNDLE_EXTRA_CHANNEL_NAME" );

        dialogs = new BuyDialogs();

        // A missing ticket id, missing name or absent price shows the load error and stops before
        // any coin balance request is made.
        boolean finished = TextUtils.isEmpty( this.ticketId ) || TextUtils.isEmpty( this.ticketName ) || this.ticketPrice == -1;

        if ( finished ) {
            showLoadError();
            return;
        }

        // The listener is registered before reset and the balance request, so the result cannot
        // arrive before anyone is listening for it.
        CoinSessionTracker.INSTANCE.addListener( this );
        CoinSessionTracker.INSTANCE.reset();
        CoinSessionTracker.INSTANCE.requestCoinBalance();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // 41 is the request code passed to launchCoinCharge; after a successful charge the balance
        // is fetched again and the purchase flow restarts.
        if ( requestCode == 41 && resultCode == Activity.RESULT_OK ) {
            CoinSessionTracker.INSTANCE.addListener( this );
            CoinSessionTracker.INSTANCE.reset();
            CoinSessionTracker.INSTANCE.requestCoinBalance();
        }
    }

    /**
     * Left empty so the back key is ignored while the purchase is running; the activity closes
     * only through its dialogs.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCoinBalanceLoaded( int coinBalance ) {
        this.coinBalance = coinBalance;

        // The listener is removed after the first balance arrives, so later balance updates do not
        // start the purchase flow a second time.
        CoinSessionTracker.INSTANCE.removeListener( this );

        checkLoginAndPurchase();
    }

    private void checkLoginAndPurchase() {
        if ( !LoginManager.isLoggedIn() ) {
            DialogHelper.requestLogin( this, new Runnable() {

                @Override
                public void run() {
                    checkCoinBalance();
                }
            } );
        } else {
            checkCoinBalance();
        }
    }

    private void checkCoinBalance() {
        // If the price equals the balance, the purchase goes ahead; free-trial tickets with price
        // 0 always reach the confirm dialog.
        if ( this.ticketPrice > this.coinBalance ) {
            // 코인 잔액 부족 시
            dialogs.showChargeCoinDialog();
        } else {
            // 코인 잔액 충분 시 : 구매 안내 팝업 호출
            dialogs.showConfirmPurchaseDialog();
        }
    }

    private void purchaseTicket() {
        showLoadingDialog();

        StoreApi.purchase( this.ticketId, Currency.VCOIN.name(), this.ticketPrice, new StoreResponseListener<Purchase>() {

            @Override
            public void onLoadModel( ServiceResult result, StoreResponse<Purchase> model ) {
                hideLoadingDialog();

                // Both the transport result and the store's own status must succeed; any other
                // reply is handled by the store code.
                if ( result.isSuccess() && model.isSuccess() ) {
                    onPurchaseSuccess();
                } else {
                    showPurchaseError( model.getStoreCode() );
                }
            }
        } );
    }

    private void onPurchaseSuccess() {
        // Refreshes progress state after the purchase; the callback ignores its result and the
        // complete dialog is shown without waiting for it.
        ProgressHelper.INSTANCE.refresh( true, new ProgressHelper.ProgressCallback() {

            @Override
            public void onResult( boolean singleChat, ServiceResult result, Object data ) {
            }
        } );

        dialogs.showPurchaseCompleteDialog();
    }

    private void showPurchaseError( StoreResponse.StoreCode storeCode ) {
        // Only RESTRICTED_COUNTRY gets its own message; every other store code falls back to the
        // generic temporary error.
        if ( storeCode == StoreResponse.StoreCode.RESTRICTED_COUNTRY ) {
            dialogs.showErrorDialog( R.string.membership_share_restrict );
        } else {
            dialogs.showErrorDialog( R.string.error_temporary );
        }
    }

    private void showLoadError() {
        dialogs.showErrorDialog( R.string.error_temporary );
    }

    /**
     * Builds the dialogs for this activity; all of them are non-cancelable, so each exit goes
     * through one of their buttons.
     */
    private class BuyDialogs {

        void showChargeCoinDialog() {
            showDialogSafely( (new DialogBuilder( MembershipBuyActivity.this ))
                    .setMessage( R.string.coin_charge_alert )
                    .setNegativeButton( R.string.close, new MembershipDialogs.DismissClickListener( MembershipBuyActivity.this ) )
                    .setPositiveButton( R.string.coin_charge_short, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick( DialogInterface dialog, int which ) {
                            dialog.dismiss();

                            // 코인충전 클릭 로그
                            AnalyticsTracker.INSTANCE.send( new AnalyticsEvent( "premium", "click_coin_by_popup" ) );

                            // Request code 41 here must match the one checked in onActivityResult.
                            HelpLauncher.launchCoinCharge( MembershipBuyActivity.this, 41, true );
                        }
                    } )
                    .setCancelable( false )
                    .create() );
        }

        void showConfirmPurchaseDialog() {
            boolean isFreeTrial = MembershipBuyActivity.this.ticketPrice == 0;

            String message;
            int okButtonText;
            int cancelButtonText;

            if ( isFreeTrial ) {
                message = getString( R.string.membership_freetrial_select );
                okButtonText = R.string.yes;
                cancelButtonText = R.string.no;
            } else {
                // The format string receives the ticket name followed by the integer price, so its
                // placeholders must appear in that order.
                message = String.format( getString( R.string.paid_service_terms_agree ), MembershipBuyActivity.this.ticketName, MembershipBuyActivity.this.ticketPrice );
                okButtonText = R.string.buy;
                cancelButtonText = R.string.cancel;
            }

            showDialogSafely( new DialogBuilder( MembershipBuyActivity.this ).setMessage( (CharSequence) message )
                    .setPositiveButton( okButtonText, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick( DialogInterface dialog, int which ) {
                            dialog.dismiss();
                            purchaseTicket();
                        }
                    } )
                    .setNegativeButton( cancelButtonText, new MembershipDialogs.DismissClickListener( MembershipBuyActivity.this ) )
                    .setCancelable( false )
                    .create() );
        }

        void showPurchaseCompleteDialog() {
            View view = LayoutInflater.from( MembershipBuyActivity.this ).inflate( R.layout.dialog_chplus_topdown, null );
            TextView titleTextView = (TextView) view.findViewById( R.id.title_text_view );
            TextView descTextView = (TextView) view.findViewById( R.id.desc_text_view );

            boolean isFreeTrial = MembershipBuyActivity.this.ticketPrice == 0;

            titleTextView.setText( isFreeTrial ? R.string.membership_freetrial_complete : R.string.membership_buy_complete );
            descTextView.setText( R.string.preview_subscribe_complete_sub );

            showDialogSafely( (new DialogBuilder( MembershipBuyActivity.this )).setView( view )
                    .setNegativeButton( R.string.close, new MembershipDialogs.DismissClickListener( MembershipBuyActivity.this ) )
                    .setPositiveButton( R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick( DialogInterface dialog, int which ) {
                            dialog.dismiss();
                            // Opens the channel only when both a sequence and a name were
                            // supplied; the activity finishes in either case.
                            if ( MembershipBuyActivity.this.channelSeq != -1 && !TextUtils.isEmpty( MembershipBuyActivity.this.channelName ) ) {
                                HelpLauncher.launchChannel( HelpLauncher.getCurrentActivity(), MembershipBuyActivity.this.channelSeq, MembershipBuyActivity.this.channelName, false, true );
                            }
                            finish();
                        }
                    } )
                    .setCancelable( false )
                    .create() );

            // Marks the purchase as done so the caller sees 2001, even if the user then closes the
            // dialog with Close.
            setResult( 2001 );
        }

        void showErrorDialog( int messageResId ) {
            showDialogSafely( (new DialogBuilder( MembershipBuyActivity.this )).setMessage( messageResId )
                    .setPositiveButton( R.string.ok, new MembershipDialogs.DismissClickListener( MembershipBuyActivity.this ) )
                    .setCancelable( false )
                    .create() );
        }

        /**
         * Any exception thrown by show, for example when the activity is no longer in a state to
         * display it, is swallowed and no dialog appears.
         */
        void showDialogSafely( Dialog dialog ) {
            try {
                dialog.show();
            } catch ( Exception e ) {

            }
        }
    }
}
