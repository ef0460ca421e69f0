package tv.vlive.ui.home.account;

import android.content.Context;

import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;

public class MyFanshipEvent {

    /**
     * Delivers bus objects that are instances of c, including subclasses.
     */
    public static <T> Observable<T> observeEvents(Context context, Class<T> c) {
        return RxBus.get(context)
                .filter(object -> c.isAssignableFrom(object.getClass()))
                .cast(c);
    }

    /**
     * Posts a Fanship event carrying the product and channel sequences to the app-wide bus.
     */
    public static void postFanship(Context context, int productSeq, int channelSeq) {
        RxBus.get(context).post(new Fanship(productSeq, channelSeq));
    }

    public static class Fanship {
        public final int productSeq;
        public final int channelSeq;

        public Fanship(int productSeq, int channelSeq) {
            this.productSeq = productSeq;
            this.channelSeq = channelSeq;
        }
    }

    public static class Tab {
        public final String tabName;

        public Tab(String tabName) {
            this.tabName = tabName;
        }
    }
}
