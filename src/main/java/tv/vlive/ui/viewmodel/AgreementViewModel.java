package tv.vlive.ui.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.utils.TimeUtils;

import com.naver.vapp.ui.successive.uke.AgreementUkeBinder;
import com.naver.vapp.ui.successive.uke.model.AgreementItem;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;

public class AgreementViewModel extends AgreementUkeBinder {
    public String getRequiredLabel() {
        return context().getString(model().type.stringRes) + " " + context().getString(R.string.agree_must);
    }

    public String getTypeName() {
        // An UNKNOWN type yields an empty name rather than looking up its text resource.
        return model().type == AgreementItem.AgreementType.UNKNOWN ? "" : context().getString(model().type.stringRes);
    }

    public String getAgreedDateText() {
        // With no agreement timestamp the date label stays empty, so parsing is never tried on a
        // null or empty string.
        if (TextUtils.isEmpty(model().agreedAt)) {
            return "";
        } else {
            return TimeUtils.formatDotDateLocale(TimeUtils.parseDashDateTimeFlexible(model().agreedAt));
        }
    }

    public boolean isChecked() {
        return model().isChecked;
    }

    public void onAgreementClick(View view) {
        String url = model().url;
        // The agreement's type label becomes the web view title, so the type must carry a valid
        // text resource even when it is UNKNOWN.
        Screen.WebView.openModalWithBundle(context(), WebViewFragment.createTitleArgs(url, context().getString(model().type.stringRes)));
    }

}
