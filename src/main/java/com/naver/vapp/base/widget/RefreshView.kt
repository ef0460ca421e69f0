package com.naver.vapp.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.naver.vapp.R

/**
 * Pull-to-refresh header that shows the Lottie progress while refreshing and the ready image
 * otherwise.
 */
class RefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PullToRefreshLayout.RefreshViewLayout(context, attrs, defStyle) {
    private val progressBar: LottieAnimationView
    private val progressLayout: View
    private val readyImageView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.Bj, this, true)
        progressLayout = findViewById(R.id.DK)
        readyImageView = findViewById(R.id.hL)
        progressBar = findViewById(R.id.zK)
        setBackgroundColor(Color.parseColor("#54f7ff"))
    }

    override fun setRefresh(refresh: Boolean) {
        // The two views are always in opposite visibility states.
        progressLayout.visibility = if (refresh) VISIBLE else GONE
        readyImageView.visibility = if (refresh) GONE else VISIBLE
        // The animation runs only while the view is in the refreshing state.
        if (refresh) progressBar.playAnimation() else progressBar.cancelAnimation()
    }
}
