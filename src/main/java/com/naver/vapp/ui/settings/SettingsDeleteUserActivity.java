package com.naver.vapp.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.auth.AuthCallback;
import com.naver.vapp.auth.AuthManager;
import com.naver.vapp.auth.LoginResult;
import com.naver.vapp.data.UserDataCleaner;
import com.naver.vapp.dialog.AlertDialogBuilder;
import com.naver.vapp.dialog.DialogHelper;
import com.naver.vapp.model.ApiModelListener;
import com.naver.vapp.model.ModelResponse;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.base.ApiModel;
import com.naver.vapp.model.v.UserDeleteResult;
import com.naver.vapp.network.analytics.event.ActionLogEvent;
import com.naver.vapp.network.analytics.event.AnalyticsTracker;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.util.NetworkUtils;
import com.naver.vapp.util.PreferenceUtils;
import com.nhn.android.neoid.NeoIdSdkManager;

/**
 * Confirms and performs account deletion, then clears local user data, preferences and the NeoId
 * token before closing all activities.
 */
public class SettingsDeleteUserActivity extends BaseActivity {
    private Object deleteRequest;
    private Dialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_delete_user);
        findViewById(R.id.btn_delete_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDeleteUser();
            }
        });
    }


    private void requestDeleteUser() {
        // Without a connection, only the network error dialog is shown. Both of its callbacks do
        // nothing, and the confirmation is skipped.
        if (!NetworkUtils.isConnected()) {
            DialogHelper.createNetworkErrorDialog(this, R.string.ok, new Runnable() {
                @Override
                public void run() {
                }
            }, new Runnable() {
                @Override
                public void run() {

                }
            }).show();
            return;
        }

        confirmDialog = new AlertDialogBuilder(this)
                .setMessage(R.string.alert_delete_account)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteRequest = ChemiApi.deleteUser(new ApiModelListener() {
                            @Override
                            public void onLoadModel(ModelResponse result, ApiModel model) {
                                handleDeleteResult(result, (UserDeleteResult) model);
                            }

                            public void handleDeleteResult(ModelResponse result, UserDeleteResult model) {
                                if (result.isSuccess()) {
                                    // Local data is cleared using the user id read before signOut,
                                    // while it is still available.
                                    UserDataCleaner.clear(AuthManager.getUserId());

                                    AuthManager.signOut(new AuthCallback() {
                                        @Override
                                        public void onResult(LoginResult result) {
                                            // Preferences are wiped first, then FIRST_LAUNCHED is
                                            // written back, so the wipe does not erase that flag.
                                            // This runs regardless of the signOut result.
                                            PreferenceUtils.clear(SettingsDeleteUserActivity.this);
                                            PreferenceUtils.putBoolean(SettingsDeleteUserActivity.this, "FIRST_LAUNCHED", true);
                                            NeoIdSdkManager.deleteToken();

                                            finishAffinity();
                                        }
                                    });

                                    // The quit event is sent right after signOut is started,
                                    // without waiting for its callback.
                                    AnalyticsTracker.INSTANCE.trackEvent(new ActionLogEvent("membership", "quit", null, 1L, null, null), true);
                                } else {
                                    // On failure the user stays on this screen and may press
                                    // delete again.
                                    new AlertDialogBuilder(SettingsDeleteUserActivity.this).setMessage(R.string.error_temporary).show();
                                }
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirmDialog.dismiss();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        confirmDialog.dismiss();
                    }
                })
                .create();
        
        confirmDialog.show();
    }
}
