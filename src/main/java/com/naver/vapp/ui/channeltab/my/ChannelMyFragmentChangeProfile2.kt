package com.naver.vapp.ui.channeltab.my

import com.naver.vapp.base.widget.dialog.GroupieListDialog

/**
 * Only closes the dialog; no profile change is applied.
 */
object ChannelMyFragmentChangeProfile2 : Function1<GroupieListDialog, Unit> {
    override fun invoke(dialog: GroupieListDialog) {
        dialog.dismiss()
    }
}
