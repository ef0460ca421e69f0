package tv.vlive.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.naver.vapp.R

class RefreshView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : PullToRefreshLayout.RefreshViewLayout(context, attrs, defStyle) {
    private val progressLayout: View
    private val readyImageView: View
    private val progressBar: LottieAnimationView

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_refresh, this, true)
        progressLayout = findViewById(R.id.progress_layout)
        readyImageView = findViewById(R.id.ready_image_view)
        progressBar = findViewById(R.id.progress_bar)

        // The background colour is fixed here regardless of any XML background.
        setBackgroundColor(Color.parseColor("#54f7ff"))
    }

    override fun setRefresh(refresh: Boolean) {
        // The progress layout and the ready image are always shown exclusively, one VISIBLE and
        // the other GONE.
        progressLayout.visibility = if (refresh) View.VISIBLE else View.GONE
        readyImageView.visibility = if (refresh) View.GONE else View.VISIBLE
        when {
            // The Lottie animation runs only while refreshing and is stopped otherwise.
            refresh -> progressBar.playAnimation()
            else -> progressBar.cancelAnimation()
        }
    }
}
