package com.naver.vapp.ui.globaltab.more.store.main

import android.view.View
import androidx.core.view.isVisible
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.databinding.ItemGlobalStoreCelebListBinding
import com.naver.vapp.model.store.main.CelebStoreList

class CelebStoreListItem(
    val store: CelebStoreList
) : BottomViewItem<ItemGlobalStoreCelebListBinding>() {
    override fun getLayout(): Int = R.layout.item_global_store_celeb_list

    override fun initializeViewBinding(view: View): ItemGlobalStoreCelebListBinding {
        return ItemGlobalStoreCelebListBinding.bind(view)
    }

    override fun bindItem(viewBinding: ItemGlobalStoreCelebListBinding, position: Int) {
        viewBinding.celebStore = store
        // The application context is used for the service lookup so the item holds no reference to
        // the view's own context.
        val context = viewBinding.getContext().applicationContext
        val storeManager = VApplication.getService(context, StoreManager::class.java)
        // The red dot shows only when the service is found and isNew returns true; a missing
        // StoreManager hides it rather than failing.
        viewBinding.redDotImage.isVisible = storeManager?.isNew(store) == true
    }
}
