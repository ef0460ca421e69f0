package com.naver.vapp.base.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.os.bundleOf
import com.naver.vapp.R
import com.naver.vapp.base.widget.VProgressDialog
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelHomeChatFragmentArgs
import com.naver.vapp.ui.channeltab.fanshipplus.detail.MyFanshipDetailParam
import com.naver.vapp.ui.channeltab.fanshipplus.detail.PageType
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailFragmentArgs
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListFragmentArgs
import com.naver.vapp.ui.globaltab.more.store.main.StoreTabType
import com.naver.vapp.ui.home.FeedLazyRequest
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.moment.MomentFragment
import com.naver.vapp.ui.post.FromSource
import io.reactivex.functions.Consumer

/**
 * 로컬 푸시, 웹페이지 등 Scheme을 이용하여 FAN 내 페이지 이동 시
 * Navigation 과정에서 별도 비즈니스 로직이 필요한 경우
 */

object NavigatorForScheme {

    val className: String = NavigatorForScheme::class.simpleName.toString()
    val logger: Logger by lazy { Logger.forTag(className) }

    fun openMessage(homeActivity: HomeActivity, messageId: Long, channelCode: String) {
        homeActivity.navigator.openSpecialMessage(
            messageId = messageId,
            channelCode = channelCode
        )
    }

    fun openChannel(navigator: Navigator, channelCode: String) {
        navigator.openChannel(channelCode)
    }

    fun openChannelWithName(navigator: Navigator, channelCode: String, channelName: String?) {
        navigator.openChannelNamed(channelCode, channelName)
    }

    fun openChannelHome(navigator: Navigator, channelCode: String) {
        /** Channel Home 리다이렉트 */
        navigator.openChannelPage(channelCode)
    }

    fun openChannelMember(navigator: Navigator, channelCode: String, targetMemberId: String? = null) {
        /** 채널 멤버십 리다이렉트 */
        navigator.openMemberInChannel(channelCode, targetMemberId)
    }

    fun openChannelBoard(navigator: Navigator, channelCode: String, tab: String? = null, boardId: String? = null) {
        /** 채널 보드 리다이렉트 */
        navigator.openChannelTabSingleTop(channelCode, "", boardId, true)
    }

    fun openChannelChat(navigator: Navigator, objectId: String, channelCode: String, celebChatOnly: Boolean = false) {
        /** 채널 채팅 리다이렉트 */
        navigator.mainController?.safeNavigate(
            resId = R.id.na,
            args = ChannelHomeChatFragmentArgs(
                chatInfo = null,
                objectId = objectId,
                channelCode = channelCode,
                celebChatOnly = celebChatOnly
            ).toBundle(),
            navOptions = createSlideUpOptions()
        )
    }

    fun openFanshipEvent(navigator: Navigator, channelCode: String) {
        navigator.openMyFanshipDetail(
            MyFanshipDetailParam(
                channelCode = channelCode, pageType = PageType.EVENT
            )
        )
    }

    fun openPack(navigator: Navigator, packSeq: Int) {
        /** 팩 탭 */
        navigator.openPack(packSeq)
    }

    /**
     * packCode 로 팩 탭 이동
     */
    fun openPackByCode(navigator: Navigator, packCode: String) {
        /** 팩 탭 */
        navigator.openPack(packCode = packCode)
    }

    fun openProduct(navigator: Navigator, productId: String, packageId: String?) {
        /** 상품 탭 */
        navigator.openProductTicket(productId, packageId)
    }

    fun openTag(navigator: Navigator, tagSeq: Int) {
        /** 태그 탭 */
        navigator.navigateWithType(R.id.tT, NavControllerType.MAIN, bundle = bundleOf("tagModel" to TagModel(tagSeq = tagSeq)))
    }

    fun openStick(navigator: Navigator, stickSeq: Int) {
        /** 스티커 이동 */
        navigator.openStickTop(stickSeq)
    }

    /**
     * Opens the coin screen, as the More tab does.
     */
    fun openCoin(navigator: Navigator) {
        navigator.navigateWithType(R.id.myCoinFragment, NavControllerType.GLOBAL_TAB)
    }

