package com.naver.vapp.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginListener;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.LoginResult;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;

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
        if (!NetworkUtil.isNetworkAvailable()) {
            VDialogHelper.showNetworkErrorDialog(this, R.string.ok, new Runnable() {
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

        confirmDialog = new VDialogBuilder(this)
                .setMessage(R.string.alert_delete_account)
                .setPositiveButton2(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoginManager.leave(new LoginListener() {
                            @Override
                            public void onLoginResult(LoginResult result) {
                                handleDeleteResult(result);
                            }

                            public void handleDeleteResult(LoginResult result) {
                                if (result.isSuccess()) {
                                    // leave() has deleted the user, signed out, reset the
                                    // preferences and sent the quit event.
                                    finishAffinity();
                                } else {
                                    // On failure the user stays on this screen and may press
                                    // delete again.
                                    new VDialogBuilder(SettingsDeleteUserActivity.this).setMessage(R.string.error_temporary).show();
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
