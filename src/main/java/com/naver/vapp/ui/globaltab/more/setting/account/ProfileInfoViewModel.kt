package com.naver.vapp.ui.globaltab.more.setting.account

import android.content.Context
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.tableitem.TableEmptyHeaderItem
import com.naver.vapp.base.widget.tableitem.TableEmptyItem
import com.naver.vapp.model.PersonalInfoModel
import com.naver.vapp.model.account.ProfileItemType
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.manager.LoginManager
import com.xwray.groupie.viewbinding.BindableItem
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.Disposable

class ProfileInfoViewModel @ViewModelInject constructor(
        @ApplicationContext private val context: Context
): DisposableViewModel() {

    var disposable: Disposable? = null

    val items = MutableLiveData<List<BindableItem<*>>>()
    /**
     * Each tap reports its ProfileItemType once, so a rotation does not replay an old click.
     */
    val itemClickEvent = SingleLiveEvent<ProfileItemType>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()

    fun requestData(force: Boolean, personalInfo: PersonalInfoModel) {
        // Keep the already built list unless a rebuild is forced
        if (!force && items.value?.isNotEmpty() == true) {
            return
        }

        val list = mutableListOf<BindableItem<*>>()
        // The header comes first, and a TableEmptyItem sits between every two profile rows, so
        // there are eleven entries in all.
        list.add(TableEmptyHeaderItem())
        // A missing nickname shows as an empty string rather than null. NAME and PHONE do the
        // same.
        list.add(ProfileInfoFragment.ProfileInfoItem(ProfileItemType.NICKNAME, R.drawable.Ko, R.string.ry,
                LoginManager.getNickname() ?: "") { type -> itemClickEvent.postValue(type) })
        list.add(TableEmptyItem())
        list.add(ProfileInfoFragment.ProfileInfoItem(ProfileItemType.NAME, R.drawable.Fo, R.string.Rx,
                personalInfo.name ?: "") { type -> itemClickEvent.postValue(type) })
        list.add(TableEmptyItem())
        list.add(ProfileInfoFragment.ProfileInfoItem(ProfileItemType.GENDER, R.drawable.Hj, R.string.nm,
                ProfileArguments.getGenderText(context, personalInfo.gender)) { type -> itemClickEvent.postValue(type) })
        list.add(TableEmptyItem())
        list.add(ProfileInfoFragment.ProfileInfoItem(ProfileItemType.BIRTHDAY, R.drawable.Cf, R.string.a4,
                ProfileArguments.formatBirthday(context, personalInfo.birthday)) { type -> itemClickEvent.postValue(type) })
        list.add(TableEmptyItem())
        list.add(ProfileInfoFragment.ProfileInfoItem(ProfileItemType.PHONE, R.drawable.Vo, R.string.mC,
                personalInfo.phone ?: "") { type -> itemClickEvent.postValue(type) })

        // Assigning value directly must happen on the main thread, because LiveData.setValue
        // throws elsewhere. The click callbacks use postValue, so they may fire from any thread.
        items.value = list
    }
}
