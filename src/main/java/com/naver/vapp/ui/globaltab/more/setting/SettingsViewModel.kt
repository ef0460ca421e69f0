package com.naver.vapp.ui.globaltab.more.setting

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.zentemex.player.ZenteMexCache
import com.naver.vapp.R
import com.naver.vapp.base.auth.snshelper.extension.getDisplayName
import com.naver.vapp.base.auth.snshelper.extension.getSnsColor
import com.naver.vapp.base.extension.LanguageFilterEx
import com.naver.vapp.base.navigation.NavControllerType
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.tableitem.TableArrowItem
import com.naver.vapp.base.widget.tableitem.TableEmptyBottomItem
import com.naver.vapp.base.widget.tableitem.TableEmptyHeaderItem
import com.naver.vapp.base.widget.tableitem.TableEmptyItem
import com.naver.vapp.base.widget.tableitem.TableHeaderItem
import com.naver.vapp.base.widget.tableitem.TableToggleItem
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.api.managers.NoticePopupManager
import com.naver.vapp.shared.auth.NeoIdIdProvier
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.push.PushDeviceUtil
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.VersionUtil
import com.xwray.groupie.viewbinding.BindableItem
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.Disposable
import java.util.Locale

class SettingsViewModel @ViewModelInject constructor(
    private val navigator: Navigator,
    @ApplicationContext val context: Context,
    private val playerManager: PlayerManager
) : DisposableViewModel() {

    companion object {
        private val TAG: String = SettingsViewModel::class.java.simpleName
    }

    var loaded: Boolean = false

    val itemList = MutableLiveData<ArrayList<BindableItem<*>>>()
    val errorEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val loadingState = MutableLiveData<Boolean>(false)
    val logoutEvent = SingleLiveEvent<Unit>()
    val pushSettingsEvent = SingleLiveEvent<Unit>()
    val pipPermissionEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    private var requestDisposable: Disposable? = null


    /**
     * Builds the full settings table in display order: my info, notifications, preferences,
     * translation, about, then logout and account deletion; every rebuild reads the current stored
     * settings fresh.
     */
    private fun makeItemList() {

        val arrayList = ArrayList<BindableItem<*>>()

        /* -----------------------------------
         내 정보
        ----------------------------------- */
        //empty header
        arrayList.add(TableEmptyHeaderItem())

        //header > 내 정보
        val myInfoTitle = context.getString(R.string.bx)
        arrayList.add(TableHeaderItem(text = myInfoTitle))

        //info item > 내 계정 정보
        val loginProvider: NeoIdIdProvier = LoginManager.getIdProvider()
        // For an email login the SNS type is shown instead; if converting that type throws, the
        // email provider itself is used so the row still gets a name and color.
        val idProvider: NeoIdIdProvier = try {
            if (loginProvider == NeoIdIdProvier.EMAIL) {
                NeoIdIdProvier.from(LoginManager.getSnsType()) //email로 로그인한경우에도 snsType을 표시하도록 유도
            } else {
                loginProvider
            }
        } catch (t: Exception) {
            loginProvider
        }

        val loginInfoTitle = context.getString(R.string.qr)
        val loginInfoValue = idProvider.getDisplayName()
        val loginInfoColor = ContextCompat.getColor(context, idProvider.getSnsColor())
        arrayList.add(
            TableArrowItem(
                title = loginInfoTitle,
                value = loginInfoValue,
                selectedColor = loginInfoColor,
                listener = { navigator.navigateWithType(R.id.S1, NavControllerType.GLOBAL_TAB) })
        )

        //info item > 프로필
        arrayList.add(TableEmptyItem())
        val profileTitle = context.getString(R.string.SF)
        val profileValue = LoginManager.getNickname()
        arrayList.add(
            TableArrowItem(
                title = profileTitle,
                value = profileValue,
                listener = { navigator.navigateWithType(R.id.U1, NavControllerType.GLOBAL_TAB) })
        )


        /* -----------------------------------
         알림 설정
        ----------------------------------- */
        //empty header
        arrayList.add(TableEmptyHeaderItem())

        //header > 알림 설정
        val pushTitle = context.getString(R.string.jG)
        arrayList.add(TableHeaderItem(text = pushTitle))

        //arrow item > 디바이스 알림 허용 여부에 따라 분기
        if (!PushDeviceUtil.isNotificationEnabled(context)) {
            val pushOffTitle = context.getString(R.string.gG)
            val pushOffDesc = context.getString(R.string.hG)
            arrayList.add(TableArrowItem(title = pushOffTitle, desc = pushOffDesc, listener = { pushSettingsEvent.clear() }))
        } else {
            val pushSettingsTitle = context.getString(R.string.yG)
            arrayList.add(TableArrowItem(title = pushSettingsTitle, listener = { navigator.navigateWithType(R.id.V1, NavControllerType.GLOBAL_TAB) }))
        }


        /* -----------------------------------
         환경설정
        ----------------------------------- */
        //empty header
        arrayList.add(TableEmptyHeaderItem())

        //header > 환경설정
        val preferencesTitle = context.getString(R.string.lY)
        arrayList.add(TableHeaderItem(text = preferencesTitle))

        // Auto play appears only when this config flag is on; its trailing spacer belongs to the
        // same branch so spacing stays even when hidden.
        if (V.Config.useModernApis) {
            //toggle item > 자동재생
            val autoPlayTitle = context.getString(R.string.tM)
            val autoPlay = VSettings.isAutoPlayAllowed()
            arrayList.add(
                TableToggleItem(title = autoPlayTitle, isChecked = autoPlay,
                    callback = { enabled ->
                        VSettings.setAutoPlayEnabled(enabled)
                        requestData(true)
                    })
            )

            //empty item
            arrayList.add(TableEmptyItem())
        }

        //toggle item > 모바일 데이터 화면에서 동영상 재생
        val dataTitle = context.getString(R.string.Jg)
        val dataDesc = context.getString(R.string.Kg)
        val dataEnabled = VSettings.isPlayable()
        arrayList.add(
            TableToggleItem(title = dataTitle, description = dataDesc, isChecked = dataEnabled,
                callback = {enabled ->
                    VSettings.setIsPlayable(enabled)
                    requestData(true)
                }
            )
        )


        // The background playback row and its leading spacer are added together, only when the
        // feature flag is on.
        if (V.Config.useBackgroundPlayback) {
            //empty item
            arrayList.add(TableEmptyItem())

            // Background playback for audio-only contents
            val audioTitle = context.getString(R.string.q3)
            val audioDesc = context.getString(R.string.r3)
            val audioEnabled = V.Preference.settingBackgroundPlayback.get(context)
            arrayList.add(
                TableToggleItem(title = audioTitle, description = audioDesc, isChecked = audioEnabled,
                    callback = { enabled ->
                        V.Preference.settingBackgroundPlayback.set(context, enabled)
                        if (!enabled && playerManager.isInBackgroundPlayback()) {
                            playerManager.stopPlayback()
                        }
                        requestData(true)
                    }
                )
            )
        }

        //empty item
        arrayList.add(TableEmptyItem())

        //toggle item > HTTPS 적용
        val httpsTitle = context.getString(R.string.RY)
        val httpsDesc = context.getString(R.string.SY)
        val httpsEnabled = VSettings.isHttpsEnabled()
        arrayList.add(
            TableToggleItem(
                title = httpsTitle, description = httpsDesc, isChecked = httpsEnabled,
                callback = { enabled ->
                    VSettings.setIsHttpsEnabled(enabled)
                    try {
                        // Clearing the player cache is best effort; any failure is swallowed so
                        // the setting is still saved and the list refreshed.
                        ZenteMexCache.clearCacheDir(context)
                    } catch (ignored: Throwable) {
                    }
                    requestData(true)
                })
        )

        // The picture-in-picture row exists only on devices that support it, so its spacer is
        // added inside the same branch.
        if (playerManager.isDeviceSupportPictureInPicture()) {
            //empty item
            arrayList.add(TableEmptyItem())
            //toggle item > 다른 앱 위 재생창 표시
            val pipTitle = context.getString(R.string.um)
            val pipDesc = context.getString(R.string.vm)
            val pipEnabled = V.Preference.settingPictureInPicture[context]
            arrayList.add(
                TableToggleItem(
                    title = pipTitle, description = pipDesc, isChecked = pipEnabled, callback = { enabled ->
                    if (PlaybackUtils.isPictureInPictureAllowed(context)) {
                        V.Preference.settingPictureInPicture.set(context, enabled)
                    } else {
                        pipPermissionEvent.clear()
                    }
                }))
        }

        /* -----------------------------------
         번역 설정
        ----------------------------------- */
        //empty header
        arrayList.add(TableEmptyHeaderItem())

        //header > 번역 설정
        val translateHeaderTitle = context.getString(R.string.iR)
        arrayList.add(TableHeaderItem(text = translateHeaderTitle))

        val translateLanguageTitle = context.getString(R.string.aR)
        // A missing translation language falls back to an empty string so the lookup always gets a
        // non-null code.
        val translationLanguage = VSettings.getTranslationLanguage() ?: ""
        val translateLanguageLabel = LanguageFilterEx.findLanguageFilter(context, translationLanguage).label

        arrayList.add(TableArrowItem(title = translateLanguageTitle, value = translateLanguageLabel, listener = {navigator.navigateWithType(R.id.W1, NavControllerType.GLOBAL_TAB)}))

        //toggle item > 번역 간편 설정
        arrayList.add(TableEmptyItem())
        val translateSettingTitle = context.getString(R.string.hR)
        // This toggle reads and writes the login-push setting; it does not rebuild the list, it
        // only shows a toast for the new state.
        val translateEnabled = VSettings.isLoginPushEnabled()
        arrayList.add(TableToggleItem(
            title = translateSettingTitle,
            isChecked = translateEnabled,
            callback = {
                VSettings.setLoginPushEnabled(it)
                if (it) {
                    Toast.makeText(context, R.string.YQ, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, R.string.ZQ, Toast.LENGTH_SHORT).show()
                }
            }))


        /* -----------------------------------
         정보 및 안내
        ----------------------------------- */
        //empty header
        arrayList.add(TableEmptyHeaderItem())

        val aboutTitle = context.getString(R.string.N)
        val aboutVersionFormat = context.getString(R.string.lT, VersionUtil.getVersionName())
        // The formatted version string is passed through a US-locale format so digits are not
        // localized.
        val aboutVersion = String.format(Locale.US, aboutVersionFormat)
        // The description depends on whether a newer version is available.
        val aboutDesc = context.getString(if (NoticePopupManager.updatable) R.string.BS else R.string.JS)
        //arrow item > 버전 정보
        arrayList.add(TableArrowItem(title = aboutTitle, desc = aboutVersion, value = aboutDesc, listener = { navigator.navigateWithType(R.id.wK, NavControllerType.MAIN) }))


        /* -----------------------------------
         로그아웃
        ----------------------------------- */
        //empty header
        arrayList.add(TableEmptyHeaderItem())

        //arrow item > 로그아웃
        val logoutTitle = context.getString(R.string.Dr)
        arrayList.add(TableArrowItem(title = logoutTitle, listener = { logoutEvent.clear() }))

        //empty item
        arrayList.add(TableEmptyItem())

        //arrow item > 회원탈퇴
        val deleteTitle = context.getString(R.string.ze)
        val deleteColor = ContextCompat.getColor(context, R.color.Vj)
        arrayList.add(TableArrowItem(title = deleteTitle, titleColor = deleteColor, listener = { navigator.navigateWithType(R.id.T1, NavControllerType.GLOBAL_TAB) }))

        //empty bottom item
        arrayList.add(TableEmptyBottomItem())

        // The whole list is replaced in one assignment; this runs from the subscribe callback, so
        // it relies on that callback being on the main thread for setValue.
        itemList.value = arrayList
    }

    /**
     * 사용자 정보와 번역 설정을 갱신한 뒤 목록을 다시 만든다.
     * refresh가 false면 목록이 비어 있을 때만 요청한다.
     */
    fun requestData(refresh: Boolean = false) {
        // With refresh false, an already built non-empty list is kept as is; toggle callbacks pass
        // true so the list always reflects the new setting values.
        if (!refresh) {
            if (!itemList.value.isNullOrEmpty())
                return
        }

        // A request still in flight is not doubled; a second call while the chain is undisposed
        // returns without rebuilding, so a toggle change made meanwhile shows up only when that
        // earlier request finishes.
        if (requestDisposable?.isDisposed == false) return

        // The user is fetched before the translation config is updated, and the list is rebuilt
        // only after both succeed; a failure in either step skips makeItemList, logs at each stage
        // it passes and posts the error once.
        val disposable = LoginManager.fetchUser(context)
            .doOnError({ LogManager.error(TAG, "updateUserInfo error", it) })
            .flatMap { LocaleManager.from(context).updateTranslateConfig(false) }
            .doOnError({ LogManager.error(TAG, "updateTranslateConfig error", it) })
            // 리스트 갱신
            .subscribe({
                makeItemList()
            }, {
                LogManager.error(TAG, "requestData error", it)
                errorEvent.postValue(it)
            })

        // The subscription is tied to this view model's lifetime and also kept so the in-flight
        // check above can see it.
        requestDisposable = disposable.bind(this)
    }
}