    fun openStoreTab(navigator: Navigator, tab: String? = null) {
        /** 스토어 탭 */
        val storeTabType = if (tab.isNullOrEmpty()) null else StoreTabType.fromString(tab)
        navigator.openStore(storeTabType)
    }

    fun openTab(navigator: Navigator, tab: String? = null) {
        navigator.mainController?.safeNavigate(
            resId = R.id.hC,
            args = null,
            navOptions = createSlideUpOptions()
        )
    }

    fun openGlobalTab(navigator: Navigator) {
        navigator.navigateWithType(R.id.ua, NavControllerType.GLOBAL_TAB)
    }

    fun openSchedule(homeActivity: HomeActivity, scheduleId: String, channelCode: String? = null) {
        /** 스케줄 상세 화면 이동 */
        homeActivity.navigator.mainController?.safeNavigate(
            resId = R.id.eD,
            args = ScheduleDetailFragmentArgs(
                channelCode = channelCode,
                scheduleId = scheduleId,
                targetCommentId = null
            ).toBundle(),
            navOptions = createSlideUpOptions()
        )
    }

    fun openScheduleList(navigator: Navigator, channelCode: String) {
        navigator.mainController?.safeNavigate(
            resId = R.id.dD,
            args = ScheduleListFragmentArgs(channelCode, "").toBundle(),
            navOptions = createSlideUpOptions()
        )
    }

    fun openPostComment(
        navigator: Navigator,
        postId: String,
        commentId: String,
        parentCommentId: String? = null,
        contentType: ContentType? = null,
        likeComment: Boolean = false
    ) {
        /** Post Comment 화면 재 진입 */
        navigator.openComments(
            postId = postId,
            isOfficialVideo = contentType == ContentType.VIDEO,
            commentId = commentId,
            parentCommentId = parentCommentId
        )
    }

