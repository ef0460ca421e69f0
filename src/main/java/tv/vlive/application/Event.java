package tv.vlive.application;

import android.content.Context;

import com.peldatia.vfan.feature.board.write.FanCategoryType;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.database.model.WatchedVideo;
import tv.vlive.ui.home.overlay.CoachOverlay;

/**
 * Application Wide Event Definition (Global Bus)
 */
public final class Event {

    public static void postCoin() {
        postObject(new Coin());
    }

    public static void postTicket(String productId) {
        postObject(new Ticket(productId));
    }

    public static void postStartPlayback(int videoSeq) {
        postObject(new StartPlayback(videoSeq));
    }

    public static void postStick(int videoSeq) {
        postObject(new Stick(videoSeq));
    }

    public static void postStoreVisit(int deepLinkId) {
        postObject(new StoreVisit(deepLinkId));
    }

    public static void postHideOverlay() {
        postObject(new HideOverlay());
    }

    public static void postLogin() {
        postObject(new Login());
    }

    public static void postLogout() {
        postObject(new Logout());
    }

    public static void postMore() {
        postObject(new More());
    }

    public static void postPhone() {
        postObject(new Phone());
    }

    /**
     * Posts through V.getContext(), the same bus that postObject uses.
     */
    public static void postPushReceived() {
        post(V.getContext(), new PushReceived());
    }

    public static void postRemoveUploadStatus() {
        postObject(new RemoveUploadStatus());
    }

    public static void postUploadStart() {
        postObject(new UploadStart());
    }

    public static void postUserInfo() {
        postObject(new UserInfo());
    }

    public static void postProduct(String productCode) {
        postObject(new Product(productCode));
    }

    public static void postChannelVisit(int channelSeq) {
        postObject(new ChannelVisit(channelSeq));
    }

    public static void postEditProfileImageDelete() {
        postObject(new EditProfileImageDelete());
    }

    public static void postEditProfileImageInputAlbum() {
        postObject(new EditProfileImageInputAlbum());
    }

    public static void postEditProfileImageInputCamera() {
        postObject(new EditProfileImageInputCamera());
    }

    public static void postSticker(int packSeq, String packCode) {
        postObject(new Sticker(packSeq, packCode));
    }

    public static void postDeviceExceed() {
        post(V.getContext(), new DeviceExceed());
    }

    /**
     * Posts one Sticker event per product that has data. A null or empty list posts nothing.
     */
    public static void postStickerPacks(List<AdditionProduct> productInfos) {
        if (productInfos != null && productInfos.size() > 0) {
            for (AdditionProduct info : productInfos) {
                if (info.data != null) {
                    postSticker(info.data.packSeq, info.data.packCode);
                }
            }
        }
    }

    public static void postChannelPlus(int channelSeq) {
        postObject(new ChannelPlus(channelSeq));
    }

    public static void postHomeCoachMarkOverlay(boolean visible) {
        postObject(new ShowHomeCoachMarkOverlay(visible));
    }

    public static void postCoachOverlay(CoachOverlay coachOverlay) {
        postObject(new ShowCoachOverlay(coachOverlay));
    }

    /**
     * Posts on the application-wide bus taken from V.getContext(). Subscribers receive any object
     * type.
     */
    public static void postObject(Object o) {
        post(V.getContext(), o);
    }

    public static void post(Context context, Object o) {
        RxBus.from(context.getApplicationContext()).post(o);
    }

    public static Observable<Object> observeEvents(Context context) {
        return RxBus.from(context.getApplicationContext());
    }

    /**
     * Matches subclasses too, since isAssignableFrom is used. For example, observing Object.class
     * would receive every event.
     */
    public static <T> Observable<T> observe(Context context, Class<T> eventClass) {
        return observeEvents(context).filter(e -> eventClass.isAssignableFrom(e.getClass())).cast(eventClass);
    }

    /**
     * The caller owns the returned Disposable. An unsubscribed handler stays registered on the
     * application bus.
     */
    public static <T> Disposable subscribe(Context context, Class<T> eventClass, Consumer<T> onNext) {
        return observe(context, eventClass).subscribe(onNext);
    }

