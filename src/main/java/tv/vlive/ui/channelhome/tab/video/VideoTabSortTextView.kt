package tv.vlive.ui.channelhome.tab.video

import android.content.Context
import android.util.AttributeSet
import com.naver.vapp.R
import com.naver.vapp.ui.widget.AlphaPressedTextView

class VideoTabSortTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AlphaPressedTextView(context, attrs, defStyleAttr) {

    var percent: Float = 0.0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VideoTabSortTextView)
        // Index 0 is the styleable's first attribute; without it percent stays 0, giving a zero
        // width when widths are adjusted.
        percent = a.getFloat(0, 0.0f)
    }
}
