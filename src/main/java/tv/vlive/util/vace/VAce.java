package tv.vlive.util.vace;

import android.content.Context;

import com.naver.vapp.VApplication;
import com.nhncorp.nstatlog.StatLogClientFactory;
import com.nhncorp.nstatlog.ace.AceClient;

/**
 * ACE (nstatlog) logger of the tv.vlive screens: sendScreen sends a site hit for a screen, and an
 * instance collects screen, action and label and sends them as one event hit of that screen.
 */
public class VAce {

    private static AceClient client;

    private String screen;
    private String action;
    private String label;

    private static synchronized AceClient client() {
        if (client == null) {
            Context context = VApplication.getContext();
            client = new StatLogClientFactory(context, context.getPackageName())
                    .createAceClient(AceClient.ACE_HOST_REAL);
        }
        return client;
    }

    public static void sendScreen(String screenName) {
        client().site(screenName);
    }

    public VAce setScreen(String screen) {
        this.screen = screen;
        return this;
    }

    public VAce screen(String screen) {
        return setScreen(screen);
    }

    public VAce setAction(String action) {
        this.action = action;
        return this;
    }

    public VAce action(String action) {
        return setAction(action);
    }

    public VAce label(String label) {
        this.label = label;
        return this;
    }

    public void send() {
        client().event(screen, screen, action, label);
    }
}
