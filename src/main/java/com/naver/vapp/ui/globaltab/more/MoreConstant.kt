package com.naver.vapp.ui.globaltab.more

import androidx.annotation.StringRes
import com.naver.vapp.R

object MoreConstant {
    @JvmField @StringRes val menuLabelRes1 = R.string.Do
    @JvmField @StringRes val menuLabelRes2 = R.string.HD
    @JvmField @StringRes val menuLabelRes3 = R.string.zx
    @JvmField @StringRes val menuLabelRes4 = R.string.ou
    @JvmField @StringRes val menuLabelRes5 = R.string.l6
    @JvmField @StringRes val menuLabelRes6 = R.string.rx
    @JvmField @StringRes val menuLabelRes7 = R.string.Sw
    @JvmField @StringRes val menuLabelRes8 = R.string.JO
    @JvmField @StringRes val menuLabelRes9 = R.string.dx
    @JvmField @StringRes val menuLabelRes10 = R.string.Yz
    @JvmField @StringRes val menuLabelRes11 = R.string.jx
    @JvmField @StringRes val menuLabelRes12 = R.string.We

}
