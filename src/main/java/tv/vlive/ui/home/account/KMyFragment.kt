package tv.vlive.ui.home.account

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.view.RxView
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.gpop.generated.GpopValue
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.zenrorex.ZenroRex
import com.naver.support.util.ListUtils
import com.naver.support.util.ObservableValue
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.auth.LoginManager
import com.naver.vapp.auth.NeoIdIdProvier
import com.naver.vapp.databinding.FragmentMainAccountBinding
import com.naver.vapp.model.v.common.AuthChannel
import com.naver.vapp.model.v2.store.UserCoin
import com.naver.vapp.store.OnCoinChangeListener
import com.naver.vapp.ui.common.ActivityUtils
import com.naver.vapp.utils.LogManager
import com.naver.vapp.utils.NetworkUtil
import com.naver.vapp.utils.VersionUtil
import com.navercorp.vlive.uisupport.base.RxSchedulers
import com.navercorp.vlive.uisupport.utils.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import com.naver.vapp.shared.V
import tv.vlive.application.ApiManager
import tv.vlive.application.Badge
import tv.vlive.application.Event
import tv.vlive.database.PushDaoWrapper
import tv.vlive.feature.playback.AntiSingletonCompat
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.model.PostSource
import tv.vlive.ui.channelhome.ChannelHome
import tv.vlive.ui.error.LoginRequiredException
import tv.vlive.ui.error.UIExceptionExecutor
import tv.vlive.ui.home.HomeFragment
import tv.vlive.ui.home.navigation.Screen
import tv.vlive.ui.home.web.WebViewFragment
import com.naver.vapp.ui.common.BoldSpace
import com.naver.vapp.base.uke.legacy.EmptySpace
import com.naver.vapp.ui.common.ThinSpace
import tv.vlive.ui.moment.MomentEvent
import tv.vlive.ui.presenter.EmptySpacePresenter
import com.naver.vapp.ui.uke.UkeLegacyPresenter

class KMyFragment : HomeFragment(), OnCoinChangeListener {
    class UnLogin

    class MySelectCard {
        var badge: Int? = 0
        var mainTitle: Int? = 0
        var subTitle: String? = ""
        var subTitleColor: Int? = 0
        var callback: (() -> Unit)? = null
        var extra: Any? = null

        constructor(badge: Int, mainTitle: Int, callback: () -> Unit) {
            this.badge = badge
            this.mainTitle = mainTitle
            this.callback = callback
        }

        constructor(badge: Int, mainTitle: Int, subTitle: String, subTitleColor: Int, callback: () -> Unit) {
            this.badge = badge
            this.mainTitle = mainTitle
            this.subTitle = subTitle
            this.subTitleColor = subTitleColor
            this.callback = callback
        }

        constructor(badge: Int, mainTitle: Int, subTitle: String, subTitleColor: Int, extra: Any?, callback: () -> Unit) {
            this.badge = badge
            this.mainTitle = mainTitle
            this.subTitle = subTitle
            this.subTitleColor = subTitleColor
            this.extra = extra
            this.callback = callback
        }

        fun hasSubTitle(): Boolean {
            return !TextUtils.isEmpty(subTitle)
        }

        fun isMomentMenu(): Boolean = mainTitle == R.string.moment_my_menu
        fun isLabsBadgeVisible(): Boolean = mainTitle == R.string.my_labs && Badge.labsBadge.isVisible
        fun getExtraFlag(): Boolean? {
            return if (extra is ObservableUserInfoModel) {
                (extra as ObservableUserInfoModel).hasGiftCoin2
            } else {
                false
            }
        }
        fun runCallback() {
            callback?.invoke()
        }

        fun withCallback(callback: () -> Unit): MySelectCard {
            this.callback = callback
            return this
        }
    }

    private lateinit var binder: FragmentMainAccountBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor
    private lateinit var zenroRex : ZenroRex
    private lateinit var observableUserInfoModel: ObservableUserInfoModel
    private lateinit var coinSelectCard: MySelectCard

