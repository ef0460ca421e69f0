package com.naver.vapp.ui.deeplink

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.naver.vapp.shared.V
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.ui.home.HomeActivity
import java.util.Locale

/**
 * 외부에서 전달될 수 있는 Deeplink 초기 처리를 한다.
 */
class DeepLinkActivity : AppCompatActivity() {

    /**
     * 지원하는 도메인 경로 인지 확인 한다.
     *
     * @param intent The intent.
     * @return True if supported domain path.
     */
    private fun handleDeepLink(intent: Intent): Boolean {

        var handled = false

        val uri = intent.data

        if (uri == null) {
            LogManager.log(LOG_TAG, "uri is null")
            return false
        }

        LogManager.log(LOG_TAG, "${uri.host}${uri.path}")

        // The host only has to contain the service host, so subdomains such as a "dev." prefixed
        // host also match.
        if (uri.host != null && uri.host!!.contains(VLIVE_HOST)) {
            // A production build rejects development links and a dev build rejects production
            // links; both return false, so the link is then offered to another app.
            if (V.Config.isProduction && uri.host!!.contains("dev.")) {
                Toast.makeText(this@DeepLinkActivity, "개발서버용 주소는 처리하지 않습니다.", Toast.LENGTH_SHORT).show()
                return false
            } else if (V.Config.isDev() && !uri.host!!.contains("dev.")) {
                Toast.makeText(this@DeepLinkActivity, "실서비스용 주소는 처리할 수 없습니다.", Toast.LENGTH_SHORT).show()
                return false
            } else {
                val pathSegments = uri.pathSegments
                if (pathSegments != null && pathSegments.size >= 1) {
                    val subLink = pathSegments[0]
                    // Only exactly "/home" maps to the main screen; "/home/x" falls to the branch
                    // below and is not handled.
                    if (pathSegments.size == 1 && HOME_PATH.equals(subLink, ignoreCase = true)) {
                        val url = "globalv://main"
                        val deepIntent = Intent(this@DeepLinkActivity, HomeActivity::class.java).also {
                            it.data = Uri.parse(url)
                        }
                        startActivity(deepIntent)
                        finish()
                        handled = true
                    } else if (pathSegments.size >= 2) {
                        // format <host>/video/videoSeq
                        if (VIDEO_PATH.equals(subLink, ignoreCase = true)) {
                            val videoSeqPath = pathSegments[1]
                            val videoSeq = try {
                                videoSeqPath.toInt()
                            } catch (e: NumberFormatException) {
                                LogManager.logException(LOG_TAG, "Failed to parse videoSeqPath", e)
                                // A non-numeric video segment makes the whole link unhandled, not
                                // just the video part.
                                return false
                            }
                            var playlistSeq = -1
                            try {
                                // Looks for a "playlist" segment after the video number and takes
                                // the next segment as its number; a missing or non-numeric value
                                // throws, is swallowed, and leaves playlistSeq at -1.
                                if (pathSegments.size > 2) {
                                    var playlistPath: String
                                    var i = 2
                                    val len = pathSegments.size
                                    while (i < len) {
                                        playlistPath = pathSegments[i]
                                        if (PLAYLIST_PATH.equals(playlistPath, ignoreCase = true)) {
                                            playlistSeq = pathSegments[i + 1].toInt()
                                            break
                                        }
                                        i++
                                    }
                                }

                            } catch (ignore: Exception) {

                            }
                            val sb = StringBuilder()
                            sb.append("globalv://")
                                    .append(Deeplink::class.java.simpleName.lowercase(Locale.US))

                            sb.append("?videoseq=$videoSeq")

                            // Zero and negative playlist numbers are left out of the link.
                            if (playlistSeq > 0) {
                                sb.append("&playlistseq=$playlistSeq")
                            }

                            val paramBegin = uri.getQueryParameter("begin")
                            if (!paramBegin.isNullOrBlank()) {
                                // begin arrives in seconds and is passed on in milliseconds, so
                                // begin=90 becomes begin=90000.
                                val beginSec = paramBegin.toIntOrNull()
                                if (beginSec != null) {
                                    sb.append("&begin=${beginSec * 1000}")
                                }
                            }

                            val deepIntent = Intent(this@DeepLinkActivity, HomeActivity::class.java).also {
                                it.data = Uri.parse(sb.toString())
                            }
                            startActivity(deepIntent)
                            finish()
                            handled = true
                        }
                    } else {
                        LogManager.log(LOG_TAG, "pathSegments is lower then 2")
                    }
                } else {
                    LogManager.log(LOG_TAG, "pathSegments is lower then 1")
                }
            }
        }

        return handled
    }

    /**
     * 지원하지 않는 도메인은 외부로 다시 보내 처리한다.
     * 처리할 target 이 없을 경우 종료한다.
     * @param intent intent
     */
    private fun launchExternalHandler(intent: Intent) {
        val uri = intent.data
        val deepIntent = Intent(Intent.ACTION_VIEW, uri)
        var handled = false
        // The first resolved activity from another package gets the link; this app's own handlers
        // are skipped so the link never loops back here.
        val resolved = packageManager.queryIntentActivities(deepIntent,
                PackageManager.MATCH_DEFAULT_ONLY)
        if (resolved != null) {
            for (info in resolved) {
                if (info != null && info.activityInfo != null
                        && packageName != info.activityInfo.packageName) {
                    deepIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                    startActivity(deepIntent)
                    handled = true
                    break
                }
            }
        }
        if (!handled) {
            Toast.makeText(this, "Cannot handle this url", Toast.LENGTH_SHORT).show()
        }
        // The activity closes whether or not another app took the link.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!handleDeepLink(intent)) {
            launchExternalHandler(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (handleDeepLink(intent)) {
            setIntent(intent)
        } else {
            launchExternalHandler(intent)
        }
        // Always closes, even after handleDeepLink or launchExternalHandler already called finish.
        finish()
    }

    companion object {
        private const val HOME_PATH = "home"
        private const val VIDEO_PATH = "video"
        private const val CHANNELS_PATH = "channels"
        private const val PLAYLIST_PATH = "playlist"
        private val LOG_TAG = DeepLinkActivity::class.java.simpleName
        private const val VLIVE_HOST = "vapp.example"
    }
}