    /**
     * Uses V.getContext(). Prefer the Context overload where a context is at hand.
     */
    public static <T> Observable<T> observe(Class<T> eventClass) {
        return observe(V.getContext(), eventClass);
    }

    public static <T> Disposable subscribe(Class<T> eventClass, Consumer<T> onNext) {
        return subscribe(V.getContext(), eventClass, onNext);
    }

    public static class Coin {}
    public static class DeviceExceed {}
    public static class HideOverlay {}

    public static class ShowHomeCoachMarkOverlay {
        public boolean visible;
        ShowHomeCoachMarkOverlay(boolean visible) {
            this.visible = visible;
        }
    }

    public static class ShowCoachOverlay {
        public final CoachOverlay overlay;
        public ShowCoachOverlay(CoachOverlay overlay) {
            this.overlay = overlay;
        }
    }

    public static class LocaleChanged {}
    public static class Login {}
    public static class Logout {}
    public static class More {}

    public static class StartPlayback {
        public final int playbackSeq;
        public StartPlayback(int playbackSeq) {
            this.playbackSeq = playbackSeq;
        }
    }

    public static class NetworkEvent{
        public NetworkUtil.NetworkState networkState;
        public NetworkEvent(NetworkUtil.NetworkState state) {
            this.networkState = state;
        }
    }

    public static class PushReceived {}

    public static class ChannelVisit {
        public final int channelSeq;

        public ChannelVisit(int channelSeq) {
            this.channelSeq = channelSeq;
        }
    }

    public static class Phone {}

    public static class StoreVisit {
        public int deepLinkId;
        public StoreVisit(int deepLinkId) {
            this.deepLinkId = deepLinkId;
        }
    }

    public static class EnterPictureInPicture {}

    public static class Ticket {
        public String ticket;
        public Ticket(String ticket) {
            this.ticket = ticket;
        }
    }

    public static class Stick {
        public int stickSeq;
        public Stick(int stickSeq) {
            this.stickSeq = stickSeq;
        }
    }

    public static class RemoveUploadStatus {
    }

    public static class UploadStart {
    }

    public static class UserInfo {
    }

    public static class Product {
        public String productCode;
        public Product(String productCode) {
            this.productCode = productCode;
        }
    }

    public static class ChannelPlus {
        public int channelSeq;
        public ChannelPlus(int channelSeq) {
            this.channelSeq = channelSeq;
        }
    }

    public static class Sticker {
        public int packSeq;
        public String packCode;
        public Sticker(int packSeq, String packCode) {
            this.packSeq  = packSeq;
            this.packCode = packCode;
        }
    }

    public static class EditProfileImageDelete {}
    public static class EditProfileImageInputAlbum {}
    public static class EditProfileImageInputCamera {}

    /**
     * following is false after an unfollow. channelPlus is true only when the change came from a
     * Channel+ purchase.
     */
    public static class ChannelFollowingEvent {
        public int channelSeq;
        public boolean following;
        public boolean channelPlus;
        public ChannelFollowingEvent(int channelSeq, boolean follow, boolean channelPlus) {
            this.channelSeq = channelSeq;
            this.following = follow;
            this.channelPlus = channelPlus;
        }
    }

    public static class BookmarkEvent {}

    public static class FanBoardEvent {
        public FanCategoryType categoryType;
        public int boardSeq;
        public FanBoardEvent(FanCategoryType categoryType, int boardSeq) {
            this.categoryType = categoryType;
            this.boardSeq = boardSeq;
        }
    }

    public static class PostToChannelHome {
        public int channelSeq;
        public PostToChannelHome (int channelSeq) {
            this.channelSeq = channelSeq;
        }
    }
    public static class GoToMyFanship {
        public int fanshipSeq;
        /**
         * The argument is stored as fanshipSeq.
         */
        public GoToMyFanship (int season) {
            this.fanshipSeq = season;
        }
    }
    public static class GoToMyProfile {}

    public static class WatchedVideoEvent {
        public WatchedVideo watchedVideo;
        public WatchedVideoEvent(WatchedVideo watchedVideo) {
            this.watchedVideo = watchedVideo;
        }
    }

}
