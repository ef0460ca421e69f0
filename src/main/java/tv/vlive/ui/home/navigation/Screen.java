package tv.vlive.ui.home.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.naver.vapp.FanPostFragment;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import tv.vlive.dogfoot.DeveloperFragment;
import tv.vlive.login.LoginByEmailFragment;
import tv.vlive.login.LoginSendPasswordResetMailFragment;
import tv.vlive.test.VodTestFragment;
import tv.vlive.ui.agreement.AgreementFragment;
import tv.vlive.ui.agreement.RequiredInformationFragment;
import tv.vlive.ui.channelhome.ChannelHomeEntryFragment;
import tv.vlive.ui.channelhome.ChannelTopFanFragment;
import tv.vlive.ui.channelhome.search.ChannelSearchFragment;
import tv.vlive.ui.channelhome.search.ChannelSearchSubjectFragment;
import tv.vlive.ui.channelhome.videolist.ChannelClipListFragment;
import tv.vlive.ui.channelhome.videolist.ChannelPlayListFragment;
import tv.vlive.ui.home.account.AccountFragment;
import tv.vlive.ui.home.account.BookmarkFragment;
import tv.vlive.ui.home.account.BuyCoinFragment;
import tv.vlive.ui.home.account.DeleteAccountFragment;
import tv.vlive.ui.home.account.DeviceSettingFragment;
import tv.vlive.ui.home.account.EditBirthdateProfileFragment;
import tv.vlive.ui.home.account.EditGenderProfileFragment;
import tv.vlive.ui.home.account.EditNameProfileFragment;
import tv.vlive.ui.home.account.EditNickNameProfileFragment;
import tv.vlive.ui.home.account.EditPhoneProfileFragment;
import tv.vlive.ui.home.account.EditProfileFragment;
import tv.vlive.ui.home.account.FanshipTicketFragment;
import tv.vlive.ui.home.account.FollowingFragment;
import tv.vlive.ui.home.account.KMyFragment;
import tv.vlive.ui.home.account.LaboratoryFragment;
import tv.vlive.ui.home.account.MyChannelsFragment;
import tv.vlive.ui.home.account.MyCoinFragment;
import tv.vlive.ui.home.account.MyFanshipDetailFragment;
import tv.vlive.ui.home.account.MyFanshipFragment;
import tv.vlive.ui.home.account.MyLightStickFragment;
import tv.vlive.ui.home.account.MyMomentFragment;
import tv.vlive.ui.home.account.MyPostFragment;
import tv.vlive.ui.home.account.MyWatchedFragment;
import tv.vlive.ui.home.account.NoticeFragment;
import tv.vlive.ui.home.account.NotificationsFragment;
import tv.vlive.ui.home.account.PurchasesFragment;
import tv.vlive.ui.home.account.PushCenterFragment;
import tv.vlive.ui.home.account.SettingsAboutFragment;
import tv.vlive.ui.home.account.SettingsFragment;
import tv.vlive.ui.home.account.SettingsLegalNoticeFragment;
import tv.vlive.ui.home.archive.ArchiveFragment;
import tv.vlive.ui.home.channel.ChannelListFragment;
import tv.vlive.ui.home.channel.FanBoardFragment;
import tv.vlive.ui.home.chart.DiscoverChartFragment;
import tv.vlive.ui.home.chemi.ChemiFragment;
import tv.vlive.ui.home.delivery.DeliveryInputFragment;
import tv.vlive.ui.home.delivery.confirm.ConfirmApplicationFragment;
import com.naver.vapp.ui.successive.essential.EssentialBirthdayFragment;
import tv.vlive.ui.home.essential.EssentialEmailFragment;
import com.naver.vapp.ui.successive.essential.EssentialFragment;
import tv.vlive.ui.home.essential.EssentialParentFragment;
import tv.vlive.ui.home.fanship.about.FanshipAboutFragment;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.product.ProductFragment;
import tv.vlive.ui.home.search.SearchFragment;
import com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewFragment;
import tv.vlive.ui.home.stick.StickFragment;
import tv.vlive.ui.home.sticker.StickerDownloadFragment;
import tv.vlive.ui.home.sticker.StickerFragment;
import tv.vlive.ui.home.store.StoreSearchFragment;
import tv.vlive.ui.home.tag.KTagEndFragment;
import tv.vlive.ui.home.upcoming.UpcomingFragment;
import tv.vlive.ui.home.web.WebViewFragment;
import tv.vlive.ui.moment.MomentUploadFragment;
import tv.vlive.ui.upload.UploadFragment;

/**
 * Each constant names the fragment to show and whether it is resettable. WebView is the only
 * constant that also asks for a modal activity. lastLaunchTime is mutable state on each enum
 * singleton, so throttling is per screen and shared across the whole process.
 */
