package com.naver.vapp.base.push

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.vapp.R
import com.naver.vapp.base.push.message.GcmPushMessage
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.tableitem.TableArrowItem
import com.naver.vapp.base.widget.tableitem.TableToggleItem
import com.naver.vapp.databinding.FragmentTitleBarBinding
import com.naver.vapp.shared.V
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Debug screen that fires sample push payloads through the same action pipeline as real pushes,
 * one list row per payload shape.
 */
class PushTestFragment : BaseFragment(R.layout.fragment_title_bar) {
    private lateinit var binding2: FragmentTitleBarBinding
    /**
     * Lazy so the adapter is created once per fragment instance and reused across view recreation;
     * init() clears it before refilling to avoid duplicate rows.
     */
    private val adapterLazy = lazy { GroupAdapter<GroupieViewHolder>() }
    /**
     * Milliseconds; only ever 2000 or 5000, switched by the toggle row at the bottom of the list.
     */
    private var pushDelay = 2000L

    private fun handleMessage(message: GcmPushMessage) {

        // The action runs on the main looper after pushDelay, which gives time to background the
        // app before the push arrives. The delay is read when the row is tapped, so toggling later
        // does not change pushes already queued.
        Handler(Looper.getMainLooper()).postDelayed({
            PushActionFactory.create(message).execute()
        }, pushDelay)
    }

