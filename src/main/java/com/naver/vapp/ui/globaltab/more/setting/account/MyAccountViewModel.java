package com.naver.vapp.ui.globaltab.more.setting.account;

import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.auth.snshelper.extension.NeoIdIdProviderKt;
import com.naver.vapp.model.account.MyAccount;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.manager.LoginManager;
import tv.vlive.util.ClipboardUtil;

/**
 * Exposes account fields to the layout; getters read the model directly, so a null model throws
 * here.
 */
public class MyAccountViewModel extends ViewModel<MyAccount> {

    public String getCountryName() {
        return getModel().countryName;
    }

    /**
     * Unknown or missing provider names fall back to the default color instead of failing.
     */
    public int getSnsColor() {
        NeoIdIdProvier provider = NeoIdIdProvier.from(getModel().snsName);
        if (provider != null) {
            return ContextCompat.getColor(
                    getContext(),
                    NeoIdIdProviderKt.getSnsColor(provider)
            );
        } else {
            return ContextCompat.getColor(getContext(), R.color.sns_default);
        }
    }

    public String getSnsName() {
        return getModel().snsName;
    }

    /**
     * Appends a build marker on dev or stage, e.g. "abc123" becomes "abc123 (DEV)"; release builds
     * show the bare code.
     */
    public String getLoginIdLabel() {
        String label = LoginManager.getUserCode();
        if (V.Config.isDev()) {
            label += " (DEV)";
        } else if (V.Config.isStage()) {
            label += " (STAGE)";
        }
        return label;
    }

    public void copyLoginId() {
        // Copies the unmarked user code, not the labelled text, and toasts only when the copy
        // reports success.
        boolean result = ClipboardUtil.copyToClipboard(LoginManager.getUserCode());
        if (result) {
            Toast.makeText(getContext(), R.string.vapp_common_copy_toast, Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
