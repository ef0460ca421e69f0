package tv.vlive.ui.channelhome.search;

import android.content.Context;

import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.base.RxLifecycle;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import com.naver.vapp.shared.analytics.google.GA;

/**
 * Shared state for one channel search screen, created by the parent fragment and fetched by child
 * fragments through Delegate; all cross-fragment signals travel as Event objects on one subject.
 */
public class ChannelSearchContext {

    public interface Delegate {
        ChannelSearchContext getSearchContext();
    }

    /**
     * A PublishSubject replays nothing, so a subscriber sees only events posted after it
     * subscribes; earlier events are lost to it.
     */
    private final PublishSubject<Event> eventSubject = PublishSubject.create();

    public final RxFragment fragment;
    public final int channelSeq;
    public final String channelName;
    public final boolean channelPlus;
    public final int storeSeq;
    public final GA.FanshipType fanshipType;

    public ChannelSearchContext(RxFragment fragment,
                                int channelSeq,
                                String channelName,
                                boolean channelPlus,
                                int storeSeq,
                                GA.FanshipType fanshipType) {
        this.fragment = fragment;
        this.channelSeq = channelSeq;
        this.channelName = channelName;
        this.channelPlus = channelPlus;
        this.storeSeq = storeSeq;
        this.fanshipType = fanshipType;
    }

    public void postEvent(Event event) {
        eventSubject.onNext(event);
    }

    public PublishSubject<Event> getEventSubject() {
        return eventSubject;
    }

    public void hideYearList() {
        postEvent(new HideYear());
    }

    public RxLifecycle getLifecycle() {
        return fragment.lifecycle();
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    public Context getContext() {
        return fragment.getActivity();
    }

    /**
     * Subscribers tell events apart with instanceof, so a new event needs its own subclass.
     */
    public static class Event { }

    public static class ShowYear extends Event {
        public final List<Integer> years;

        public ShowYear(List<Integer> years) {
            this.years = years;
        }
    }

    /**
     * A year of 0 is used by the result fragment to mean all years.
     */
    public static class Year extends Event {
        public final int year;

        public Year(int year) {
            this.year = year;
        }
    }

    public static class Query extends Event {
        public final String keyword;

        public Query(String keyword) {
            this.keyword = keyword;
        }
    }

    public static class HideYear extends Event {
    }

    public void showYearList(List<Integer> years) {
        postEvent(new ShowYear(years));
    }

    public void selectYear(int year) {
        postEvent(new Year(year));
    }
}
