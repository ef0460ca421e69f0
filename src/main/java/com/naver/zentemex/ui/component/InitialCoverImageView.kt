package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.naver.zentemex.ui.Null
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.extensions.fadeVisibility
import com.naver.zentemex.ui.listener.UiEventListener
import java.lang.ref.WeakReference

open class InitialCoverImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener {
    private var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        // subscriptions
        uiContext.run {
            this@InitialCoverImageView.uiContext = uiContext
            // clear the cover once the player is prepared but content is not playing
            this.playerState.subscribe {
                // Clears the cover only when prepared content is not playing; a null player fails
                // both checks and keeps the cover.
                if (this.player?.isPrepared == true && this.player?.isContentPlaying == false) {
                    uiContext.coverDrawable.value = WeakReference(Null.drawable)
                }
            }

            coverDrawable.subscribe {
                // Fades in only when going from no image to an image, so replacing one cover with
                // another skips the animation.
                if (drawable == null && it.get() != null) {
                    this@InitialCoverImageView.fadeVisibility(View.VISIBLE, 150)
                }
                setImageDrawable(it.get())
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // Resets the shared cover on detach so a stale drawable is not shown by the next view that
        // attaches.
        uiContext.coverDrawable.value = WeakReference(Null.drawable)
        this.uiContext = null
    }
}
