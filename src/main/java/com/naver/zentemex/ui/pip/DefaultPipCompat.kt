package com.naver.zentemex.ui.pip

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Rational
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.app.RemoteActionCompat
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.videoHeight
import com.naver.zentemex.player.videoWidth
import com.naver.zentemex.ui.R
import com.naver.zentemex.scheduler.runDelayedSeconds

/**
 * Default implementation of [PipCompat].
 */
@RequiresApi(Build.VERSION_CODES.O)
open class DefaultPipCompat(
    private val activity: Activity,
    private val actionDelegate: PipCompat.ActionDelegate
) : PipCompat() {
    private var paused = false

    private var pendingResult: Pair<Int, ((Boolean) -> Unit)>? = null

    private val opsManager by lazy {
        activity.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
    }

    private val sourceRect = Rect()

    private val paramsBuilder by lazy {
        PictureInPictureParams.Builder()
    }

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "media_control" -> {
                    // A missing extra yields 0, which matches none of the action types 1 to 4
                    // built here, and it is forwarded to the delegate as is.
                    val type = intent.getIntExtra("extra_action_type", 0)
                    actionDelegate.onAction(type)
                }
            }
        }
    }

    open val defaultAspectRatio = 16F / 9F

    private fun createPipActions(player: ZenteMex): List<RemoteActionCompat> =
        mutableListOf<RemoteActionCompat>().apply {
            add(
                createRemoteAction(
                    activity,
                    R.drawable.ic_pip_audio_mode,
                    "오디오모드",
                    3
                )
            )
            when (player.state) {
                ZenteMex.State.PLAYING -> {
                    add(
                        createRemoteAction(
                            activity,
                            R.drawable.ic_pip_pause,
                            "정지",
                            2
                        )
                    )
                }
                // No play or pause button is shown while buffering, so the list holds only the
                // audio-mode and next actions.
                ZenteMex.State.BUFFERING -> {
                }
                else -> {
                    add(
                        createRemoteAction(
                            activity,
                            R.drawable.ic_pip_play,
                            "재생",
                            1
                        )
                    )
                }
            }
            add(
                createRemoteAction(
                    activity,
                    R.drawable.ic_pip_next,
                    "다음영상",
                    4
                )
            )
        }

    private fun updatePipActions() {
        val player = player ?: return

        val customActions = actionDelegate.createActions(player, activity.maxNumPictureInPictureActions)
        val actions = if (customActions.isEmpty()) {
            createPipActions(player)
        } else {
            customActions
        }.filterIndexed { index, _ -> index < activity.maxNumPictureInPictureActions }

        val paramActions = actions.map {
            it.toRemoteAction()
        }
        // Actions are only pushed while already in picture-in-picture. Before that they stay on
        // paramsBuilder for the next build.
        if (activity.isInPictureInPictureMode) {
            activity.setPictureInPictureParams(
                paramsBuilder.setActions(paramActions).build()
            )
        }
    }

    companion object {
        private const val MAX_ASPECT_PRECISION = 1000000
        private const val MIN_ASPECT_RATIO = 0.41841
        private const val MAX_ASPECT_RATIO = 2.39
    }

    /**
     * Clamp the aspect ratio with [MAX_ASPECT_PRECISION] value
     * with min and max value <-> [MIN_ASPECT_RATIO] , [MAX_ASPECT_RATIO]
     * and check value based on [Double]
     */
    private fun clampAspectRatio(rational: Rational): Rational =
        when {
            // Rational(n, 0) is NaN or infinite and 0/n is zero. None of these can be clamped, so
            // they fall back to 16:9.
            rational.isNaN || rational.isInfinite || rational.isZero ->
                Rational(16, 9)
            rational.toDouble() in MIN_ASPECT_RATIO..MAX_ASPECT_RATIO -> rational
            else -> {
                val safe = rational.toDouble()
                    .coerceAtLeast(MIN_ASPECT_RATIO)
                    .coerceAtMost(MAX_ASPECT_RATIO)
                // Out-of-range ratios are rebuilt over a denominator of 1,000,000, so 3.0 clamps
                // to 2.39 and becomes 2390000/1000000.
                Rational((safe * MAX_ASPECT_PRECISION).toInt(), MAX_ASPECT_PRECISION)
            }
        }

    override fun setOnPipModeChanged(block: ((Boolean) -> Unit)) {
        if (isInPip()) {
            block(true)
        } else {
            // The callback is parked under request code 444. It runs in updateActions once the
            // activity resumes from the settings screen.
            pendingResult = 444 to block
            activity.startActivityForResult(
                Intent(
                    Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS,
                    Uri.parse("package:${activity.packageName}")
                ),
                444
            )
        }
    }

    override fun enterPip(targetView: View?, callback: (Throwable?) -> Unit) {
        // Drops delayed refreshes left over from an earlier call, so that at most one pair of 1s
        // and 2s refreshes is pending.
        disposables.clear()
        // With a null view, or on a repeat call, sourceRect keeps its previous contents, which
        // start empty.
        targetView?.getGlobalVisibleRect(sourceRect)
        setOnPipModeChanged { isInMode ->
            if (isInMode) {
                // While paused, entering is skipped and the callback is never invoked.
                if (!paused) {
                    val isSuccess = activity.enterPictureInPictureMode(
                        paramsBuilder
                            .setSourceRectHint(sourceRect)
                            .setAspectRatio(clampAspectRatio(Rational(1000, (1000 / calculateAspectRatio(player)).toInt())))
                            .build()
                    )

                    player?.let {
                        if (it.isPrepared) {
                            updatePipActions()
                        }
                    }

                    // refresh the actions again after a short delay
                    disposables.addAll(
                        1.runDelayedSeconds() {
                            updatePipActions()
                        },
                        2.runDelayedSeconds() {
                            updatePipActions()
                        }
                    )
                    callback(if (isSuccess) null else Throwable("fail"))
                }
            } else {
                callback(Throwable("no permission"))
            }
        }
    }

    override fun close() {
        // When already in picture-in-picture, the task is sent back instead of finishing the
        // activity.
        if (canEnterPip()) {
            activity.moveTaskToBack(true)
        } else {
            activity.finish()
        }
    }

    /**
     * This reports whether the picture-in-picture app-op is allowed, not whether the window is in
     * that mode. It is false if the AppOpsManager is unavailable.
     */
    override fun isInPip(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            opsManager?.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                activity.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } else {
            opsManager?.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                activity.packageName
            ) == AppOpsManager.MODE_ALLOWED
        }

    override fun canEnterPip(): Boolean = activity.isInPictureInPictureMode

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // The pending callback is cleared only when the request code differs. A matching result
        // keeps it for updateActions to resolve.
        if (pendingResult?.first != requestCode) {
            pendingResult = null
        }
    }

    override fun updateActions() {
        paused = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(actionReceiver, IntentFilter("media_control"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(actionReceiver, IntentFilter("media_control"))
        }
        // This runs on every resume. The pending permission callback is answered with the current
        // app-op state and then consumed.
        pendingResult?.second?.invoke(isInPip())
        pendingResult = null
    }

    override fun onPause() {
        paused = true
        // Pairs with the registration in updateActions. It assumes updateActions ran since the
        // last pause.
        activity.unregisterReceiver(actionReceiver)
    }

    override fun onStateChanged(state: ZenteMex.State) {
        // Actions only matter while the window is shown, so state changes outside that mode are
        // ignored.
        if (!activity.isInPictureInPictureMode) {
            return
        }

        updatePipActions()
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        if (!activity.isInPictureInPictureMode) {
            return
        }
        activity.setPictureInPictureParams(
            paramsBuilder
                .setAspectRatio(
                    clampAspectRatio(Rational(width, height))
                )
                .build()
        )
    }

    /**
     *
     * @param player [ZenteMex]
     *
     * @return current media's aspect ratio
     */
    open fun calculateAspectRatio(player: ZenteMex?): Float {
        if (player == null) {
            return defaultAspectRatio
        }
        val retAspectRatio = player.videoWidth ?: 0
        val videoHeight = player.videoHeight ?: 0
        // The playing video's width over its height is used when both are positive. Otherwise the
        // media's video size is used, then defaultAspectRatio.
        val aspectRatio = if (retAspectRatio <= 0 || videoHeight <= 0) {
            val videoSize = player.media?.videoSize
            if (videoSize != null && videoSize.first > 0 && videoSize.second > 0) {
                // A 1920x1080 video gives 1.777.
                videoSize.first / videoSize.second.toFloat()
            } else {
                defaultAspectRatio
            }
        } else {
            retAspectRatio / videoHeight.toFloat()
        }

        return aspectRatio
    }
}
