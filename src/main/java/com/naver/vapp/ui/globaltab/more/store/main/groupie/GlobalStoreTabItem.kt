package com.naver.vapp.ui.globaltab.more.store.main.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewGlobalStoreTabItemBinding
import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener
import com.naver.vapp.ui.globaltab.more.store.main.GlobalStoreViewModel

class GlobalStoreTabItem(
    private var viewModel: GlobalStoreViewModel,
    private val storeListener: OnStoreItemClickListener,
    private val isFake: Boolean = false
) : BindableGroupItem<ViewGlobalStoreTabItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.fg
    }

    override fun onViewCreated(binding: ViewGlobalStoreTabItemBinding) {
    }

    override fun initializeViewBinding(view: View): ViewGlobalStoreTabItemBinding {
        return ViewGlobalStoreTabItemBinding.bind(view)
    }

    override fun bind(viewBinding: ViewGlobalStoreTabItemBinding, position: Int, payloads: MutableList<Any>) {
        // An Int payload only moves the tab selection
        if (payloads.isNotEmpty() && payloads[0] is Int) {
            viewBinding.tabLayout.selectTab(payloads[0] as Int)
        } else {
            super.bind(viewBinding, position, payloads)
        }
    }

    override fun bindView(viewBinding: ViewGlobalStoreTabItemBinding, position: Int) {
        // Tab labels skip VLIVE_PLUS, but the selected index is looked up in the full values()
        // list, so it matches the shown tab only while VLIVE_PLUS sorts after every other type.
        viewBinding.tabLayout.setTabStrings(
            GlobalStoreItemType.values()
                .filter { it != GlobalStoreItemType.VLIVE_PLUS }
                .map { it.label },
            GlobalStoreItemType.values().indexOf(viewModel.itemType)
        )
        // The clicked index maps straight back into the full values() list, so it lines up with
        // the filtered labels only under the same ordering.
        viewBinding.tabLayout.onClickTab = {
            storeListener.onGlobalItemClick(
                GlobalStoreItemType.values()[it],
                isFake
            )
        }
    }

}
