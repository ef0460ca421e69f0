package com.naver.vapp.ui.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginListener;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.LoginResult;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.ui.common.SplashActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows the current login provider, a logout action with confirmation, and a bottom-anchored
 * delete-account button with the user number.
 */
public class SettingsAccountActivity extends BaseSettingsActivity {
    private SettingsItem accountRow = null;
    private SettingsItem logoutRow = null;

    private Map<NeoIdIdProvier, Integer> providerIcons = new LinkedHashMap<NeoIdIdProvier, Integer>();

    private Dialog logoutDialog;

    @Override
    public String getTitleText() {
        return getString(R.string.account);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void setupContent() {
        // This must run first: it fills the icon map and creates logoutDialog, which the logout
        // click later shows.
        initProviders();

        NeoIdIdProvier provider = LoginManager.getNeoIdProvider();
        // -1 marks a provider with no title resource; such a provider is shown by its enum name
        // instead.
        int loginTypeTitleId = -1;

        if (provider.equals(NeoIdIdProvier.NAVER)) {
            loginTypeTitleId = R.string.naver;
        } else if (provider.equals(NeoIdIdProvier.FACEBOOK)) {
            loginTypeTitleId = R.string.facebook;
        } else if (provider.equals(NeoIdIdProvier.TWITTER)) {
            loginTypeTitleId = R.string.twitter;
        } else if (provider.equals(NeoIdIdProvier.LINE)) {
            loginTypeTitleId = R.string.line;
        } else if (provider.equals(NeoIdIdProvier.WEIBO)) {
            loginTypeTitleId = R.string.weibo;
        } else if (provider.equals(NeoIdIdProvier.QQ)) {
            loginTypeTitleId = R.string.qq;
        } else if (provider.equals(NeoIdIdProvier.WECHAT)) {
            loginTypeTitleId = R.string.wechat;
        }

        accountRow = new SettingsItem.AccountItem(this);

        if (loginTypeTitleId < 0) { // unknown login type
            accountRow.setTitleText(provider.name());
        } else {
            accountRow.setTitle(loginTypeTitleId);
        }

        Integer providerIcon = providerIcons.get(provider);
        if (providerIcon != null) {
            accountRow.setIcon(providerIcon);
        } else {
            // Icon 0 is passed when the provider has no entry in the icon map.
            accountRow.setIcon(0);
        }

        accountRow.setClickDisabled(true);

        logoutRow = new SettingsItem.ActionItem(this);
        logoutRow.setTitle(R.string.logout);

        logoutRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.show();
            }
        });


        LayoutInflater inflater = LayoutInflater.from(this);
        View deleteView = inflater.inflate(R.layout.view_delete_account, null);

        Button deleteButton = (Button) deleteView.findViewById(R.id.btn_delete_user);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingsDeleteUserActivity.class);
                startActivity(intent);
            }
        });


        addItem(accountRow);
        addGap();
        addItem(logoutRow);


        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.setMargins(0, 0, 0, (int)getResources().getDimension(R.dimen.account_delete_button_bottom));


        // The delete view and version label are added over the settings content, pinned to the
        // bottom of the window, not placed in the item list.
        this.addContentView(deleteView,lp);


        // The label shows the user number, with " (DEV)" appended outside production.
        String versionLabel = getString(R.string.v_number) + " " + LoginManager.getUserCode();

        if (!V.Config.isProduction()) {
            versionLabel += " (DEV)";
        }

        TextView versionView = new TextView(this);
        versionView.setText(versionLabel);
        versionView.setTextColor(Color.parseColor("#BB000000"));

        final FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp2.setMargins(0, 0, DimenCalculator.dpToPx(15.0f), DimenCalculator.dpToPx(10.0f));

        this.addContentView(versionView, lp2);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Leaves the screen when the session is gone on return, for example after the account was
        // deleted elsewhere.
        if(!LoginManager.isLoggedIn()) finish();
    }



    private void initProviders() {
        providerIcons.put(NeoIdIdProvier.NAVER, R.drawable.setting_sns_naver);
        providerIcons.put(NeoIdIdProvier.FACEBOOK, R.drawable.setting_sns_facebook);
        providerIcons.put(NeoIdIdProvier.TWITTER, R.drawable.setting_sns_twitter);
        providerIcons.put(NeoIdIdProvier.LINE, R.drawable.setting_sns_line);
        providerIcons.put(NeoIdIdProvier.WEIBO, R.drawable.setting_sns_05);
        providerIcons.put(NeoIdIdProvier.QQ, R.drawable.setting_sns_06);
        providerIcons.put(NeoIdIdProvier.WECHAT, R.drawable.setting_sns_07);


        logoutDialog = createConfirmDialog(R.string.alert_logout, R.string.cancel, R.string.logout, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logoutDialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logoutDialog.dismiss();

                SettingsAccountActivity.this.showProgress();

                LoginManager.logout(context, new LoginListener() {
                    @Override
                    public void onLoginResult(LoginResult result) {
                        // A failed logout hides the progress indicator; a result arriving while
                        // finishing leaves it showing.
                        if (isFinishing()) {
                            return;
                        }
                        if (result.isSuccess()) {
                            // finishAffinity clears this task's activities before the splash is
                            // launched as a fresh launcher entry in a new task.
                            finishAffinity();
                            Intent logout = new Intent(context, SplashActivity.class);
                            logout.setAction(Intent.ACTION_MAIN);
                            logout.addCategory(Intent.CATEGORY_LAUNCHER);
                            logout.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(logout);
                        }
                        SettingsAccountActivity.this.hideProgress();
                    }
                });
            }
        });
    }
}
