package tv.vlive.ui.v2Playback

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.videoadvertise.AdDisplayContainer
import com.naver.zentemex.videoadvertise.NonLinearAdContainer

/**
 * Hosts the player's ad views: a non-linear ad container pinned top-end and a full-size frame
 * beneath it.
 */
class AdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), UiEventListener {
    private var player: ZenteMex? = null
    private val adContainer = NonLinearAdContainer(context)
    private val adFrame = FrameLayout(context)

    init {
        // Added first, so the later full-size frame is drawn above it.
        addView(adContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        addView(adFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL))
    }

    fun clearAdContainer() {
        // Without an attached player there is no container to detach.
        if (!isPlayerAttached) return
        // A null container detaches the player's ads from this layout.
        player?.adDisplayContainer = null
    }

    val isPlayerAttached: Boolean
        get() = player != null

    fun attachPlayer(player: ZenteMex) {
        // Stored before registering so isPlayerAttached is true once ads are wired up.
        this.player = player
        player.adDisplayContainer = AdDisplayContainer(adFrame, adContainer)
    }
}
