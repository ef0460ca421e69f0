package tv.vlive.ui.home.sticker.model;

import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerRuleUkeBinder;
import com.naver.vapp.R;
import com.naver.vapp.model.ModelManager;

public class StickerRuleViewModel extends StickerRuleUkeBinder {
    public String getNoticeText() {
        StringBuilder sb = new StringBuilder();
        String notice = getString(R.string.sticker_description_norefund);
        String minor = getString(R.string.sticker_description_minor);
        sb.append(notice);
        // The minor notice is appended for Korea, and also when the region lookup throws, so a
        // failure still shows it.
        try {
            if (ModelManager.INSTANCE.getInitModel().isKorea()) {
                sb.append(" ");
                sb.append(minor);
            }
        } catch (Exception e) {
            sb.append(" ");
            sb.append(minor);
        }
        return sb.toString();
    }

}
