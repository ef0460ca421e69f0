package tv.vlive.ui.viewmodel;

import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.NeoIdIdProvier;

import com.naver.vapp.shared.V;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.model.MyAccount;
import tv.vlive.util.ClipboardUtil;

public class MyAccountViewModel extends ViewModel<MyAccount> {

    public MyAccountViewModel() {
    }

    public int getBackgroundColor() {
        NeoIdIdProvier provider = NeoIdIdProvier.fromName(getModel().accountName);
        // Unknown account names fall back to the default background color.
        if (provider == null) {
            return ContextCompat.getColor(context, R.color.account_background);
        } else {
            return ContextCompat.getColor(context, provider.getColorRes());
        }
    }

    public String getAccountName() {
        return getModel().accountName;
    }

    public String getLoginLabel() {
        String label = LoginManager.getUserCode();
        // Dev takes precedence over stage; production adds no suffix.
        if (V.Config.isDev()) {
            label = label + " (DEV)";
        } else if (V.Config.isStage()) {
            label = label + " (STAGE)";
        }
        return label;
    }

    public void onCopyClick() {
        // The analytics event and the toast only happen when the copy succeeded.
        if (ClipboardUtil.copyToClipboard(LoginManager.getUserCode())) {
            AnalyticsLogger.getInstance().logUserCodeCopy();

            Toast.makeText(getContext(), R.string.copy_toast, Toast.LENGTH_SHORT).show();
        }
    }
}