public enum Screen {

    Upcoming(UpcomingFragment.class, true),
    ChannelList(ChannelListFragment.class, true),
    Archive(ArchiveFragment.class, true),
    Purchases(PurchasesFragment.class, true),
    ChannelHome(ChannelHomeEntryFragment.class, true),
    DiscoverChart(DiscoverChartFragment.class, true),
    ChannelTopFan(ChannelTopFanFragment.class, true),
    FanBoard(FanBoardFragment.class, true),
    Tag(KTagEndFragment.class, true),
    StoreSearch(StoreSearchFragment.class, false),
    Product(ProductFragment.class, true),
    Account(AccountFragment.class, false),
    DeleteAccount(DeleteAccountFragment.class, false),
    EditProfile(EditProfileFragment.class, false),
    EditName(EditNameProfileFragment.class, false),
    EditEmail(EssentialEmailFragment.class, false),
    EditGender(EditGenderProfileFragment.class, false),
    EditNickName(EditNickNameProfileFragment.class, false),
    EditBirthday(EditBirthdateProfileFragment.class, false),

    MyCoin(MyCoinFragment.class, true),
    BuyCoin(BuyCoinFragment.class, true),
    MyChannels(MyChannelsFragment.class, true),
    Following(FollowingFragment.class, true),
    Watched(MyWatchedFragment.class, true),
    Setting(SettingsFragment.class, false),
    SettingAbout(SettingsAboutFragment.class, false),
    WebView(WebViewFragment.class, false, true),
    LegalNotice(SettingsLegalNoticeFragment.class, false),
    Sticker(StickerFragment.class, true),
    StickerDownload(StickerDownloadFragment.class, true),
    Essential(EssentialFragment.class, true),
    EssentialEmail(EssentialEmailFragment.class, true),
    EssentialBirthday(EssentialBirthdayFragment.class, true),
    EssentialParent(EssentialParentFragment.class, true),
    LoginByEmail(LoginByEmailFragment.class, false),
    ResetPassword(LoginSendPasswordResetMailFragment.class, false),
    Chemi(ChemiFragment.class, true),
    EditPhone(EditPhoneProfileFragment.class, true),
    Notice(NoticeFragment.class, false),
    My(KMyFragment.class, false),
    Search(SearchFragment.class, false),
    Notifications(NotificationsFragment.class, false),
    ChannelSearch(ChannelSearchFragment.class, false),
    ClipSearch(ChannelClipListFragment.class, false),
    ChannelSearchSubject(ChannelSearchSubjectFragment.class, false),
    Playlist(ChannelPlayListFragment.class, false),
    Upload(UploadFragment.class, true),
    Bookmark(BookmarkFragment.class, true),
    Laboratory(LaboratoryFragment.class, false),
    Developer(DeveloperFragment.class, false),
    MyLightStick(MyLightStickFragment.class, true),
    Stick(StickFragment.class, true),
    Cheering3D(Stick3DViewFragment.class, false),
    MyMoment(MyMomentFragment.class, true),
    MomentUpload(MomentUploadFragment.class, true),
    MyPosting(MyPostFragment.class, true),
    FanPosting(FanPostFragment.class, true),
    FanshipDetail(FanshipDetailFragment.class, true),
    FanshipAbout(FanshipAboutFragment.class, true),
    FanshipTicket(FanshipTicketFragment.class, true),
    MyFanship(MyFanshipFragment.class, true),
    MyFanshipDetail(MyFanshipDetailFragment.class, true),
    PersonalInfoAgree(AgreementFragment.class, true),
    RequiredInformation(RequiredInformationFragment.class, true),
    DeviceSetting(DeviceSettingFragment.class, true),
    /**
     * Agreement and PersonalInfoAgree share one fragment class, and so do EditEmail and
     * EssentialEmail. They differ only in name and flags.
     */
    Agreement(AgreementFragment.class, true),
    Delivery(DeliveryInputFragment.class, true),
    ConfirmApplication(ConfirmApplicationFragment.class, true),
    NotificationCenter(PushCenterFragment.class, true),
    VodAutoTest(VodTestFragment.class, false)
    ;

