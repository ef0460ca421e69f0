package com.naver.vapp.ui.channeltab.celebstore.list.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.getContext
import com.naver.vapp.databinding.ViewCelebStoreItemTitleBinding
import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreItem
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreTitle
import java.util.Locale

/**
 * Section header with a count and an optional "more" link.
 */
class CelebStoreTitleItem(private val item: CelebStoreItem) : BindableGroupItem<ViewCelebStoreItemTitleBinding>() {

    override fun getLayout(): Int = R.layout.pe

    override fun bindView(viewBinding: ViewCelebStoreItemTitleBinding, position: Int) {
        val title = (item as? CelebStoreTitle) ?: return

        // The title is upper-cased using the device's default locale.
        viewBinding.tvTitle.text = viewBinding.getContext().getString(title.titleRes).toUpperCase(Locale.getDefault())
        // The first row in the list gets no top spacing.
        viewBinding.topSpace.visibility =
            if (position == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        viewBinding.tvCount.text = title.count.toString()
        // Light sticks show "more" once there are two or more; other types only once there are
        // three or more.
        val isNeedMore = when (title.itemType) {
            CelebStoreTab.Type.LIGHT_STICK -> title.count > 1
            else -> title.count > 2
        }
        if (isNeedMore) {
            viewBinding.tvMore.visibility = View.VISIBLE
            viewBinding.tvMore.setOnClickListener {
                title.onClickMore(title.itemType)
            }
        } else {
            viewBinding.tvMore.visibility = View.GONE
        }
    }

    override fun initializeViewBinding(view: View): ViewCelebStoreItemTitleBinding {
        return ViewCelebStoreItemTitleBinding.bind(view)
    }

    override fun unbindView(binding: ViewCelebStoreItemTitleBinding) {
    }
}
