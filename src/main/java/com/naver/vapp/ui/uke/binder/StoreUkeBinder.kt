package com.naver.vapp.ui.uke.binder

import android.view.View
import androidx.databinding.ObservableInt
import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.VApplication
import com.naver.vapp.base.util.Event
import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener
import com.naver.vapp.ui.globaltab.more.store.main.StoreManager
import io.reactivex.disposables.Disposable

/**
 * Store list item whose "new" badge visibility refreshes when a StoreVisit event arrives for the
 * same channel.
 */
class StoreUkeBinder() : ViewModel<CelebStoreList>() {
    private val visibility = ObservableInt(View.GONE)
    private var disposable : Disposable? = null

    constructor(store: CelebStoreList) : this() {
        model = store
    }

    fun clickStore(onStoreItemClickListener: OnStoreItemClickListener?) {
        onStoreItemClickListener?.onChannelSelected(model.channelCode)
    }

    /**
     * Any failure while asking StoreManager hides nothing new: the last visibility value is kept.
     */
    private fun updateVisibility() {
        try {
            visibility.set(
                VApplication.getManager(context.applicationContext, StoreManager::class.java)?.run {
                    if (isNew(model)) View.VISIBLE else View.GONE
                } ?: View.GONE
            )
        } catch (e: Exception) {
        }
    }

    fun getVisibility(): ObservableInt = visibility

    override fun onBind() {
        super.onBind()
        // Rebinding drops the previous subscription so one binder never holds two bus
        // subscriptions.
        disposable?.let { if (it.isDisposed.not()) it.dispose() }
        disposable =
            RxBus.forLifecycle(VApplication.getInstance())
                .filter { it is Event.StoreVisit }
                .cast(Event.StoreVisit::class.java)
                .subscribe({ storeVisit -> onStoreVisit(storeVisit) })
        // Runs after subscribing so the initial state is set even if no event arrives.
        updateVisibility()
    }

    fun onStoreVisit(event: Event.StoreVisit) {
        try {
            if (model.channelCode != event.channelCode) {
                return
            }

            updateVisibility()
        } catch (e: Exception) {
            // On failure the binder stops listening until the next onBind.
            disposable?.dispose()
            disposable = null
        }
    }

}
