package tv.vlive.ui.comment;

import android.annotation.SuppressLint;

import com.naver.support.util.ObservableValue;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.model.v.common.ShoppingBanner;
import app.notice.check.NoticeUtils;

import tv.vlive.model.Null;
import tv.vlive.util.Logger;

/**
 * Shared chat-screen state held as observable fields; reset() puts every field back to its
 * starting value.
 */
public final class ChatContext {

    public static final int VALUE_ONE = 1;
    private static final Logger log = Logger.create(ChatContext.class).setPrefix("...trace... ");
    public final ObservableValue<Integer> videoSeq = ObservableValue.newEmpty();
    public final ObservableValue<String> title = ObservableValue.newEmpty();
    public final ObservableValue<Integer> channelSeq = ObservableValue.newEmpty();
    public final ObservableValue<String> description = ObservableValue.newEmpty();
    public final ObservableValue<Boolean> isLive = ObservableValue.newEmpty();
    public final ObservableValue<Boolean> isChannelPlus = ObservableValue.newEmpty();
    /**
     * Whether the chat overlay is shown; ChatOverlayFragment sets it as it shows or hides the chat.
     */
    public final ObservableValue<Boolean> chatVisible = ObservableValue.of(false);
    public final ObservableValue<Boolean> isPaidVideo = ObservableValue.newEmpty();
    public final ObservableValue<Boolean> isAdmin = ObservableValue.newEmpty();
    public final ObservableValue<Boolean> loggedIn = ObservableValue.newEmpty();
    public final ObservableValue<Boolean> hasRights = ObservableValue.newEmpty();
    public final ObservableValue<Boolean> isMaximized = ObservableValue.newEmpty();
    public final ObservableValue<Boolean> isPortraitVideo = ObservableValue.newEmpty();
    public final ObservableValue<NoticeLegacy> notice = ObservableValue.of(Null.NOTICE);
    public final ObservableValue<ShoppingBanner> shoppingBanner = ObservableValue.of(Null.SHOPPING_BANNER);
    public final ObservableValue<Boolean> isVisible = ObservableValue.newEmpty();
    public final ObservableValue<Integer> keyboardHeight = ObservableValue.of(0);
    public final ObservableValue<String> languageFilter = ObservableValue.of("");
    @SuppressLint("CheckResult")
    public ChatContext() {
        reset();
    }

    private void onAdminChanged(Boolean aBoolean) throws Exception {
        logField("isAdmin", aBoolean);
    }

    private void onRightsChanged(Boolean aBoolean) throws Exception {
        logField("hasRights", aBoolean);
    }

    private void onLoggedInChanged(Boolean aBoolean) throws Exception {
        logField("loggedIn", aBoolean);
    }

    private void onMaximizedChanged(Boolean aBoolean) throws Exception {
        logField("isMaximized", aBoolean);
    }

    private void onPortraitChanged(Boolean aBoolean) throws Exception {
        logField("isPortraitVideo", aBoolean);
    }

    /**
     * Gives null instead of the placeholder when the stored notice counts as empty, so callers
     * test for null, not for the Null.NOTICE placeholder.
     */
    public NoticeLegacy getNotice() {
        NoticeLegacy actual = notice.getValue();
        return NoticeUtils.isBlank(actual) ? null : actual;
    }

    public ShoppingBanner getShoppingBanner() {
        return shoppingBanner.getValue();
    }

    /**
     * Any positive height counts as shown, which includes the value 1 that isKeyboardOpen() looks
     * for.
     */
    public boolean isKeyboardShown() {
        return (keyboardHeight.getValue() > 0);
    }

