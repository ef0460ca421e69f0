package com.naver.vapp.base.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.naver.vapp.R
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.util.appupdate.AppUpdateUtil
import com.naver.vapp.model.channelhome.ChatInfo
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.profile.Member
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.extension.ChannelCode
import com.naver.vapp.shared.extension.toEvent
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.source.PlayerSource
import com.naver.vapp.shared.util.check
import com.naver.vapp.ui.channeltab.ChannelTabFragmentArgs
import com.naver.vapp.ui.channeltab.channelhome.board.option.PostPinOptionFragmentArgs
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelHomeChatFragmentArgs
import com.naver.vapp.ui.channeltab.fanshipplus.detail.MyFanshipDetailParam
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListFragmentArgs
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageFragmentArgs
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesContainerFragmentArgs
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.mediaviewer.MediaViewerFragmentArgs
import com.naver.vapp.ui.moment.MomentCacheItem
import com.naver.vapp.ui.moment.MomentFragment
import com.naver.vapp.ui.moment.MomentUploadFragment
import com.naver.vapp.ui.post.FromSource
import com.naver.vapp.ui.post.base.FeedPreviewArgs
import com.naver.vapp.ui.post.comment.CommentListFragmentArgs
import com.naver.vapp.ui.post.common.PostEntryFragmentArgs
import com.naver.vapp.ui.post.reply.ReplyFragmentArgs
import com.naver.vapp.ui.web.WebViewFragment
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * Activity-scoped holder of the app's navigation controllers. Each controller slot is filled by
 * its register call and stays null until then, so most open* methods silently do nothing while the
 * main controller is absent.
 */
