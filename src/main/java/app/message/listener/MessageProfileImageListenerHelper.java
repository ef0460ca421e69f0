package app.message.listener;

import com.naver.vapp.base.widget.vfan.MessageWriteView;

/**
 * Both methods have empty bodies, so adding or removing a listener has no effect.
 */
public final class MessageProfileImageListenerHelper {
    public static void addListener(MessageWriteView.MessageViewProfileImageOnClickListener newListener){
    }

    public static void removeListener(MessageWriteView.MessageViewProfileImageOnClickListener newListener){
    }
}