    /**
     * True only when the height is exactly VALUE_ONE (1), a narrower test than isKeyboardShown();
     * a measured height such as 480 gives false here.
     */
    public boolean isKeyboardOpen() {
        return (keyboardHeight.getValue() == VALUE_ONE);
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("ChatContext {");

        buffer.append("videoSeq: ");
        buffer.append(videoSeq.getValue());

        buffer.append(", channelSeq: ");
        buffer.append(channelSeq.getValue());

        buffer.append(", isLive: ");
        buffer.append(isLive.getValue());

        buffer.append(", isChannelPlus: ");
        buffer.append(isChannelPlus.getValue());

        buffer.append(", isPaidVideo: ");
        buffer.append(isPaidVideo.getValue());

        buffer.append(", isAdmin: ");
        buffer.append(isAdmin.getValue());

        buffer.append(", hasRights: ");
        buffer.append(hasRights.getValue());

        buffer.append(", loggedIn: ");
        buffer.append(loggedIn.getValue());

        buffer.append(", isMaximized: ");
        buffer.append(isMaximized.getValue());

        buffer.append(", isPortraitVideo: ");
        buffer.append(isPortraitVideo.getValue());

        buffer.append(", notice: ");
        buffer.append(notice.getValue());

        buffer.append(", shoppingBanner ");
        buffer.append(shoppingBanner.getValue());

        buffer.append(", isVisible: ");
        buffer.append(isVisible.getValue());

        buffer.append(", keyboardHeight: ");
        buffer.append(keyboardHeight.getValue());

        buffer.append(", languageFilter: ");
        buffer.append(languageFilter.getValue());

        return buffer.toString();
    }

    private void onChannelSeqChanged(Integer integer) throws Exception {
        logField("channelSeq", integer);
    }

    private void onChannelPlusChanged(Boolean aBoolean) throws Exception {
        logField("isChannelPlus", aBoolean);
    }

    private void onPaidVideoChanged(Boolean aBoolean) throws Exception {
        logField("isPaidVideo", aBoolean);
    }

    /**
     * Notice, banner and language filter are resent, not set, so they keep their current value
     * while observers still get it again.
     */
    public void reset() {
        // -1 marks no video or channel yet; real sequence numbers are expected to differ from it.
        videoSeq.setValue(-1);
        channelSeq.setValue(-1);
        isLive.setValue(false);
        isChannelPlus.setValue(false);
        isPaidVideo.setValue(false);
        isAdmin.setValue(false);
        hasRights.setValue(false);
        // Read from LoginManager when reset runs, not fixed to false like the other flags, so it
        // reflects the session at that moment.
        loggedIn.setValue(LoginManager.isLoggedIn());
        // Starts true, the only flag here that begins in the on state.
        isMaximized.setValue(true);
        isPortraitVideo.setValue(false);
        notice.resend();
        shoppingBanner.resend();
        isVisible.setValue(false);
        keyboardHeight.setValue(0);
        languageFilter.resend();
    }

    private void onVideoSeqChanged(Integer integer) throws Exception {
        logField("videoSeq", integer);
    }

    private void onLiveChanged(Boolean aBoolean) throws Exception {
        logField("isLive", aBoolean);
    }

    private void onKeyboardHeightChanged(Integer integer) throws Exception {
        logField("keyboardHeight", integer);
    }

    private void onNoticeChanged(NoticeLegacy notice) throws Exception {
        logField("notice", notice);
    }

    private void onShoppingBannerChanged(ShoppingBanner banner) throws Exception {
        logField("shopppingBanner", banner);
    }

    private void onVisibleChanged(Boolean aBoolean) throws Exception {
        logField("isVisible", aBoolean);
    }

    private void onLanguageFilterChanged(String value) throws Exception {
        logField("languageFilter", value);
    }

    /**
     * Calls toString() on the value, so a null value throws here instead of being logged.
     */
    private void logValue(Object o) {
        log.verbose(o.toString());
    }


    /**
     * A null field name logs the bare value through logValue; otherwise the value is string-joined
     * after the name, so a null value prints as "null".
     */
    private void logField(String field, Object value) {
        if (field == null) {
            logValue(value);
        } else {
            log.verbose(field + ": " + value);
        }
    }

}
