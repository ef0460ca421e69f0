package app.message.listener;

import com.naver.vapp.base.widget.vfan.MessageWriteView;

/**
 * Both methods have empty bodies, so adding or removing a listener has no effect.
 */
public final class MessageEditTextListenerHelper {
    public static void addListener(MessageWriteView.MessageViewEditTextOnClickListener newListener) {
    }

    public static void removeListener(MessageWriteView.MessageViewEditTextOnClickListener removeListener) {
    }
}
