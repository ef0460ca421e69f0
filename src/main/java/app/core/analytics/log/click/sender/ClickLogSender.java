package app.core.analytics.log.click.sender;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;

/**
 * Sends click logs as BA click events: the scene, and what was clicked as extras.
 */
public final class ClickLogSender {

    private static final ClickLogSender INSTANCE = new ClickLogSender();

    private ClickLogSender() {
    }

    public static ClickLogSender getInstance() {
        return INSTANCE;
    }

    /**
     * A click in the given scene on the item with this id and name.
     */
    public void sendClick(String scene, String id, String name) {
        new BALog()
                .setSceneId(scene)
                .setAction(BAAction.CLICK)
                .setClassifier("click")
                .putExtra("id", id)
                .putExtra("name", name)
                .saveAndSend();
    }

    /**
     * A click on a channel, by its name.
     */
    public void sendChannelClick(String channelName) {
        new BALog()
                .setSceneId("channel")
                .setAction(BAAction.CLICK)
                .setClassifier("click_channel")
                .putExtra("channel_name", channelName)
                .saveAndSend();
    }
}
