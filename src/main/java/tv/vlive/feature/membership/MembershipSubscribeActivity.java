package tv.vlive.feature.membership;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.billing.error.ErrorCodeMapper;
import com.naver.vapp.billing.model.PurchaseResult;
import com.naver.vapp.dialog.DialogBuilder;
import com.naver.vapp.dialog.DialogHelper;
import com.naver.vapp.model.ServiceResult;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.purchase.BillingCallback;
import com.naver.vapp.purchase.BillingManager;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.HelpLauncher;
import com.naver.vapp.ui.progress.ProgressHelper;

/**
 * 멤버쉽 티켓들에 대한 google play 결제 처리 Activity.
 */
public class MembershipSubscribeActivity extends BaseActivity {

    private String ticketId;
    private String ticketName;
    private int ticketPrice;
    private String ticketCurrency;
    private int channelSeq;
    private String channelName;

    private PurchaseResult purchaseInfo;
    private BillingManager billingHelper;

    private SubscribeDialogs dialogs;

    public MembershipSubscribeActivity() {

    }

    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_membership );

        // Defaults to 2002 until showPurchaseCompleteDialog sets 2001.
        setResult( 2002 );

        this.ticketId = getIntent().getStringExtra( "BUNDLE_EXTRA_TICKET_ID" );
        this.ticketName = getIntent().getStringExtra( "BUNDLE_EXTRA_TICKET_NAME" );
        this.ticketPrice = getIntent().getIntExtra( "BUNDLE_EXTRA_TICKET_PRICE", -1 );
        this.ticketCurrency = getIntent().getStringExtra( "BUNDLE_EXTRA_TICKET_CURRENCY" );
        this.channelSeq = getIntent().getIntExtra( "BUNDLE_EXTRA_CHANNEL_SEQ", -1 );
        this.channelName = getIntent().getStringExtra( "BUNDLE_EXTRA_CHANNEL_NAME" );

        // The price is not checked here; a missing price reaches billingHelper.purchase as -1.
        if ( TextUtils.isEmpty( this.ticketId ) || TextUtils.isEmpty( this.ticketName ) ) {
            handleMissingTicket();
            return;
        }

        // Dialogs and billingHelper are created only after the ticket check; an early return
        // leaves billingHelper null, which onDestroy guards against.
        dialogs = new SubscribeDialogs();

        billingHelper = new BillingManager( this );
        billingHelper.startSetup();

        checkLoginAndStartBilling();
    }

    @Override
    protected void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // billingHelper is null when onCreate returned early on a missing ticket, and this call
        // does not check for that.
        billingHelper.handleActivityResult( requestCode, resultCode, data );
    }

    @Override
    protected void onDestroy() {
        if ( billingHelper != null ) {
            billingHelper.dispose();
        }
        super.onDestroy();
    }

    private void checkLoginAndStartBilling() {

        // 1. 로그인 여부 체크해서 로그인 하지 않았다면 로그인 페이지로 이동
        if ( !LoginManager.isLoggedIn() ) {
            DialogHelper.requestLogin( this, new Runnable() {

                @Override
                public void run() {
                    startBilling();
                }
            } );
        } else {
            startBilling();
        }
    }

    /**
     * Each step swaps in its own callback on the shared billingHelper, so only the callback set
     * most recently receives results.
     */
    private void startBilling() {
        showLoadingDialog();

        // 3. 계정의 PurchaseInfo를 가져오기
        billingHelper.setCallback( new BillingCallback() {

            @Override
            public void onSuccess( PurchaseResult purchaseResult ) {
                super.onSuccess( purchaseResult );
                hideLoadingDialog();

                purchaseInfo = purchaseResult;

                // 5. 결제 프로세스 시작
                startPurchase();
            }

            @Override
            public void onError( int errorCode, Object exception, Object extraData ) {
                super.onError( errorCode, exception, extraData );
                hideLoadingDialog();

                // The cast to ErrorCodeMapper only checks the object's type; an exception together
                // with a code of -1000 or above is turned into a Google Play error code, and the
                // Play services dialog closes the activity when cancelled.
                if ( (ErrorCodeMapper) exception != null && (errorCode >= -1000) ) {
                    // GP 서비스 가져오기
                    errorCode = ErrorCodeMapper.toGooglePlayErrorCode( errorCode );

                    Dialog gmsDialog = GoogleApiAvailability.getInstance().getErrorDialog( MembershipSubscribeActivity.this, errorCode, 1, new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel( DialogInterface dialog ) {
                            dialog.dismiss();
                            finish();
                        }
                    } );
                    gmsDialog.show();
                } else {
                    // These three codes close the activity without any message; every other code
                    // shows the generic error.
                    if ( errorCode == -1005 ||
                            errorCode == -1000 ||
                            errorCode == -1012 ) {
                        finish();
                    } else {
                        dialogs.showErrorDialog( R.string.error_temporary );
                    }
                }
            }
        } );

        // The ticket id is used to look up purchase info; the success callback stores it, and
        // startPurchase then uses it.
        billingHelper.requestPurchaseInfo( this.ticketId, null );
    }

    private void startPurchase() {
        showLoadingDialog();

        billingHelper.setCallback( new BillingCallback() {

            @Override
            public void onComplete( String data ) {
                super.onComplete( data );

                hideLoadingDialog();

                ProgressHelper.INSTANCE.refresh( true, new ProgressHelper.ProgressCallback() {

                    @Override
                    public void onResult( boolean singleChat, ServiceResult result, Object data ) {
                    }
                } );

                dialogs.showPurchaseCompleteDialog();
            }

            @Override
            public void onError( int errorCode, Object exception, Object extraData ) {
                super.onError( errorCode, exception, extraData );
                hideLoadingDialog();

                final StoreResponse response = (StoreResponse) extraData;

                // A store response means the server replied: any non-success store code is treated
                // as a duplicate-account purchase, and the activity finishes in both cases. With
                // no response the user is offered a retry.
                if ( response != null ) {

                    // 중복 구매 처리에 대한 에러처리
                    if ( response.getStoreCode() != StoreResponse.StoreCode.SUCCESS ) {
                        dialogs.showErrorDialog( R.string.membership_duplicated_google_account );
                    }
                    finish();
                } else {
                    dialogs.showRetryDialog();
                }
            }
        } );

        billingHelper.purchase( this.purchaseInfo, this.ticketId, this.ticketCurrency, this.ticketPrice );
    }

    private void handleMissingTicket() {
    }

    private class SubscribeDialogs {

        void showRetryDialog() {
            showDialogSafely( (new DialogBuilder( MembershipSubscribeActivity.this )).setMessage( R.string.sever_error_buy_retry )
                    .setNegativeButton( R.string.cancel, new MembershipDialogs.DismissClickListener( MembershipSubscribeActivity.this ) )
                    .setPositiveButton( R.string.retry, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick( DialogInterface dialog, int which ) {
                            dialog.dismiss();
                            // Retry repeats only the purchase step and reuses the purchase info
                            // that was already fetched.
                            startPurchase();
                        }
                    } )
                    .setCancelable( false )
                    .create() );
        }

        void showPurchaseCompleteDialog() {
            View view = LayoutInflater.from( MembershipSubscribeActivity.this ).inflate( R.layout.dialog_chplus_topdown, null );
            TextView titleTextView = view.findViewById( R.id.title_text_view );
            TextView descTextView = view.findViewById( R.id.desc_text_view );

            titleTextView.setText( R.string.membership_buy_complete );
            descTextView.setText( R.string.preview_subscribe_complete_sub );

            showDialogSafely( (new DialogBuilder( MembershipSubscribeActivity.this )).setView( view )
                    .setNegativeButton( R.string.close, new MembershipDialogs.DismissClickListener( MembershipSubscribeActivity.this ) )
                    .setPositiveButton( R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick( DialogInterface dialog, int which ) {
                            dialog.dismiss();
                            if ( channelSeq != -1 && !TextUtils.isEmpty( channelName ) ) {
                                HelpLauncher.launchChannel( HelpLauncher.getCurrentActivity(), channelSeq, channelName, false, true );
                            }
                            finish();
                        }
                    } )
                    .setCancelable( false )
                    .create() );

            // Sets result 2001 when the complete dialog is shown, so the caller sees 2001
            // whichever button is pressed.
            setResult( 2001 );
        }

        void showErrorDialog( int messageResId ) {
            showDialogSafely( (new DialogBuilder( MembershipSubscribeActivity.this )).setMessage( messageResId )
                    .setPositiveButton( R.string.ok, new MembershipDialogs.DismissClickListener( MembershipSubscribeActivity.this ) ).setCancelable( false )
                    .create() );
        }

        void showDialogSafely( Dialog dialog ) {
            try {
                dialog.show();
            } catch ( Exception e ) {

            }
        }
    }
}
