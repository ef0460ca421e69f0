package com.naver.vapp.ui.channeltab.channelhome.chat.etc

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.naver.vapp.R
import com.naver.vapp.base.theme.FanshipColor

/**
 * Chat header bar. It inflates its own layout into this LinearLayout and restyles itself for
 * either the channel-plus theme or the regular one.
 */
class ChatTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var totalLayout: ViewGroup
    private lateinit var chatTitleLayout: ConstraintLayout
    private lateinit var chatTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var channelButton: ImageView
    private lateinit var closeButton: ImageView

    private lateinit var barrier: View
    private lateinit var dot: View

    private var title: String? = null

    init {
        initView(context)
    }

    /**
     * Binds every lateinit view during construction, so the public setters can be called as soon
     * as the view exists.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.le, this)
        totalLayout = findViewById<LinearLayout>(R.id.vb)
        barrier = findViewById(R.id.q5)
        chatTitleLayout = findViewById(R.id.ub)
        chatTextView = findViewById(R.id.mb)
        titleTextView = findViewById(R.id.OW)
        channelButton = findViewById(R.id.Oa)
        closeButton = findViewById(R.id.pc)
        dot = findViewById(R.id.Kh)

        channelButton.setOnClickListener {
            findNavController()
        }
    }

    /**
     * Switches every coloured part between the two themes. chatTitleLayout and totalLayout get the
     * same background colour, so a change to one should also be made to the other.
     */
    fun setChannelPlus(isChannelPlus: Boolean) {
        chatTitleLayout.setBackgroundColor(FanshipColor.bgColor1(context, isChannelPlus))
        chatTextView.setTextColor(FanshipColor.textColor2(context, isChannelPlus))

        dot.setBackgroundResource(if (isChannelPlus) R.drawable.tb else R.drawable.sb)
        titleTextView.setTextColor(FanshipColor.textColor1(context, isChannelPlus))
        channelButton.setImageResource(if (isChannelPlus) R.drawable.I7 else R.drawable.H7)
        closeButton.setImageResource(if (isChannelPlus) R.drawable.wu else R.drawable.R8)
        barrier.background = if (isChannelPlus) AppCompatResources.getDrawable(context, R.color.Fl) else AppCompatResources.getDrawable(context, R.color.Z9)
        totalLayout.setBackgroundColor(FanshipColor.bgColor1(context, isChannelPlus))
    }

    fun setCloseButtonClickListener(onClickListener: OnClickListener) {
        closeButton.setOnClickListener(onClickListener)
    }

    /**
     * Replaces the listener set in initView and also makes the button visible, because it is only
     * shown once a handler exists.
     */
    fun setNavigationButtonVisible(onClickListener: OnClickListener) {
        channelButton.visibility = VISIBLE
        channelButton.setOnClickListener(onClickListener)
    }

    /**
     * After this call the stored title is never null, since null becomes "". The text view gets
     * the argument exactly as passed.
     */
    fun setTitle(title: String?) {
        this.title = title ?: ""
        titleTextView.text = title
    }
}
