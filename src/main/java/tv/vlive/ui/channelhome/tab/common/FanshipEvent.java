package tv.vlive.ui.channelhome.tab.common;

import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;

import tv.vlive.ui.channelhome.ChannelHomeFragment;
import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;

public class FanshipEvent {

    /**
     * Passes subclasses too, so an observer of a base class sees every derived event.
     */
    public static <T> Observable<T> observeEvent(ChannelHomeFragment parent, Class<T> eventClass) {
        return RxBus.get(parent)
                .filter(event -> eventClass.isAssignableFrom(event.getClass()))
                .cast(eventClass);
    }

    public static void sendVideoTab(ChannelHomeFragment fragment, VideoTabFragment.VideoMinSortType videoMinSortType) {
        RxBus.get(fragment).send(new VideoTab(videoMinSortType));
    }

    public static void sendPostTab(ChannelHomeFragment parent, PostTab postTab) {
        RxBus.get(parent).send(postTab);
    }

    public static void sendFanTab(ChannelHomeFragment parent, String boardName) {
        RxBus.get(parent).send(new FanTab(boardName));
    }

    public static class VideoTab {
        public final VideoTabFragment.VideoMinSortType sortType;

        public VideoTab(VideoTabFragment.VideoMinSortType sortType) {
            this.sortType = sortType;
        }
    }

    public static class PostTab {
        public String title;
        public int position;

        public PostTab(String title, int position) {
            this.title = title;
            this.position = position;
        }

        /**
         * Defaults are an empty title and position -1 when a setter is not called.
         */
        public static class Builder {
            public String title = "";
            public int position = -1;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setPosition(int position) {
                this.position = position;
                return this;
            }

            public PostTab build() {
                return new PostTab(title, position);
            }
        }
    }

    public static class FanTab {
        public final String tabName;

        public FanTab(String tabName) {
            this.tabName = tabName;
        }
    }
}