    private fun init() {
        // Pull-to-refresh is off because the list is static and has nothing to reload.
        binding2.pullToRefresh.isEnabled = false
        binding2.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding2.title.setTitle("푸시테스트")
        binding2.title.setBackBtnClickListener { popBackStackOnce() }
        binding2.recyclerView.adapter = adapter
        // Clearing is needed because onViewCreated can run again on the same instance when
        // returning from the back stack, and the adapter outlives the view.
        adapter.clear()

        adapter.add(
            TableArrowItem("새 VOD 테스트") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "alertMessage" to "아티스트 : PushTest",
                            "alertTitle" to "[VTF_Android] ▶️새 영상",
                            "imageUrl" to "http://images.example/20210611_77/1623381245256pTRpg_JPEG/f37f8b17-ca62-11eb-a1c8-bea6961cd886_10.jpg",
                            "channelCode" to "FD737",
                            "videoType" to "VOD",
                            "pushType" to "view",
                            "postIdV2" to "1-8250770"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("제목1,내용1 w/o Image") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "alertMessage" to "썸네일 테스트",
                            "alertTitle" to "[VTF_Android] \uD83D\uDCC5Schedule updated",
                            "scheduleType" to "normal",
                            "channelCode" to "FD737",
                            "pushType" to "scheduledetail",
                            "scheduleId" to "1-10187"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("제목1,내용1 w Image") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "alertMessage" to "썸네일 테스트",
                            "alertTitle" to "[VTF_Android] \uD83D\uDCC5Schedule updated",
                            "imageUrl" to "https://cdn.example/vfan/a/338167/h_h6fUd018svc1x7xik56g962u_yg75ty.jpg",
                            "scheduleType" to "normal",
                            "channelCode" to "FD737",
                            "pushType" to "scheduledetail",
                            "scheduleId" to "1-10187"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("제목2,내용1 w/o Image") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "alertMessage" to "썸네일 테스트",
                            "alertTitle" to "[VTF_Android] \uD83D\uDCC5Schedule updated [VTF_Android] \uD83D\uDCC5Schedule updated",
                            "scheduleType" to "normal",
                            "channelCode" to "FD737",
                            "pushType" to "scheduledetail",
                            "scheduleId" to "1-10187"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("제목2,내용1 w Image") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "alertMessage" to "썸네일 테스트",
                            "alertTitle" to "[VTF_Android] \uD83D\uDCC5Schedule updated [VTF_Android] \uD83D\uDCC5Schedule updated",
                            "imageUrl" to "https://cdn.example/vfan/a/338167/h_h6fUd018svc1x7xik56g962u_yg75ty.jpg",
                            "scheduleType" to "normal",
                            "channelCode" to "FD737",
                            "pushType" to "scheduledetail",
                            "scheduleId" to "1-10187"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("제목2,내용2 w Image") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "alertMessage" to "썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트",
                            "alertTitle" to "[VTF_Android] \uD83D\uDCC5Schedule updated [VTF_Android] \uD83D\uDCC5Schedule updated",
                            "imageUrl" to "https://cdn.example/vfan/a/338167/h_h6fUd018svc1x7xik56g962u_yg75ty.jpg",
                            "scheduleType" to "normal",
                            "channelCode" to "FD737",
                            "pushType" to "scheduledetail",
                            "scheduleId" to "1-10187"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("제목2,내용2 w/o Image") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "alertMessage" to "썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트 썸네일 테스트",
                            "alertTitle" to "[VTF_Android] \uD83D\uDCC5Schedule updated [VTF_Android] \uD83D\uDCC5Schedule updated",
                            "scheduleType" to "normal",
                            "channelCode" to "FD737",
                            "pushType" to "scheduledetail",
                            "scheduleId" to "1-10187"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("scheduleDetail - image normal") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "alertMessage" to "썸네일 테스트",
                            "alertTitle" to "[VTF_Android] \uD83D\uDCC5Schedule updated",
                            "scheduleType" to "normal",
                            "imageUrl" to "https://cdn.example/vfan/a/338167/h_h6fUd018svc1x7xik56g962u_yg75ty.jpg",
                            "channelCode" to "FD737",
                            "pushType" to "scheduledetail",
                            "scheduleId" to "1-10187"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("scheduleDetail - birthday") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "alertMessage" to "12월 15일은 하린의 생일입니다. 12월 15일은 하린의 생일입니다. 12월 15일은 하린의 생일입니다.",
                            "alertTitle" to "[VTF_Android] \uD83D\uDCC5Birthday",
                            "scheduleType" to "birthday",
                            "imageUrl" to "https://cdn.example/vfan/a/338167/h_h6fUd018svc1x7xik56g962u_yg75ty.jpg",
                            "channelCode" to "FD737",
                            "pushType" to "scheduledetail",
                            "scheduleId" to "1-10187"
                        )
                    )
                )
            }
        )

        // The next three rows send an explicitly empty title or body, which bypasses the fallbacks
        // in createPushMessage.
        adapter.add(
            TableArrowItem("타이틀 없음") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "specialmsg",
                            "messageId" to "1",
                            "alertTitle" to ""
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("메시지 없음") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "specialmsg",
                            "messageId" to "1",
                            "alertMessage" to ""
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("타이틀 없고 이미지o") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "specialmsg",
                            "messageId" to "1",
                            "imageUrl" to "https://cdn.example/vfan/a/338167/h_h6fUd018svc1x7xik56g962u_yg75ty.jpg",
                            "alertTitle" to ""
                        )
                    )
                )
            }
        )

        // No title or body given here, so both are filled by the fallbacks.
        adapter.add(
            TableArrowItem("스페셜 메시지") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "specialmsg",
                            "messageId" to "1"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("멤버쉽연장 30일") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "chplusdetail",
                            "fanshipBundleSeq" to "1596",
                            "timeStamp" to "10"
                        )
                    )
                )
            }
        )

        // Same payload as the row above plus silent = true, to compare silent and visible handling
        // of one push type.
        adapter.add(
            TableArrowItem("silent 멤버쉽연장 7일") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "chplusdetail",
                            "fanshipBundleSeq" to "1596",
                            "timeStamp" to "10",
                            "silent" to true
                        )
                    )
                )
            }
        )

        // LIVE and VOD use the same view pushType; only videoType differs.
        adapter.add(
            TableArrowItem("live?postId=1-8221275") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "view",
                            "postIdV2" to "1-8221275",
                            "videoType" to "LIVE"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("view?postId=1-8221275") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "view",
                            "postIdV2" to "1-8221275",
                            "timeStamp" to "10"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("vTalk?channelCode=C107C5") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "vtalk",
                            "channelCode" to "C107C5",
                            "objectId" to "ch_995"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("web?url=https://m.video.example/help") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "web",
                            "url" to "https://m.video.example/help"
                        )
                    )
                )
            }
        )

        // pushType casing differs from the lowercase "scheduledetail" rows above; both spellings
        // are sent on purpose from this screen.
        adapter.add(
            TableArrowItem("scheduleDetail?channelCode=CAA691&scheduleId=1-1111") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "scheduleDetail",
                            "channelCode" to "CAA691",
                            "scheduleId" to "1-1111",
                            "imageUrl" to "https://cdn.example/v/20201014_126/16026691660110yO3v_JPEG/upload_Highlight1X1.jpg"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("schedule?channelCode=C107C5") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "schedule",
                            "channelCode" to "C107C5"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("newPost?postId=1-8221280") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "newPost",
                            "postIdV2" to "1-8221280",
                            "imageUrl" to "http://images.example/20210507_139/1620364071375jcbxc_JPEG/e63e5d37-aef1-11eb-955b-7268949d1055_01.jpg"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("newComment?postId=0-8221295&commentId=0-40055") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "newComment",
                            "postIdV2" to "0-8221295",
                            "commentIdV2" to "0-40055"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("myMembership?channelCode=C107C5") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "myMembership",
                            "channelCode" to "C107C5"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("myEventDetail?channelCode=C107C5&fanshipBundleSeq=1&membershipName=가나다라") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "myEventDetail",
                            "channelCode" to "C107C5",
                            "fanshipBundleSeq" to "1",
                            "membershipName" to "가나다라"
                        )
                    )
                )
            }
        )

        // The label mentions fanshipBundleSeq and membershipName, but the payload sends only
        // pushType and channelCode.
        adapter.add(
            TableArrowItem("levelChanged?channelCode=C107C5&fanshipBundleSeq=1&membershipName=가나다라") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "levelChanged",
                            "channelCode" to "C107C5"
                        )
                    )
                )
            }
        )

        adapter.add(
            TableArrowItem("bridge?scheme=globalv://web?url=video.example") {
                handleMessage(
                    createPushMessage(
                        bundleOf(
                            "pushType" to "bridge",
                            "scheme" to "globalv://web?url=video.example"
                        )
                    )
                )
            }
        )

        // Starts unchecked to match the 2000 ms initial value of pushDelay; if the default
        // changes, change both.
        adapter.add(TableToggleItem("5초 후 표시", "기본은 2초 후 표시", false, { checked ->
            when {
                // Unchecking restores the default rather than the previous value.
                checked -> pushDelay = 5000L
                else -> pushDelay = 2000L
            }
        }))
    }

    /**
     * Fills in a fallback alertMessage and alertTitle when missing, so every test push can be shown.
     */
    private fun createPushMessage(bundle: Bundle): GcmPushMessage {
        // Checks with get() rather than containsKey, so a key set to null also gets the fallback,
        // but an empty string does not; the "타이틀 없음" and "메시지 없음" rows depend on that to exercise
        // blank title or body.
        if (bundle.get("alertMessage") == null) {
            // The fallback body lists the bundle's keys at this point, before alertTitle, dev or
            // silent are added. For the "스페셜 메시지" row it reads "bundles:pushType, messageId"
            // (order follows the bundle's key set).
            bundle.putString("alertMessage", "bundles:" + bundle.keySet().joinToString())
        }
        if (bundle.get("alertTitle") == null) {
            // getString returns null when pushType is absent, which would produce "title:type =
            // null"; every row here sets pushType, so the title always names the type, e.g.
            // "title:type = specialmsg".
            bundle.putString("alertTitle", "title:type = " + bundle.getString("pushType"))
        }
        // The "dev" flag is added only on debug or dev builds, so the same test rows behave like
        // production payloads on other builds.
        if (V.Build.isDebug || V.Build.isDev) {
            bundle.putString("dev", "true")
        }
        // Writes silent back as an explicit Boolean, false when absent, so the silent key is
        // always present in the message.
        bundle.putBoolean("silent", bundle.getBoolean("silent", false))

        // The bundle passed in is modified in place; each row builds a fresh bundleOf on every
        // click, so fallbacks never leak between taps.
        return GcmPushMessage(bundle, "token_is_temp")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before init(), which reads binding2 immediately; the cast holds because
        // the layout passed to BaseFragment is fragment_title_bar.
        binding2 = dataBinding as FragmentTitleBarBinding
        init()
    }

    private val adapter get() = adapterLazy.value
}