@ActivityScoped
class Navigator @Inject constructor(
    val playerManager: PlayerManager
) {
    companion object {
        val TAG = Navigator::class.java.simpleName
    }

    var mainController: NavController? = null
        private set

    var playbackController: NavController? = null
        private set

    var globalTabController: NavController? = null
        private set

    var channelController: NavController? = null
        private set

    private val attachedControllers: ArrayList<NavController> = arrayListOf()

    // events
    private val playerSourceData = MutableLiveData<PlayerSource<*>>()
    val playerSourceEvents = playerSourceData.toEvent()

    private val destinationData = MutableLiveData<NavDestination>()
    val destinationEvents = destinationData.toEvent()

    val destinationListeners = hashMapOf<NavController, NavController.OnDestinationChangedListener>()

    var destinationInfo : NavDestinationInfo? = null

    private fun attachDestinationListener(tag: String, controller: NavController, context: Context): NavController.OnDestinationChangedListener {
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            val name = try {
                context.resources.getResourceName(destination.id)
            } catch (e: Resources.NotFoundException) {
                destination.id.toString()
            }
            LogManager.debug(TAG, "[$tag] Navigated to $name")
        }
        controller.addOnDestinationChangedListener(listener)
        return listener
    }

    /**
     * A null navParams yields null options, which means default navigation with no animation and
     * no pop. NONE gives options with no animations, but a pop target still applies.
     */
    private fun createNavOptions(navParams: NavParams?): NavOptions? {
        return navParams?.let {
            navOptions {
                if (it.animationType == NavAnimationType.PUSH) {
                    anim {
                        enter = R.anim.X
                        exit = R.anim.c0
                        popEnter = R.anim.W
                        popExit = R.anim.d0
                    }
                } else if (it.animationType == NavAnimationType.MODAL) {
                    anim {
                        enter = R.anim.Y
                        exit = R.anim.M
                        popEnter = R.anim.M
                        popExit = R.anim.a0
                    }
                }

                // A zero popupTo means "no popUpTo", because zero is never a valid resource
                // id.
                if (it.popupTo != 0) {
                    popUpTo(it.popupTo) {
                        inclusive = it.popupToInclusive
                    }
                }
            }
        }
    }

    private fun getController(type: NavControllerType): NavController? {
        return when (type) {
            NavControllerType.MAIN -> mainController
            NavControllerType.GLOBAL_TAB -> globalTabController
            NavControllerType.CHANNEL_TAB -> channelController
        }
    }

    // Without a playback controller the source is handed to observers instead.
    private fun showPlayerSource(source: PlayerSource<*>) {
        val controller = playbackController
        if (controller == null) {
            // With no playback controller attached, the source goes out as an event; observers are
            // expected to start playback some other way.
            playerSourceData.value = source
            return
        }

        // Any existing player entry is popped first, inclusively, so a new source replaces the
        // current player instead of stacking a second one on the back stack.
        controller.popBackStack(R.id.WH, true)

        safeNavigate2(
            nav = controller,
            destId = R.id.WH,
            bundle = bundleOf("extra_source" to source.toJson()),
            navOptions = createNavOptions(
                NavParams(NavAnimationType.NONE)
            )
        )
    }

    fun navigateTo(
        @IdRes resId: Int,
        navController: NavController,
        bundle: Bundle? = null,
        navParams: NavParams? = NavParams(NavAnimationType.PUSH)
    ) {
        val navOptions = createNavOptions(navParams)
        // Navigation failures are logged and swallowed in release builds. In other builds they are
        // rethrown so that bad destination ids or arguments show up during development.
        runCatching {
            navController.navigate(resId, bundle, navOptions)
        }.onFailure { exception ->
            LogManager.error(
                TAG,
                "navigate exception - controller:${if(navController == mainController) NavControllerType.MAIN.name else NavControllerType.GLOBAL_TAB.name}",
                exception
            )
            
            if (!V.Build.isRelease) {
                throw exception
            }
        }
    }

    @JvmOverloads
    fun navigateWithType(
        @IdRes resId: Int,
        navControllerType: NavControllerType = NavControllerType.MAIN,
        bundle: Bundle? = null,
        navParams: NavParams? = NavParams(NavAnimationType.PUSH)
    ) {
        val navController = getController(navControllerType)
        // A missing controller for the requested type is reported here, and then the `!!` below
        // throws, so callers must register the controller before using navigateWithType.
        check(navController != null)

        navigateTo(
            resId,
            navController!!,
            bundle,
            navParams
        )
    }

    /**
     * Opens the login screen on the main nav controller.
     */
    fun showLogin() {
        navigateWithType(R.id.loginFragment, NavControllerType.MAIN)
    }

    fun navigate(
        @IdRes resId: Int,
        navControllerType: NavControllerType = NavControllerType.MAIN,
        args: Bundle? = null,
        navParams: NavParams? = NavParams(NavAnimationType.PUSH)
    ) {
        navigateWithType(resId, navControllerType, args, navParams)
    }

    fun navigate(
        @IdRes resId: Int,
        navController: NavController,
        bundle: Bundle? = null,
        navParams: NavParams? = NavParams(NavAnimationType.PUSH)
    ) {
        navigateTo(resId, navController, bundle, navParams)
    }

    fun postDestination(destination: NavDestination) {
        // Re-posting the same destination is skipped, so observers of destinationEvents are not
        // triggered twice for one screen.
        if (destinationData.value != destination) {
            destinationData.value = destination
        }
    }

    fun openChannelTab(channelCode: String, channelName: String, boardId: String? = null, showJoin: Boolean = false) {
        mainController?.let { navigateTo(
            resId = R.id.Ca,
            navController = it,
            bundle = ChannelTabFragmentArgs(
                channelName = channelName,
                channelCode = channelCode,
                boardId = boardId,
                showJoinPopup = showJoin
            ).toBundle()
        ) }
    }

    fun openChannel(channelCode: String, channelName: String = "") {
        openChannelTab(channelCode, channelName)
    }

    fun openChannelTabSingleTop(channelCode: String, channelName: String, boardId: String? = null, showJoin: Boolean = false) {
        mainController?.let {
            // Single-top, plus popping any existing channel tab inclusively, keeps at most one
            // channel tab on the main back stack. Opening a second channel replaces the first.
            safeNavigate2(
                it,
                R.id.Ca,
                ChannelTabFragmentArgs(
                    channelName = channelName,
                    channelCode = channelCode,
                    boardId = boardId,
                    showJoinPopup = showJoin
                ).toBundle(),
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.Ca, true)
                    .build()
            )
        }
    }

    fun openChannelTabBySeq(channelSeq: Long, channelName: String) {
        // If the sequence can't be converted to a channel code, nothing is opened.
        ChannelCode.toChannelCode(channelSeq)?.let { channelCode ->
            mainController?.let { navigateTo(
                resId = R.id.Ca,
                navController = it,
                bundle = ChannelTabFragmentArgs(
                    channelName = channelName,
                    channelCode = channelCode,
                    boardId = null,
                    showJoinPopup = false
                ).toBundle()
            ) }
        }
    }

    fun openSpecialMessage(messageId: Long, channelName: String? = null, channelCode: String? = null, showGotoList: Boolean = false) {
        navigateWithType(
            resId = R.id.DQ,
            navControllerType = NavControllerType.MAIN,
            bundle = SpecialMessageFragmentArgs(
                messageId = messageId,
                channelName = channelName,
                channelCode = channelCode,
                showGoToList = showGotoList
            ).toBundle()
        )
    }

    fun openSpecialMessageList(channelCode: String) {
        navigateWithType(
            resId = R.id.EQ,
            navControllerType = NavControllerType.MAIN,
            bundle = SpecialMessageListFragmentArgs(
                channelCode = channelCode
            ).toBundle(),
            navParams = NavParams(NavAnimationType.PUSH)
        )
    }

    fun openSchedule(channelCode: String, scheduleId: String, targetCommentId: String? = null, showGotoChannel: Boolean) {
        val bundle = Bundle().apply {
            putString(ScheduleParam.CHANNEL_CODE.key, channelCode)
            putString(ScheduleParam.SCHEDULE_ID.key, scheduleId)
            putString(ScheduleParam.TARGET_COMMENT_ID.key, targetCommentId)
            putBoolean(ScheduleParam.SHOW_GO_TO_CHANNEL.key, showGotoChannel)
        }
        navigateWithType(
            resId = R.id.eD,
            navControllerType = NavControllerType.MAIN,
            bundle = bundle,
            navParams = NavParams(NavAnimationType.MODAL)
        )
    }

    fun openSchedule(channelCode: String, scheduleId: String, fromSource: FromSource?, autoPlay: Boolean = false) {
        openSchedule(channelCode, scheduleId, showGotoChannel = false)
    }

    fun openDefaultScreen() {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.b3
            )
        }
    }

    fun openAlternateScreen() {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.D8
            )
        }
    }

    fun openChannelPage(channelCode: String) {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.B9,
                bundle = bundleOf("channelCode" to channelCode)
            )
        }
    }

    fun openFadeScreen() {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.FZ,
                bundle = null,
                navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.g0)
                    .setPopEnterAnim(R.anim.g0)
                    .build()
            )
        }
    }

    @JvmOverloads
    fun openWebView(url: String, title: String? = null, loadTitleFromHtml: Boolean = false) {
        // A title or HTML-title flag selects the three-argument bundle. Otherwise only the url is
        // passed, so the fragment's own defaults apply.
        if (title != null || loadTitleFromHtml) {
            navigateWithType(
                resId = R.id.D60,
                navControllerType = NavControllerType.MAIN,
                bundle = WebViewFragment.createArgumentsWithLoadTitle(url, title, loadTitleFromHtml),
                navParams = NavParams(NavAnimationType.MODAL)
            )
        } else {
            navigateWithType(
                resId = R.id.D60,
                navControllerType = NavControllerType.MAIN,
                bundle = WebViewFragment.createArguments(url),
                navParams = NavParams(NavAnimationType.MODAL)
            )
        }
    }

    fun openBundle(bundleSeq: Long) {
        mainController?.let {
            navigateTo(
                resId = R.id.Dl,
                navController = it,
                bundle = Bundle().apply {
                    putLong("bundleSeq", bundleSeq)
                }
            )
        }
    }

    fun openProductTicket(productId: String? = null, packageId: String? = null) {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.ZJ,
                bundle = bundleOf(
                    "productId" to productId,
                    "ticketId" to packageId
                )
            )
        }
    }

    fun openSlideUpScreen() {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.EC,
                bundle = null,
                navOptions = createSlideUpOptions()
            )
        }
    }

    fun openNotice(noticeNo: Long) {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.BE,
                bundle = bundleOf("noticeNo" to noticeNo)
            )
        }
    }

    fun openOptionsDefault() {
        // Popping the destination inclusively before navigating to it again recreates it as a
        // fresh top entry instead of stacking duplicates.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.Kn, true)
            .build()
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.Kn,
                bundle = null,
                navOptions = navOptions
            )
        }
    }

    fun openStore(tabType: Int? = null) {
        // A null tab falls back to tab 0.
        val storeTab = tabType ?: 0
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.Jn,
                bundle = bundleOf("storeTab" to storeTab)
            )
        }
    }

    /**
     * Opens the store at the given tab (the empty purchase screens send the user to the store).
     */
    fun moveToTab(tabType: Int) {
        openStore(tabType)
    }

    /**
     * Opens the store at the given tab, as moveToTab does.
     */
    fun navigateToNoPostBack(tabType: Int) {
        openStore(tabType)
    }

    fun openChannelChat(chatInfo: ChatInfo? = null, channelCode: String) {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.na,
                bundle = ChannelHomeChatFragmentArgs(
                    chatInfo = chatInfo,
                    objectId = null,
                    channelCode = channelCode
                ).toBundle(),
                navOptions = createSlideUpOptions()
            )
        }
    }

    fun openPostPinOption(post: Post) {
        mainController?.let { controller ->
            safeNavigate2(
                nav = controller,
                destId = R.id.RI,
                bundle = PostPinOptionFragmentArgs(
                    post = post
                ).toBundle()
            )
        }
    }

    fun openComments(postId: String, isOfficialVideo: Boolean, commentId: String, parentCommentId: String? = null, showGoToChannel: Boolean = false) {
        // Routing depends on whether the comment is a reply. An empty or null parent id opens the
        // top-level list or post. A non-empty parent id other than the literal string "null" opens
        // the reply screen. The "null" string check covers ids that arrived as text.
        if (isOfficialVideo && (parentCommentId.isNullOrEmpty() || parentCommentId == "null")) {
            openCommentList(
                CommentListFragmentArgs(
                    postId = postId,
                    targetCommentId = commentId
                )
            )
        } else if (isOfficialVideo && !parentCommentId.isNullOrEmpty() && parentCommentId != "null") {
            // The reply screen opens on the parent comment and scrolls to the reply.
            openReply(
                ReplyFragmentArgs(
                    targetReplyId = commentId,
                    commentId = parentCommentId,
                    postId = postId,
                    openStandalone = true
                )
            )
        } else if (!isOfficialVideo && (parentCommentId.isNullOrEmpty() || parentCommentId == "null")) {
            openPostEntry(postId, commentId, showGoToChannel, FromSource.PUSH)
        } else if (!isOfficialVideo && !parentCommentId.isNullOrEmpty() && parentCommentId != "null") {
            openReply(
                ReplyFragmentArgs(
                    targetReplyId = commentId,
                    commentId = parentCommentId,
                    postId = postId,
                    openStandalone = true
                )
            )
        }
    }

    fun openCommentList(args: CommentListFragmentArgs) {
        mainController?.let { controller ->
            navigateTo(
                resId = R.id.Gd,
                navController = controller,
                bundle = args.toBundle()
            )
        }
    }

    fun openReply(args: ReplyFragmentArgs, navParams: NavParams? = NavParams(NavAnimationType.PUSH)) {
        mainController?.let { controller ->
            navigateTo(
                resId = R.id.GL,
                navController = controller,
                bundle = args.toBundle(),
                navParams = navParams
            )
        }
    }

    /**
     * Pops only when the given destination is on top, so a late call can't pop an unrelated
     * screen.
     */
    fun popIfCurrent(controller: NavController?, destinationId: Int) {
        if (controller != null) {
            val currentDestination = controller.currentDestination
            if (currentDestination != null && currentDestination.id == destinationId) {
                controller.popBackStack()
            }
        }
    }

    /**
     * Pops the controller's back stack down to the given destination, which stays on top.
     */
    fun popBackStackTo(controller: NavController?, destinationId: Int) {
        controller?.popBackStack(destinationId, false)
    }

    fun unregisterChannelController(controller: NavController) {
        // The listener map doubles as the registration record. Unknown controllers are ignored, so
        // unregistering twice is harmless.
        if (!destinationListeners.containsKey(controller)) {
            return
        }

        if (channelController == controller) {
            channelController = null
        }
        destinationListeners.remove(controller)?.let { listener ->
            controller.removeOnDestinationChangedListener(listener)
        }
    }

    fun registerChannelController(channelName: String, controller: NavController, context: Context) {
        // Registering the same controller again is a no-op, so only one logging listener is ever
        // attached per controller.
        if (destinationListeners.containsKey(controller)) {
            return
        }

        channelController = controller
        val listener = attachDestinationListener(channelName, controller, context)
        destinationListeners[controller] = listener
    }

    fun openWithAnimation(navType: NavAnimationType) {
        navigateWithType(
            resId = R.id.Xg,
            navControllerType = NavControllerType.MAIN,
            bundle = null,
            navParams = NavParams(navType)
        )
    }

    fun openChannelProfile(channelCode: String, channelName: String, profileUrl: String, nickname: String, isOfficial: Boolean) {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.iK,
                bundle = bundleOf(
                    "channelCode" to channelCode,
                    "channelName" to channelName,
                    "profileUrl" to profileUrl,
                    "nickname" to nickname,
                    "isOfficial" to isOfficial
                ),
                navOptions = createSlideUpOptions()
            )
        }
    }

    fun openAppUpdate(context: Context) {
        val intent = AppUpdateUtil.createPlayStoreIntent()
        // The intent is started from an arbitrary Context, which may not be an Activity, so it
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openStick(stickSeq: Int) {
        navigateWithType(
            resId = R.id.vR,
            navControllerType = NavControllerType.MAIN,
            bundle = bundleOf(
                "stickSeq" to stickSeq
            ),
            navParams = NavParams(NavAnimationType.MODAL)
        )
    }

    fun openStickTop(stickSeq: Int) {
        mainController?.let { controller ->
            safeNavigate2(
                nav = controller,
                destId = R.id.vR,
                bundle = bundleOf(
                    "stickSeq" to stickSeq
                )
            )
        }
    }

    @JvmOverloads
    fun openPurchases(tabType: Int = 0, isDownloadTab: Boolean? = false, navOptions: NavOptions? = createSlideUpOptions()) {
        mainController?.let { controller ->
            safeNavigate2(
                controller,
                R.id.LK,
                PurchasesContainerFragmentArgs(
                    tabSection = tabType,
                    isDownloadTab = isDownloadTab ?: false
                ).toBundle(),
                navOptions
            )
        }
    }

    fun openHelp() {
        val url = ConnInfoManager.getInstance().helpUrl
        openWebView(url)
    }

    /**
     * Only the values that were given are put in the bundle, so the destination can tell a missing
     * pack seq or code from a default.
     */
    fun openPack(packSeq: Int? = null, packCode: String? = null) {
        mainController?.let {
            val bundle = Bundle().apply {
                packSeq?.let { value ->
                    putInt("packSeq", value)
                }

                if (packCode != null) {
                    putString("packCode", packCode)
                }
            }

            safeNavigate2(it, R.id.PR, bundle, createSlideUpOptions())
        }
    }

    fun openMemberInChannel(channelCode: String, targetMemberId: String? = null, showChannelBtn: Boolean = false) {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.IC,
                bundle = bundleOf(
                    "channelCode" to channelCode,
                    "memberId" to targetMemberId,
                    "showChannelBtn" to showChannelBtn
                ),
                navOptions = createSlideUpOptions()
            )
        }
    }

    fun popToFragmentTop() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.Kn, true)
            .build()
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.Kn,
                bundle = null,
                navOptions = navOptions
            )
        }
    }

    /**
     * Only the first playback controller is accepted; later calls get null. The caller keeps the
     * returned listener and passes it to removePlaybackListener, which also clears the slot for
     * the next registration.
     */
    fun registerPlaybackController(controller: NavController, context: Context): NavController.OnDestinationChangedListener? {
        if (playbackController != null) {
            return null
        }

        playbackController = controller
        return attachDestinationListener("playback", controller, context)
    }

    fun removePlaybackListener(destinationChangedListener: NavController.OnDestinationChangedListener) {
        playbackController?.let { controller ->
            controller.removeOnDestinationChangedListener(destinationChangedListener)
        }
        playbackController = null
    }

    fun registerMainController(controller: NavController, context: Context) {
        // The main controller is set once for this Navigator's lifetime, and its listener is never
        // removed here.
        if (mainController != null) {
            return
        }

        mainController = controller
        attachDestinationListener("main", controller, context)
    }

    fun registerGlobalTabController(controller: NavController, context: Context) {
        // The slot always moves to the newest controller. The list only prevents attaching a
        // second logging listener to a controller already seen.
        globalTabController = controller
        if (attachedControllers.contains(controller)) {
            return
        }

        attachedControllers.add(controller)
        val name = controller.let {
            // The graph's resource name becomes the log tag. This assumes the graph id has a
            // resource entry; otherwise getResourceName throws.
            context.resources.getResourceName(it.graph.id)
        }
        attachDestinationListener(name, controller, context)
    }

    fun openSpecialLive(videoSeq: Long, isSpotLiveRehearsal: Boolean = false, isSpecialLiveRehearsal: Boolean = false) {
        // A post wrapping only the video sequence is enough to build the playback model. The
        // spot-live rehearsal flag is passed on as isSpotLiveRehearsal.
        val model = Post(officialVideo = OfficialVideo(videoSeq)).toVideo(
            isSpotLiveRehearsal = isSpotLiveRehearsal
        )
        playVideo(
            model,
            isSpecialLiveRehearsal = isSpecialLiveRehearsal
        )
    }

    fun openPlaybackBySeq(videoSeq: Long, rehearsal: Boolean = false) {
        openSpecialLive(videoSeq, isSpecialLiveRehearsal = rehearsal)
    }

    /** Shows the agreement jobs queued in the store object, one after another. */
    fun openAgreementJob() {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.agreementJobContainer
            )
        }
    }

    fun openHome() {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.U0
            )
        }
    }

    fun openLiveStart() {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.Ln,
                bundle = null,
                navOptions = createSlideUpOptions()
            )
        }
    }

    fun openChannelBySeq(channelSeq: Long) {
        ChannelCode.toChannelCode(channelSeq)?.let { channelCode ->
            mainController?.let { controller ->
                safeNavigate2(
                    nav = controller,
                    destId = R.id.g1,
                    bundle = bundleOf("channelCode" to channelCode)
                )
            }
        }
    }

    fun openChannelNamed(channelCode: String, name: String?) {
        mainController?.let {
            navigateTo(
                resId = R.id.XC,
                navController = it,
                bundle = bundleOf(
                    "channelCode" to channelCode,
                    "channelName" to (name ?: "")
                )
            )
        }
    }

    fun openMyFanshipDetail(params: MyFanshipDetailParam) {
        mainController?.let {
            navigateTo(
                resId = R.id.iC,
                navController = it,
                bundle = bundleOf("params" to params)
            )
        }
    }

    /**
     * With clearTop, a post entry already on the stack is popped (inclusive) first, so the new one
     * replaces it rather than stacking on top.
     */
    fun openPostEntry(postId: String, commentId: String? = null, showGotoChannel: Boolean = false, fromSource: FromSource, clearTop: Boolean = false) {
        navigateWithType(
            resId = R.id.NI,
            navControllerType = NavControllerType.MAIN,
            bundle = PostEntryFragmentArgs(
                postId = postId,
                targetCommentId = commentId,
                showGoToChannel = showGotoChannel,
                fromSource = fromSource
            ).toBundle(),
            navParams = NavParams(NavAnimationType.MODAL, popupTo = if (clearTop) R.id.NI else 0, popupToInclusive = clearTop)
        )
    }

    fun openPost(postId: String, commentId: String? = null, autoPlay: Boolean = false, fromSource: FromSource, isPush: Boolean = false) {
        openPostEntry(postId, commentId, fromSource = fromSource)
    }

    fun openMediaViewer(previews: FeedPreviewArgs, index: Int, autoPlay: Boolean, channelSeq: Int, goToPostId: String? = null) {
        mainController?.let {
            safeNavigate2(
                nav = it,
                destId = R.id.Ny,
                bundle = MediaViewerFragmentArgs(
                    previews = previews,
                    index = index,
                    autoPlay = autoPlay,
                    channelSeq = channelSeq,
                    goToPostId = goToPostId
                ).toBundle()
            )
        }
    }

    fun openChannelMember(channelCode: String, channelName: String, member: Member?) {
        // This calls navigate directly, without the runCatching in navigateTo, so an invalid
        // navigation throws here in every build.
        mainController?.navigate(
            R.id.oa,
            bundleOf(
                "channelCode" to channelCode,
                "channelName" to channelName,
                "member" to member
            )
        )
    }

    fun openChannelScrolled(channelCode: String, scrollToLevel: Boolean = false) {
        mainController?.let { controller ->
            navigateTo(
                resId = R.id.ma,
                navController = controller,
                bundle = bundleOf(
                    "channelCode" to channelCode,
                    "scrollToLevel" to scrollToLevel
                )
            )
        }
    }

    fun navigateHomeTab(homeActivity: HomeActivity, globalTabNavId: Int, navId: Int) {
        homeActivity.globalViewModel.postMenuSelection(globalTabNavId, navId)
    }

    fun openMoment(mode: MomentFragment.MomentMode, momentSeq: Long, channelSeq: Long) {
        // Current playback is stopped before any moment screen opens, so two players never run at
        // once.
        playerManager.stopPlayback()
        playbackController?.let { controller ->
            safeNavigate2(
                nav = controller,
                destId = R.id.v1,
                bundle = MomentFragment.newChannelBundle(mode, momentSeq, channelSeq)
            )
        }
    }

    fun openMomentBySeq(mode: MomentFragment.MomentMode, momentSeq: Long, channelSeq: Long) {
        playerManager.stopPlayback()
        navigateWithType(
            resId = R.id.Az,
            navControllerType = NavControllerType.MAIN,
            bundle = MomentFragment.newChannelBundle(mode, momentSeq, channelSeq),
            navParams = NavParams(NavAnimationType.PUSH)
        )
    }

    fun openMomentCache(mode: MomentFragment.MomentMode, item: MomentCacheItem) {
        playerManager.stopPlayback()
        navigateWithType(
            resId = R.id.Az,
            navControllerType = NavControllerType.MAIN,
            bundle = MomentFragment.newCacheBundle(mode, item),
            navParams = NavParams(NavAnimationType.PUSH)
        )
    }

    fun openMomentUpload(uploadModelJson: String) {
        playbackController?.let { controller ->
            navigateTo(
                resId = R.id.Cz,
                navController = controller,
                bundle = MomentUploadFragment.createArguments(uploadModelJson),
                navParams = NavParams(NavAnimationType.PUSH)
            )
        }
    }

    fun <T: IVideo> openMomentVideo(mode: MomentFragment.MomentMode, video: IVideoModel<T>) {
        playerManager.stopPlayback()
        navigateWithType(
            resId = R.id.Az,
            navControllerType = NavControllerType.MAIN,
            bundle = MomentFragment.newVideoBundle(mode, video),
            navParams = NavParams(NavAnimationType.PUSH)
        )
    }

    /**
     * A value of -1 for playSeq or positionMs is passed through unchanged to
     * PlayerSource.createWithOptions.
     */
    fun playVideo(model: IVideoModel<*>, playSeq: Long = -1, positionMs: Long = -1, makeMoment :Boolean = false, isSpecialLiveRehearsal: Boolean = false) {
        showPlayerSource(
            PlayerSource.createWithOptions(model, playSeq, positionMs, makeMoment, isSpecialLiveRehearsal)
        )
    }

    fun openVideo(video: IVideoModel<*>) {
        playVideo(video)
    }

    fun playSource(source: PlayerSource<*>) {
        showPlayerSource(source)
    }
}