    public final Class<? extends Fragment> fragmentClass;
    public final boolean resettable;
    private final boolean useModalActivity;
    private long lastLaunchTime;
    private static final long MIN_LAUNCH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);


    Screen(Class<? extends Fragment> fragmentClass, boolean resettable) {
        this(fragmentClass, resettable, false);
    }

    Screen(Class<? extends Fragment> fragmentClass, boolean resettable, boolean useModalActivity) {
        this.fragmentClass = fragmentClass;
        this.resettable = resettable;
        this.useModalActivity = useModalActivity;
    }

    /**
     * A BaseActivity delegates to its Pier. Note that getPier() is assumed non-null.
     */
    public static boolean onBackPressed(Activity activity) {
        if (activity instanceof BaseActivity) {
            Pier pier = ((BaseActivity) activity).getPier();
            return pier.handleBack();
        }
        try {

            // Uses the platform FragmentManager, not the androidx one used by Pier.
            if (activity.getFragmentManager().getBackStackEntryCount() == 0) {
                return false;
            }
            activity.getFragmentManager().popBackStack();

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * When the back press is not handled now, it can be retried once on the main thread later.
     * That retry is dropped if the activity is destroyed first. Returning true in that case only
     * means the press was deferred, not handled.
     */
    public static boolean backPressOrDefer(Activity activity, boolean deferWhenIncompatible) {
        if (onBackPressed(activity)) {
            return true;
        }
        if (deferWhenIncompatible && activity instanceof RxActivity) {
            Observable
                    .just(activity)
                    .takeUntil(((RxActivity) activity).lifecycle().destroyEvent())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(Screen::onBackPressed);
            return true;
        }
        return false;
    }

    /**
     * Resets the throttle so the next push or modal from this screen is allowed right away.
     */
    public void clear() {
        lastLaunchTime = 0;
    }

    public void pushPlain(Context context) {
        pushWithAnimationAndBundle(context, null, null);
    }

    public void pushWithBundle(Context context, Bundle bundle) {
        pushWithAnimationAndBundle(context, null, bundle);
    }

    public void pushWithAnimation(Context context, Animation animation) {
        pushWithAnimationAndBundle(context, animation, null);
    }

    public void pushWithAnimationAndBundle(Context context, Animation animation, Bundle bundle) {
        pushWithOptions(context, animation, bundle, true);
    }

    /**
     * With withChecking false the one-second throttle is bypassed, and the launch time is not
     * recorded either.
     */
    public void pushWithOptions(Context context, Animation animation, Bundle bundle, boolean withChecking) {
        if (withChecking) {
            if (!isLaunchAllowed()) {
                return;
            }
        }
        LogManager.debug(Screen.class.getSimpleName(),
                "Push screen:" + fragmentClass.getSimpleName());
        Boat.Ticket.Builder builder = Boat.Ticket.builder(context).setScreen(this);
        if (animation != null) {
            builder.setAnimation(animation);
        }
        if (bundle != null) {
            builder.setArguments(bundle);
        }
        builder.post();
    }

    public void openModalPlain(Context context) {
        openModal(context, null, null, null, true);
    }

    public void openModalWithRequest(Context context, int request) {
        openModal(context, request, null, null, true);
    }

    public void openModalWithBundle(Context context, Bundle bundle) {
        openModal(context, null, null, bundle, true);
    }

    public void openModalWithData(Context context, Object data) {
        openModal(context, null, data, null, true);
    }

    public void openModalWithRequestAndBundle(Context context, int request, Bundle bundle) {
        openModal(context, request, null, bundle, true);
    }

    /**
     * request non-null opens the modal for a result under that request code. null opens a plain
     * modal.
     */
    public void openModal(Context context, Integer request, Object data, Bundle bundle, boolean withChecking) {
        if (withChecking) {
            if (!isLaunchAllowed()) {
                return;
            }
        }
        LogManager.debug(Screen.class.getSimpleName(),
                "Modal screen:" + fragmentClass.getSimpleName());
        Boat.Ticket.Builder builder = Boat.Ticket.builder(context).setScreen(this);
        if (data != null) {
            builder.addExtra(data);
        }
        if (useModalActivity) {
            // A modal-activity screen always gets a bundle, created here if needed, so the modal
            // marker can be set on it.
            if (bundle == null) {
                bundle = new Bundle();
            }
            ModalActivity.setModal(bundle);
        }
        if (bundle != null) {
            builder.setArguments(bundle);
        }
        if (request != null) {
            builder.buildForResult(request);
        } else {
            builder.show();
        }
    }

    /**
     * Example: a launch at 10,000 ms followed by another at 10,600 ms gives an interval of 600,
     * which is under 1000, so the second is rejected. A rejected launch does not update
     * lastLaunchTime, so the window runs from the last accepted launch.
     */
    private boolean isLaunchAllowed() {
        // a launch within the minimum interval after the previous one is ignored
        long now = System.currentTimeMillis();
        long interval = now - lastLaunchTime;
        if (interval < MIN_LAUNCH_INTERVAL_MILLIS) {
            return false;
        }
        lastLaunchTime = now;
        return true;
    }
}
