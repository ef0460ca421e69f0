package com.naver.vapp.base.uke.viewmodel

import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.R
import com.naver.vapp.model.store.main.Fanship
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.ui.moment.ChannelManager
import io.reactivex.disposables.Disposable

class FanshipUkeBinder : UkeViewModel<Fanship>() {

    var titleField = ObservableField<String>()
    var buttonColor = ObservableInt()
    var disposable: Disposable? = null

    fun getSubscribeVisibility(): Int {
        // Hides the subscribe button when the logged-in user already has this channel.
        return if (LoginManager.hasChannel(model()!!.channelSeq)) View.GONE else View.VISIBLE
    }

    fun onAttach2() {
    }

    override fun onBind() {
        // Shows the model's stored state at once, before the async subscription check answers.
        onFollow(model()!!.subscribed)

        // Disposes the previous subscription so a recycled binder stops updating for its old
        // model.
        disposable?.dispose()
        disposable = ChannelManager.from(context()).isSubscribed(model().channelSeq).subscribe(::onFollow)
    }

    fun getTitle(): String {
        return model()!!.name
    }

    fun getProfileImg(): String {
        return model()!!.profileImg
    }

    fun onRecycle() {
    }

    private fun onFollow(isSubscribed: Boolean) {
        // Writes the latest state back into the model so a later rebind starts from it.
        model()!!.subscribed = isSubscribed
        val title = if (isSubscribed) context().getString(R.string.subscribed_btn) else context().getString(R.string.subscribe)
        title.toUpperCase().apply {
            this@FanshipUkeBinder.titleField.set(this)
        }
        // The subscribed colour has alpha 0x66, so it is drawn partly transparent.
        val buttonColor = if (isSubscribed) "#66464657" else "#ff0070"
        this@FanshipUkeBinder.buttonColor.set(Color.parseColor(buttonColor))
    }

    override fun onDetach() {
        disposable?.dispose()
    }
}
