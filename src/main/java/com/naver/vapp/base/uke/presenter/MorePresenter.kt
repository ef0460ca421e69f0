package com.naver.vapp.base.uke.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.presenteradapter.Filter
import com.naver.support.presenteradapter.Presenter
import com.naver.vapp.R
import com.naver.vapp.ui.common.More

/**
 * Matches only items whose class is More.
 */
class MorePresenter : Presenter<More>(Filter.atClass(More::class.java)) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_more, parent, false))
    }

    /**
     * Nothing is bound because the item_more layout is shown as-is.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder?, item: More?) {
    }
}