    private var userCoin: UserCoin? = null
    private var pendingLoad = false
    private var shouldReload = false

    private var disposables: CompositeDisposable? = null
    private var loadDisposable: Disposable? = null
    private val logTag = "MyFragment"
    private val unLoginCard = UnLogin()


    private var pushDotState = ObservableValue.of(false)

    private fun checkPushCenterButton() {
        // The button is shown only when the preference, the remote flag and a login all hold;
        // losing any one of them hides it.
        if (V.Preference.pushCenter.isEnabled(context) && GpopValue.optional_etc_labPushCenter.getBoolean(context, false) && LoginManager.isLoggedIn()){
            // The early return stops the listeners from being subscribed again while the button is
            // already visible; listeners are only rebuilt on a hidden-to-visible change.
            if (binder.notificationBtn.visibility == View.VISIBLE){
                return
            } else{
                binder.notificationBtn.visibility = View.VISIBLE
            }
            // Old subscriptions are disposed before the set is replaced, so repeated show cycles
            // do not stack click handlers.
            disposables?.clear()
            disposables = CompositeDisposable().apply {
                add(RxView.clicks(binder.notificationBtn).subscribe {
                    // Clicking clears the cached push state and the dot before the notification
                    // center opens.
                    PushDaoWrapper.resetCachedHasPushes()
                    pushDotState.setValue(false)
                    AnalyticsLogger.get().logNotificationCenter()
                    Screen.NotificationCenter.pushPlain(activity)
                })
                add(pushDotState
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe { has ->
                            binder.myPushDot.visibility = if (has) View.VISIBLE else View.GONE
                        })
                add(RxBus.observe(VApplication.getInstance())
                        .filter { it is Event.PushReceived }
                        .cast(Event.PushReceived::class.java)
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe {
                            pushDotState.setValue(true)
                        })
                // Sets the dot from stored pushes. The RxBus subscription above sets it for pushes
                // that arrive later.
                add(PushDaoWrapper.hasPushes().subscribe {
                    pushDotState.setValue(it)
                })
                disposeOnDestroy(this)
            }
        } else{
            if (binder.notificationBtn.visibility == View.GONE){
                return
            } else{
                binder.notificationBtn.visibility = View.GONE
            }
            disposables?.clear()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binder = FragmentMainAccountBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onResume() {
        super.onResume()
        // Only an earlier login-required error triggers a reload on resume, once the login state
        // is observed.
        if (uiExceptionExecutor.exception is LoginRequiredException) {
            disposeOnDestroy(LoginManager.observeLoggedIn().subscribe({
                load()
            }, { e ->
                uiExceptionExecutor.handle(e)
            }))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    override fun handleBackPress(): Boolean {
        var handled = false
        // Back is consumed only when the fragment manager has back stack entries; otherwise it is
        // passed on.
        if ((fragmentManager?.backStackEntryCount?:0) > 0) {
            fragmentManager?.popBackStack()
            handled = true
        }
        return handled
    }

    override fun allowsPopup(): Boolean {
        binder.recyclerView.stopScroll()
        binder.recyclerView.layoutManager?.scrollToPosition(0)
        binder.titleLayout.translationY = 0f
        return true
    }

    override fun onPrepareSelect() {
        super.onPrepareSelect()
        load()
    }

    fun requestLogin() {
        LoginManager.loginThenOrCancel(activity, Runnable {
            if (LoginManager.isLoggedIn())
                load()
        }, null)
    }

    private fun getProviderColor(): Int {
        val colorRes = LoginManager.getNeoIdProvider()?.let {
            when (it) {
                NeoIdIdProvier.EMAIL -> NeoIdIdProvier.fromName(LoginManager.getSnsType())?.colorRes
                else -> it.colorRes
            }
        } ?: R.color.naver
        // colorRes becomes R.color.naver when there is no provider. If the EMAIL provider's SNS
        // name does not resolve, colorRes is null and the color lookup fails. activity!! throws
        // when the fragment is detached.
        return ContextCompat.getColor(activity!!, colorRes)
    }

    private fun getProviderName(): String {
        return LoginManager.getNeoIdProvider()?.let{
            when (it) {
                NeoIdIdProvier.EMAIL -> NeoIdIdProvier.fromName(LoginManager.getSnsType())?.name
                else -> it.name
            }
        }?:""
    }

    private fun logMyPageEntry() {
        BALog().setSceneId("mypage").setAction(BAAction.SCENE_ENTER).setClassifier("mypage").send()
    }

    private fun logMenuClick(menuName: String) {
        BALog().setSceneId("mypage").setAction(BAAction.CLICK).setClassifier("mypage_menu").putExtra("menu_name", menuName).send()
    }

    private fun getVersionText(): String {
        return String.format(activity!!.getString(R.string.version), VersionUtil.getVersionName())
    }

    private fun updateUserInfo(model: ObservableUserInfoModel) {
        // Uses reference identity (===), not equals, so an equal but separate string still
        // triggers an update.
        if (model.getDisplayNickname() === observableUserInfoModel.getDisplayNickname() &&
                model.getProfileImg2() === observableUserInfoModel.getProfileImg2()) {
            return
        }
        observableUserInfoModel.setNickname2(model.getDisplayNickname())
        observableUserInfoModel.profileImg2 = model.getProfileImg2()
        zenroRex.notifyDataSetChanged()
    }

    private fun createAccountArguments() : Bundle {
        val arguments = Bundle()
        arguments.putString("MY_ACCOUNT", getProviderName())
        return arguments
    }

    private fun buildPostArguments(): Bundle {
        val arguments = Bundle()
        arguments.putInt("FAN_POST_TYPE", PostSource.MY_POST.ordinal)
        arguments.putString("USER_V_NUMBER", LoginManager.getUserCode())
        return arguments
    }

    private fun isPostMenuVisible() : Boolean {
        // && binds tighter than ||: the menu shows for users with neither auth channels nor
        // channel roles, or whenever the coach-mark preference is enabled.
        return !LoginManager.hasInAuthChannels() && !LoginManager.hasUserChannelRoles() ||
                V.Preference.accountCoachMark.isEnabled(activity)
    }


    private fun sortAuthChannel(channels: MutableList<AuthChannel>): MutableList<AuthChannel> {
        // Sorts in place by name and returns the same list.
        channels.sortWith(Comparator { lhs, rhs -> lhs.name.compareTo(rhs.name) })
        return channels
    }

    fun onChannelClicked(view: View, authChannel: AuthChannel) {
        val intentArguments = ChannelHome.createArguments(authChannel.channelSeq)
        Screen.ChannelHome.pushWithBundle(activity, intentArguments)
        AnalyticsLogger.get().logChannel(authChannel.name, authChannel.isChannelPlus)
    }


    private fun init() {
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binder.accountErrorFragment)
        observableUserInfoModel = ObservableUserInfoModel(activity)

        zenroRex = ZenroRex.Builder()
                .addPresenter(UkeLegacyPresenter.of(EmptySpacePresenter()))
                .addBindingOfType(ObservableUserInfoModel::class.java, R.layout.account_name_card)
                .addPresenter(UkeLegacyPresenter.of(BindingPresenter(AuthChannel::class.java, R.layout.account_celeb_channelhome_card, this)))
                .addPresenter(UkeLegacyPresenter.of(BindingPresenter(UnLogin::class.java, R.layout.view_my_unlogin, this)))
                .addBindingOfType(MySelectCard::class.java, R.layout.view_my_select_card)
                .addBindingOfType(BoldSpace::class.java, R.layout.account_blank_card)
                .addBindingOfType(ThinSpace::class.java, R.layout.account_thin_blank_card)
                .build()

        // Events only mark the list as stale; the rebuild waits for the next load.
        disposeOnDestroy(RxBus.observe(VApplication.getInstance())
                .filter { it is ObservableUserInfoModel }
                .subscribe({
                    shouldReload = true
                },{ }))

        disposeOnDestroy(RxBus.observe(VApplication.getInstance())
                .filter { it is Event.Coin }
                .subscribe({
                    shouldReload = true
                },{ }))

        disposeOnDestroy(RxBus.observe(VApplication.getInstance())
                .filter { it is Event.Logout }
                .subscribe({
                    // The error path also sets pendingLoad, so a failed logout stream still asks
                    // for login on the next show.
                    pendingLoad = true
                },{ pendingLoad = true}))

        disposeOnDestroy(RxView.clicks(binder.searchImageView).subscribe {
            AnalyticsLogger.get().logSearch()
            Screen.Search.pushPlain(activity)
        })

        binder.recyclerView.apply {
            adapter = zenroRex
            layoutManager = LinearLayoutManager(activity)
            addOnScrollListener(TitleScrollListener(binder.titleLayout))
        }

        // With an initial emission, the button state is set as soon as the view is created.
        disposeOnDestroy(V.Preference.pushCenter.observeChangesWithInitial(true)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe {
                    checkPushCenterButton()
                })

        disposeOnDestroy(RxBus.observe(V.getEventBus())
                .filter { it is Event.Login || it is Event.Logout }
                .subscribe({
                    checkPushCenterButton()
                },{
                    checkPushCenterButton()
                }))

        // Moment mode events mark the list stale only while logged in.
        if (V.Config.momentEnabled) {
            disposeOnDestroy(RxBus.observe(VApplication.getInstance())
                    .filter {
                        it is MomentEvent.MomentModeEvent
                    }
                    .cast(MomentEvent.MomentModeEvent::class.java)
                    .subscribe({ event ->
                        if (!LoginManager.isLoggedIn()) {
                            return@subscribe
                        }
                        shouldReload = true
                    },{
                        LogManager.error("My", "MomentModeEvent Fail")
                    }))
        }
    }

    private fun load() {
        if (!LoginManager.isLoggedIn()){
            setUnLoginState()
            return
        }

        // only start when no load is in progress
        if (loadDisposable?.isDisposed != false) {
            loadDisposable = NetworkUtil.observeNetworkAvailable()
                    .doOnNext {
                        // shouldReload is set by user info, coin and moment events; clearing the
                        // adapter here makes setLoginState rebuild the whole list instead of
                        // patching the two cards.
                        if (shouldReload) {
                            shouldReload = false
                            zenroRex.clear()
                        }
                        // The loading view is shown only when there is no list yet, so a refresh
                        // over an existing list keeps the old cards visible.
                        if (zenroRex.itemCount > 0) {
                            binder.loadingView.visibility = View.GONE
                        } else {
                            binder.loadingView.visibility = View.VISIBLE
                        }
                    }
                    .flatMapSingle {
                        LoginManager.fetchUserInfo()
                    }
                    .doOnNext {
                        observableUserInfoModel.userInfo = it
                    }
                    .flatMap {
                        requestUserCoin()
                    }
                    .doOnNext {
                        userCoin = it
                    }
                    .subscribe({
                        // Runs once per emitted coin result, after userInfo and userCoin are
                        // stored, so setLoginState sees both values.
                        setLoginState()
                        uiExceptionExecutor.clear()
                        binder.titleLayout.translationY = 0f
                        binder.loadingView.visibility = View.GONE
                        // Cleared on both paths so that the next load call passes the in-progress
                        // check.
                        loadDisposable = null
                    }, { e ->
                        binder.titleLayout.translationY = 0f
                        binder.loadingView.visibility = View.GONE
                        uiExceptionExecutor.handle(e)
                        loadDisposable = null
                    })
        }
    }

    private fun requestUserCoin(): Observable<UserCoin> {
        return ApiManager.from(context).contentService.requestUserCoin(
                false,
                AntiSingletonCompat.getPlaybackRegion(context),
                AntiSingletonCompat.getPlaybackLocale(context))
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .takeUntil(lifecycle().destroyEvents())
                .map { response -> response.results[0] }
    }

    private fun setUnLoginState() {
        if (activity != null) {
            binder.rootLayout.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.account_background))
            binder.titleLayout.translationY = 0f
        }
        // The check is > 0, not >= 0: the unlogin card sits at index 1 after the leading
        // EmptySpace, so a list already in unlogin state is left as is. If the card is absent,
        // indexOf returns -1 and the list is rebuilt.
        if (zenroRex.indexOf(unLoginCard) > 0) {
            return
        }

        val list = ArrayList<Any?>().apply {
            add(EmptySpace(48f))
            if(!V.Build.isRelease) {
                add(MySelectCard(R.drawable.dogfoot, R.string.developer_options, {
                    // The release check is repeated inside the click handler, so the developer
                    // screen never opens in a release build.
                    if (!V.Build.isRelease) Screen.Developer.pushPlain(activity)
                }))
                add(BoldSpace(12f))
            }
            add(unLoginCard)
            add(BoldSpace(12f))
            add(MySelectCard(R.drawable.my_settings, R.string.my_appsettings, {
                AnalyticsLogger.get().logSettings()
                logMenuClick("Setting")
                Screen.Setting.pushPlain(context)
            }))

            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_vlab, R.string.my_labs, {
                Screen.Laboratory.pushPlain(context)
                AnalyticsLogger.get().logLabs()
                logMenuClick("labs")
            }))
            add(BoldSpace(12f))
            add(MySelectCard(R.drawable.my_notice, R.string.notices, {
                Screen.Notice.pushPlain(context)
                AnalyticsLogger.get().logNotice()
                logMenuClick("Notice")
            }))
            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_help, R.string.help, {
                ActivityUtils.openSupportPage(activity)
                AnalyticsLogger.get().logHelp()
                logMenuClick("Help")
            }))
            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_aboutvlive, R.string.about, getVersionText(), R.color.black_opa40, {
                Screen.SettingAbout.pushPlain(context)
                AnalyticsLogger.get().logAbout()
                logMenuClick("About")
            }))
        }
        zenroRex.clear()
        zenroRex.addAll(list)
    }

    private fun setLoginState() {
        if (activity != null) {
            binder.rootLayout.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.account_background))
            binder.titleLayout.translationY = 0f
        }

        // list already built: only refresh the user info and coin cards
        if (zenroRex.itemCount > 0) {
            val index = zenroRex.indexOf(observableUserInfoModel)
            if (index > 0) {
                zenroRex.set(index, observableUserInfoModel)
                if (userCoin != null) {
                    val formatter = NumberFormat.getInstance()
                    // The coin subtitle is updated only when a coin result exists; otherwise the
                    // old text stays. NumberFormat uses the default locale, so 12345 shows as
                    // "12,345" in an English locale.
                    coinSelectCard.subTitle = formatter.format(userCoin?.totalAmount)
                }
                // extra must hold the user info model; getExtraFlag reads hasGiftCoin2 from it for
                // the coin card.
                coinSelectCard.extra = observableUserInfoModel
                zenroRex.notifyItemChanged(zenroRex.indexOf(coinSelectCard))
                return
            }
        }

        val list = ArrayList<Any?>().apply {
            add(EmptySpace(48f))
            add(observableUserInfoModel)

            if (!V.Build.isRelease) {
                add(MySelectCard(R.drawable.dogfoot, R.string.developer_options, {
                    if (!V.Build.isRelease) Screen.Developer.pushPlain(activity)
                }))
                add(BoldSpace(12f))
            }

            if (LoginManager.hasInAuthChannels() || LoginManager.hasUserChannelRoles()) {
                val partnerChannels = LoginManager.getAllChannels()
                val channelPlusPartnerChannels = ArrayList<AuthChannel>()
                val sidePartnerChannels = ArrayList<AuthChannel>()

                for (channel in partnerChannels) {
                    if (channel.isChannelPlus) {
                        channelPlusPartnerChannels.add(channel)
                    } else {
                        sidePartnerChannels.add(channel)
                    }
                }

                sortAuthChannel(channelPlusPartnerChannels)
                sortAuthChannel(sidePartnerChannels)
                if (!ListUtils.isEmpty(channelPlusPartnerChannels)) {
                    for (channel in channelPlusPartnerChannels) {
                        add(channel)
                        // A ThinSpace goes between channels but not after the last one. indexOf
                        // finds the first equal element, so with duplicate equal channels the
                        // separator placement follows the first match.
                        if (channelPlusPartnerChannels.indexOf(channel) != channelPlusPartnerChannels.size - 1) {
                            add(ThinSpace(1f))
                        }
                    }
                }
                if (!ListUtils.isEmpty(sidePartnerChannels)) {
                    // This separator splits the channel-plus group from the side group. It is also
                    // added when the channel-plus group is empty, so the side group then starts
                    // with a separator.
                    add(ThinSpace(1f))
                    for (channel in sidePartnerChannels) {
                        add(channel)
                        if (sidePartnerChannels.indexOf(channel) != sidePartnerChannels.size - 1) {
                            add(ThinSpace(1f))
                        }
                    }
                }
                add(BoldSpace(12f))
            }

            add(MySelectCard(R.drawable.my_followingchannel, R.string.mychannel, {
                Screen.Following.pushPlain(context)
                AnalyticsLogger.get().logFollowing()
                logMenuClick("Following")
            }))

            add(BoldSpace(12f))
            add(MySelectCard(R.drawable.my_account, R.string.account, getProviderName(), getProviderColor(), {
                Screen.Account.pushWithBundle(context, createAccountArguments())
                AnalyticsLogger.get().logAccount()
                logMenuClick("Account")
            }))

            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_editprofile, R.string.edit_profile, {
                Screen.EditProfile.pushPlain(context)
                AnalyticsLogger.get().logProfile()
                logMenuClick("Profile")
            }))

            val influencer = LoginManager.getUserInfo().influencer
            if (influencer != null) {
                add(ThinSpace(1f))
                val connect = getString(if (influencer.interlocked) R.string.influencer_connect else R.string.no_connect)
                add(MySelectCard(R.drawable.icon_influencer, R.string.influencer_home, connect, R.color.influencer_subtitle_text_color, {
                    Screen.WebView.openModalWithBundle(context, WebViewFragment.createUrlArgs(influencer.destinationUrl))
                    logMenuClick("Influencer")
                }))
            }

            add(BoldSpace(12f))
            val formatter = NumberFormat.getInstance()
            val coinText = userCoin?.let { formatter.format(userCoin?.totalAmount) } ?: ""
            // coinSelectCard is assigned only here; onCoinChanged skips the update until it is set,
            // and the patch path in setLoginState reads this lateinit field directly.
            coinSelectCard = MySelectCard(R.drawable.my_vcoin, R.string.my_coin, coinText, ContextCompat.getColor(context!!, R.color.my_user_coin), observableUserInfoModel, {
                Screen.MyCoin.pushPlain(context)
                AnalyticsLogger.get().logCoin()
                logMenuClick("Coin")
            })
            add(coinSelectCard)
            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_purchases, R.string.buylist, {
                Screen.Purchases.pushPlain(context)
                AnalyticsLogger.get().logPurchases()
                logMenuClick("Purchase")
            }))
            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.membership_icon, R.string.my_fanship, {
                Screen.MyFanship.pushPlain(context)
                AnalyticsLogger.get().logFanship()
                logMenuClick("Fanship")
            }))
            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_cheering, R.string.my_lightstick, {
                Screen.MyLightStick.pushPlain(context)
                AnalyticsLogger.get().logLightStick()
                logMenuClick("LightStick")
            }))

            add(BoldSpace(12f))
            if (isPostMenuVisible()) {
                add(MySelectCard(R.drawable.my_post, R.string.my_post, {
                    Screen.MyPosting.pushWithBundle(context, buildPostArguments())
                    AnalyticsLogger.get().logPost()
                    logMenuClick("Post")
                }))
                add(ThinSpace(1f))
            }
            if (V.Config.momentEnabled && V.Preference.momentMenuCoachMark.isEnabled(activity)) {
                add(MySelectCard(R.drawable.my_moment_copy, R.string.moment_my_menu, {
                    Screen.MyMoment.pushPlain(context)
                    AnalyticsLogger.get().logMoment()
                    logMenuClick("Moment")
                }))
                add(ThinSpace(1f))
            }

            add(MySelectCard(R.drawable.my_saved, R.string.save_list_title_lower, {
                Screen.Bookmark.pushPlain(context)
                AnalyticsLogger.get().logBookmark()
                logMenuClick("Save")
            }))
            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_watched, R.string.my_watched, {
                Screen.Watched.pushPlain(context)
                AnalyticsLogger.get().logWatched()
                logMenuClick("Recent")
            }))
            add(BoldSpace(12f))
            add(MySelectCard(R.drawable.my_settings, R.string.my_appsettings, {
                Screen.Setting.pushPlain(context)
                AnalyticsLogger.get().logSettings()
                logMenuClick("Setting")
            }))
            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_vlab, R.string.my_labs, {
                Screen.Laboratory.pushPlain(context)
                AnalyticsLogger.get().logLabs()
                logMenuClick("Labs")
            }))
            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.icon_device, R.string.my_device_management, {
                Screen.DeviceSetting.pushPlain(context)
                AnalyticsLogger.get().logSettings()
                logMenuClick("Device")
            }))
            add(BoldSpace(12f))
            add(MySelectCard(R.drawable.my_notice, R.string.notices, {
                Screen.Notice.pushPlain(context)
                AnalyticsLogger.get().logNotice()
                logMenuClick("Notice")
            }))

            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_help, R.string.help, {
                ActivityUtils.openSupportPage(activity)
                AnalyticsLogger.get().logHelp()
                logMenuClick("Help")
            }))

            add(ThinSpace(1f))
            add(MySelectCard(R.drawable.my_aboutvlive, R.string.about, getVersionText(), R.color.black_opa40, {
                Screen.SettingAbout.pushPlain(context)
                AnalyticsLogger.get().logAbout()
                logMenuClick("About")
            }))

            add(BoldSpace(24f))
        }

        zenroRex.clear()
        zenroRex.addAll(list)
    }

    override fun onCoinChanged(totalAmount: Int) {
        userCoin?.let { coin -> coin.totalAmount = totalAmount }
        if (!::coinSelectCard.isInitialized) return
        val formatter = NumberFormat.getInstance()
        // When userCoin is null, the new amount is shown but not stored.
        coinSelectCard.subTitle = formatter.format(totalAmount)
        zenroRex.notifyItemChanged(zenroRex.indexOf(coinSelectCard))
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (!visible) {
            return
        }
        // Everything below runs only when the fragment becomes visible.
        Event.postHomeCoachMarkOverlay(true)

        if (!AnalyticsLogger.isTracked("My")) {
            AnalyticsLogger.getTracker().flush()
        }

        logMyPageEntry()

        if (LoginManager.isLoggedIn()) {
            load()
        } else {
            setUnLoginState()
            // after a logout, ask for login again once the screen is shown
            if (pendingLoad) {
                pendingLoad = false
                // The login prompt is delayed by 500 ms and run on the main thread. A failure is
                // logged, not shown.
                disposeOnDestroy(Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            try {
                                LoginManager.loginThen(activity) {
                                    load()
                                }
                            } catch (e: Exception) {
                                LogManager.error(logTag, e.toString())
                            }
                        }, { e ->
                            LogManager.error(logTag, e.toString())
                        }))
            }
        }
    }
}