    /**
     * postId 로 조회한 영상 재생
     */
    fun playBack(
        homeActivity: HomeActivity,
        lazyRequest: FeedLazyRequest,
        postId: String,
        startTimeSec: Long?,
    ) {
        // A missing or non-positive start time becomes -1, meaning no start point; otherwise
        // seconds become milliseconds, e.g. 90 gives 90000.
        val startPointMillis = if (startTimeSec != null && startTimeSec > 0) startTimeSec * 1000 else -1L

        /** 진행 바 표시 */
        val progressDialog = VProgressDialog(homeActivity)
        // The dialog is dismissed first in both the success and error callbacks, so every exit
        // path from the request closes it.
        progressDialog.show()

        /** postId Detail Rest Api 호출 */
        ApiManager.from(homeActivity.applicationContext).fanshipApi.getPost(postId, "postId,author,authorId,officialVideo")
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                Consumer<Post> { post ->
                    progressDialog.dismiss()
                    homeActivity.navigator.playVideo(post.toVideo(), -1L, startPointMillis)
                },
                Consumer<Throwable> { throwable ->
                    progressDialog.dismiss()

                    logger.warn("getPost error", throwable)

                    if (throwable is FanshipApiException) {
                        // An API error can still carry the official video in its payload, so
                        // playback is attempted from that before falling back to an error toast.
                        val officialVideo = throwable.getData("officialVideo", OfficialVideo::class.java)
                        // A videoSeq of zero or less is treated as no playable video, so the toast
                        // and feed refresh run instead.
                        if (officialVideo != null && officialVideo.videoSeq > 0) {
                            homeActivity.navigator.playVideo(officialVideo.toVideo(postId), -1L, startPointMillis)
                        } else {
                            // 오류 메시지 표시 후 피드 갱신
                            ToastUtil.showShortTextToast(
                                homeActivity.applicationContext,
                                throwable.message ?: V.self().getString(R.string.rh),
                            )
                            // 피드 리스트 갱신
                            lazyRequest.triggerFeedNow()
                        }
                    } else {
                        // 피드 리스트 갱신
                        lazyRequest.triggerFeedNow()
                        // Non-API failures show the generic string resource, while API failures
                        // prefer the server message and fall back to that same string.
                        ToastUtil.showShortResourceToast(homeActivity.applicationContext, R.string.rh)
                    }
                }
            )
    }

    /**
     * videoSeq 로 조회한 영상 재생
     */
    fun playBackByVideoSeq(homeActivity: HomeActivity?, videoSeq: Long) {
        // The activity is needed for the dialog, the API context and navigation, so without one
        // the request is skipped and only a warning is logged.
        if (homeActivity == null) {
            logger.warn("playbackByVideoSeq - activity is null", Throwable())
            return
        }
        val progressDialog = VProgressDialog(homeActivity)
        progressDialog.show()
        ApiManager.from(homeActivity).fanshipApi.getPostByVideoSeq(videoSeq, fields = "postId,author,authorId,officialVideo")
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                Consumer<Post> { post ->
                    progressDialog.dismiss()
                    homeActivity.navigator.playVideo(post.toVideo())
                },
                Consumer<Throwable> { throwable ->
                    progressDialog.dismiss()

                    logger.warn("getPost error", throwable)

                    if (throwable is FanshipApiException) {
                        val officialVideo = throwable.getData("officialVideo", OfficialVideo::class.java)
                        val postId = throwable.getData("postId", String::class.java)
                        // Unlike playBack, no postId is passed in here, so the error payload must
                        // also supply one before the video can be built.
                        if (officialVideo != null && officialVideo.videoSeq > 0 && postId != null) {
                            homeActivity.navigator.playVideo(officialVideo.toVideo(postId))
                            return@Consumer
                        }
                    }
                    // Reached when the error is not a FanshipApiException or its payload lacks a
                    // usable video or postId.
                    ToastUtil.showShortResourceToast(V.self(), R.string.rh)
                }
            )
    }

    fun openPostDetail(homeActivity: HomeActivity, postId: String) {
        // 영상이 있는 포스트면 비디오 재생, 아니면 피드 상세 화면 이동
        /** 상세 화면 진입 */
        val progressDialog = VProgressDialog(homeActivity)
        progressDialog.show()
        /** postId Detail Rest Api 호출 */
        ApiManager.from(homeActivity).fanshipApi.getPost(postId, "postId,author,authorId,officialVideo")
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe(
                Consumer<Post> { post ->
                    progressDialog.dismiss()
                    // A post with an official video plays directly; any other post opens the post
                    // screen as a push entry.
                    if (post.officialVideo != null) {
                        homeActivity.navigator.playVideo(post.toVideo())
                    } else {
                        homeActivity.navigator.openPost(postId = postId, isPush = true, fromSource = FromSource.PUSH)
                    }
                },
                Consumer<Throwable> { throwable ->
                    progressDialog.dismiss()
                    // Every failure path still opens something: the video from the error payload
                    // if it has a positive videoSeq, otherwise the post screen.
                    if (throwable is FanshipApiException) {
                        val officialVideo = throwable.getData("officialVideo", OfficialVideo::class.java)
                        if (officialVideo != null && officialVideo.videoSeq > 0) {
                            homeActivity.navigator.playVideo(officialVideo.toVideo(postId))
                        } else {
                            homeActivity.navigator.openPost(postId = postId, isPush = true, fromSource = FromSource.PUSH)
                        }
                    } else {
                        homeActivity.navigator.openPost(postId = postId, isPush = true, fromSource = FromSource.PUSH)
                    }
                }
            )
    }

    fun openRehearsal(homeActivity: HomeActivity, videoSeq: Long) {
        /** videoSeq 로 리허설 영상 오픈 */
        homeActivity.navigator.openSpecialLive(videoSeq, isSpotLiveRehearsal = true)
        logger.debug("rehearsal - seq:$videoSeq")
    }

    fun isSchemeUrl(url: String): Boolean {
        // An empty url is rejected before parsing, and a parse exception also yields false rather
        // than propagating.
        if (url.isEmpty()) return false
        // 도메인으로 검사 한다
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return false
        }

        val hostName = uri.host
        // Only vlive.tv hosts that match the build's dev or production setting qualify.
        if (isVliveHost(hostName).not()) {
            return false
        }

        // At least two path segments are required, because openScheme reads the first as the route
        // type and the second as its value.
        if (uri.pathSegments.size < 2) {
            return false
        }

        return true
    }

    fun openScheme(homeActivity: HomeActivity, url: String): Boolean {
        // Rejected urls return false so the caller can handle the url another way.
        if (isSchemeUrl(url).not()) {
            return false
        }

        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return false
        }

        var ret = false

        val schemeDetail = uri.pathSegments[0]
        val schemeValue = uri.pathSegments[1]

        when (schemeDetail) {
            "video" -> {
                // A non-numeric segment is not a video seq, so the url is left unhandled.
                val videoSeq = schemeValue.toLongOrNull()
                if (videoSeq != null) {
                    playBackByVideoSeq(homeActivity, videoSeq)
                    ret = true
                }
            }
            "post" -> {
                openPostDetail(homeActivity, schemeValue)
                ret = true
            }
            "schedule" -> {
                openSchedule(homeActivity, schemeValue)
                ret = true
            }
        }

        // Stays false for any first path segment other than video, post or schedule, even though
        // isSchemeUrl accepted the url.
        return ret
    }

    /**
     * URL 을 확인해서 VLIVE 도메인 체크
     */
    private fun isVliveHost(hostName: String?): Boolean {
        if (hostName.isNullOrEmpty()) {
            return false
        }

        // VLIVE 여부
        if (hostName.contains("vlive.tv", true).not()) {
            return false
        }

        // Dev builds accept only hosts containing "dev." and production builds reject them; if
        // neither flag is set, both kinds pass.
        if (V.Config.isDev()) {
            // .dev 여부
            if (hostName.contains("dev.", true).not()) {
                return false
            }
        }
        if (V.Config.isProduction()) {
            // .dev 비 포함 여부
            if (hostName.contains("dev.", true)) {
                return false
            }
        }
        return true
    }

    fun openUrl(homeActivity: HomeActivity, url: String, extern: Boolean = false) {
        // Action 종류는 2가지가 있습니다.
        // 1. APP 내에서의 Webview를 띄운다, extra param = false or empty
        if (extern.not()) {
            homeActivity.navigator.openWebView(url)
        } else {
            // 2. APP 외에서의 Web Browser를 띄우거나, 앱을 실행한다. extra param = “extern”
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)

            val appinfo =
                homeActivity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // When a handler resolves, the intent is pinned to the first match's package; if none
            // resolves, the intent stays implicit and a failed start is logged.
            if (appinfo != null && appinfo.isNotEmpty()) {
                val host = appinfo[0].resolvePackageName
                intent.setPackage(host)
            }

            try {
                homeActivity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                logger.warn("openUrl - no activity for url", e)
            }
        }
    }

    fun openUrlWithTitle(homeActivity: HomeActivity, url: String, title: String) {
        /** 제목과 함께 APP 내 Webview 로 이동 */
        homeActivity.navigator.openWebView(url, title, true)
    }

    fun openHomeTab(homeActivity: HomeActivity) {
        /** 홈 화면 최상단 탭으로 이동 */
        homeActivity.navigator.popToFragmentTop()
        homeActivity.navigator.navigateHomeTab(homeActivity = homeActivity, globalTabNavId = R.id.WC, navId = R.id.R5)
    }

    fun openHomeSection(homeActivity: HomeActivity) {

        /** 홈 화면 Section 영역으로 이동 */
        homeActivity.navigator.navigateHomeTab(homeActivity = homeActivity, globalTabNavId = R.id.WC, navId = R.id.Nm)
    }

    fun openMomentBySeq(navigator: Navigator, momentSeq: Long, channelSeq: Long) {
        /** moment 화면으로 이동 */
        navigator.openMomentBySeq(MomentFragment.MomentMode.SCHEME, momentSeq, channelSeq)
    }

    fun popToRoot(navigator: Navigator) {
        navigator.popToFragmentTop()
    }

    fun goBack(navigator: Navigator) {
        /** Back Up */
        navigator.popToFragmentTop()
    }

    fun openBundle(navigator: Navigator, bundleSeq: Long) {
        /** 번들 상세 화면 진입 */
        navigator.openBundle(bundleSeq)
    }

    fun openMainTab(navigator: Navigator, tab: Int? = null) {
        /** FAN 메인 탭 */
        navigator.openHome()
    }
}
