package com.naver.vapp.ui.globaltab.more.setting.push

import android.content.Context
import android.content.DialogInterface
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.tableitem.TableArrowItem
import com.naver.vapp.base.widget.tableitem.TableButtonItem
import com.naver.vapp.base.widget.tableitem.TableEmptyHeaderItem
import com.naver.vapp.base.widget.tableitem.TableEmptyItem
import com.naver.vapp.base.widget.tableitem.TableToggleItem
import com.naver.vapp.model.AdTermsAgreementStatus
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.manager.PushManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.DeviceInfoUtil
import com.naver.vapp.shared.util.InfoUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.shared.util.VersionUtil
import com.xwray.groupie.viewbinding.BindableItem
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import org.json.JSONObject
import java.util.Locale

class PushSettingViewModel @ViewModelInject constructor(
    @ApplicationContext private val context: Context,
    private val navigator: Navigator
) : DisposableViewModel() {

    companion object {
        private const val toggleTag = "2131888390"
    }

    private val LOG by lazy { Logger.forTag("Push") }
    val items = MutableLiveData<List<BindableItem<*>>>()
    val settingChangedEvent = SingleLiveEvent<Unit>()
    val receiveNotiChangedEvent = SingleLiveEvent<Boolean>()
    val androidSettingsEvent = SingleLiveEvent<Unit>()
    val tokenUpdateEvent = SingleLiveEvent<Unit>()
    val messageEvent = SingleLiveEvent<Int>()
    val resetting = MutableLiveData(false)
    val adTermsEvent = SingleLiveEvent<Boolean>()
    val adTermsErrorEvent = SingleLiveEvent<Unit>()
    var pushLogWhiteList: List<String>? = null
    var resetPending = false

    private fun requestItemsImpl() {
        val items = mutableListOf<BindableItem<*>>()

        items.add(TableEmptyHeaderItem())
        // Before Oreo there are no notification channels, so the app offers its own master push
        // toggle; from Oreo on, the system settings row replaces it.
        if (!VersionUtil.isOreoOrLater()) {
            items.add(
                TableToggleItem(
                    text = context.getString(R.string.jG),
                    checked = VSettings.isPushAvailable(),
                    listener = {
                        VSettings.setPushEnabled(it)
                        if (it) {
                            PushManager.from(context).register()
                        } else {
                            PushManager.from(context).unregister()
                        }
                        settingChangedEvent.clear()
                    }
                )
            )

            // With push turned off on pre-Oreo devices, only the master toggle is shown and the
            // rest of the list is skipped.
            if (!VSettings.isPushAvailable())
                return this.items.setValue(items)

            items.add(TableEmptyItem(12.dpToPxInt(), 0f, 0f))
        }

        items.add(
            TableArrowItem(
                title = context.getString(R.string.mG),
                listener = {
                    navigator.navigate(R.id.Q1, NavControllerType.GLOBAL_TAB)
                }
            )
        )

        items.add(TableEmptyItem())
        items.add(
            TableToggleItem(
                context.getString(R.string.wH),
                context.getString(R.string.wh),
                (LoginManager.getAdTermsAgreement() == AdTermsAgreementStatus.AGREE),
                { receiveNotiChangedEvent.postValue(it) },
                toggleTag
            )
        )
        items.add(TableEmptyItem(12.dpToPxInt(), 0f, 0f))

        if (VersionUtil.isOreoOrLater()) {
            items.add(
                TableArrowItem(
                    title = context.getString(R.string.zG),
                    listener = {
                        androidSettingsEvent.clear()
                    }
                )
            )

            items.add(TableEmptyItem(12.dpToPxInt(), 0f, 0f))
        }

        items.add(
            TableButtonItem(
                context.getString(R.string.XG),
                context.getString(R.string.YG),
                context.getString(R.string.ZG),
                {
                    tokenUpdateEvent.clear()
                }
            )
        )

        // The send-log toggle is only offered to users on the white list
        if (pushLogWhiteList?.contains(LoginManager.getUserCode()) == true) {
            items.add(TableEmptyItem())
            items.add(
                TableToggleItem(
                    text = context.getString(R.string.RG),
                    subText = context.getString(R.string.QG),
                    listener = {
                        VSettings.setServiceEnabled(it)
                    }
                )
            )
        } else if (VSettings.isServiceEnabled()) {
            VSettings.setServiceEnabled(false)
        }

        this.items.setValue(items)
    }

    private fun requestPushLogInfo(): Observable<List<String>> {
        // The white list is cached after the first successful parse, so later refreshes skip the
        // network call.
        pushLogWhiteList?.let {
            return Observable.just(it)
        }

        val url = String.format(
            Locale.US,
            "%s/%s",
            ConnInfoManager.getInstance().getApiBaseUrlSSL(context),
            "gpop/v1/connections.json?serviceId=globalV2&deviceType=BL_AND"
        )

        val disposable = ApiManager.from(context).httpService
            .gpopInit(url)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .map {
                // An empty body leaves the cached list untouched; a body missing "optional" or
                // "push_log_enable" fails inside runCatching and is treated the same way.
                if (it.isNotEmpty()) {
                    runCatching {
                        JSONObject(it)
                            .getJSONObject("optional")
                            .getJSONArray("push_log_enable")
                    }.onSuccess {
                        val list = mutableListOf<String>()
                        it?.let {
                            for (i in 0 until it.length()) {
                                // Each array entry is cast to String, so a non-string entry throws
                                // inside map and the chain falls back to the empty list via
                                // onErrorReturnItem.
                                list.add(it.get(i) as String)
                            }
                        }
                        pushLogWhiteList = list
                    }
                }
                // Emits the parsed list, or an empty list when nothing was parsed, so the caller
                // always gets a value and rebuilds the items.
                pushLogWhiteList ?: emptyList()
            }
            .onErrorReturnItem(emptyList())

        return disposable
    }

    fun requestAdTermsAgreement(context: Context, agreed: Boolean) {
        ApiManager.from(context).contentService.putUserAdTerms(
            agreed,
            InfoUtils.localeString,
            InfoUtils.gcc
        ).flatMap {
            LoginManager.fetchUser(context)
        }.subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe({
                // Fires only after both the terms update and the user fetch have succeeded; any
                // failure along the chain goes to adTermsErrorEvent instead.
                adTermsEvent.setValue(agreed)
            }, {
                LOG.error("requestAdTermsAgreement error", it)
                adTermsErrorEvent.clear()
            })
            .bind(this)
    }

    fun refreshItems(force: Boolean = false) {
        // Without force, an already built non-empty list is kept as is; pass force to rebuild
        // after the white list or a setting may have changed.
        if (!force && !items.value.isNullOrEmpty()) {
            return
        }

        requestPushLogInfo()
            .subscribe { requestItemsImpl() }
            .bind(this)
    }

    fun requestResetPushSetting(context: Context) {
        // Guards against a second reset while one is running; the flag is cleared in the register
        // or reset callback.
        if (resetting.value == true) {
            return
        }

        resetting.setValue(true)

        // A reset implies the user wants push, so a disabled push setting is turned back on before
        // registering.
        if (!VSettings.isPushAvailable()) {
            VSettings.setPushEnabled(true)
        }

        // The battery and background data dialogs are only advisory and do not block the reset
        // that follows.
        if (DeviceInfoUtil.isBatteryOptimizationEnabled(context)) {
            VDialogBuilder(context)
                .setMessageWrapperRes(R.string.t3)
                .setPositiveButton(
                    R.string.GA,
                    DialogInterface.OnClickListener { dialog, _ ->
                        DeviceInfoUtil.requestIgnoreBatteryOptimizations(context)
                        dialog.dismiss()
                    }
                ).show()
        }

        if (DeviceInfoUtil.isBackgroundDataRestricted(context)) {
            VDialogBuilder(context)
                .setMessageWrapperRes(R.string.Md)
                .setPositiveButton(
                    R.string.GA,
                    DialogInterface.OnClickListener { dialog, _ ->
                        DeviceInfoUtil.openBackgroundDataSettings(context)
                        dialog.dismiss()
                    }
                ).show()
        }

        // An unregistered device is registered rather than reset; the early return keeps reset
        // from running as well.
        if (!PushManager.from(context).isRegistered()) {
            PushManager.from(context).register(object : PushManager.OnRegisterCallback {
                override fun onComplete(callback: PushManager.Callback) {
                    // postValue is used because the callback is not guaranteed to arrive on the
                    // main thread.
                    resetting.postValue(false)
                    if (callback == PushManager.Callback.SUCCESS) {
                        messageEvent.postValue(R.string.aH)
                    } else {
                        LOG.error("PushManager.reset - callback error")
                        messageEvent.postValue(R.string.rh)
                    }
                }
            })
            return
        }

        PushManager.from(context).reset(object : PushManager.OnResetCompleteCallback {
            override fun onComplete(callback: PushManager.Callback) {
                when (callback) {
                    PushManager.Callback.ERROR -> {
                        LOG.error("PushManager.reset - callback error")
                        messageEvent.postValue(R.string.rh)
                    }
                    PushManager.Callback.UNKNOWN_REMOTE_ERROR -> {
                        LOG.error("PushManager.reset - remote error")
                        messageEvent.postValue(R.string.FQ)
                    }
                    PushManager.Callback.SUCCESS -> {
                        messageEvent.postValue(R.string.aH)
                    }
                }

                // Cleared after every outcome so the reset can be retried.
                resetting.postValue(false)
            }
        })
    }

    /**
     * Flips the ad terms toggle found by its tag and returns its position, or -1 when the list is
     * empty or has no such item.
     */
    fun toggleTagItem(): Int {
        if (items.value.isNullOrEmpty()) {
            return -1
        }
        // The item is found by tag rather than by a fixed index because the rows above it differ
        // between Oreo and earlier versions.
        val position = items.value?.indexOfFirst { it is TableToggleItem && it.getTag() == toggleTag } ?: -1

        if (position >= 0) {
            (items.value!![position] as TableToggleItem).toggle()
            return position
        }
        return -1
    }
}
