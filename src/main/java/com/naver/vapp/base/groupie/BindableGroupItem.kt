package com.naver.vapp.base.groupie

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Each item owns its own nested adapter, created once per item instance.
 */
abstract class BindableGroupItem<T : ViewBinding> : BindableItem<T>(), TaggedItem {
    open val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()

    fun getAdapterItemCount(): Int = adapter.itemCount

    /**
     * The tag is the runtime class name, so all instances of one subclass share a tag.
     */
    override fun getTag(): String = this::class.java.simpleName

    abstract fun bindView(viewBinding: T, position: Int)

    open fun onViewCreated(binding: T) {}

    /**
     * Called when the item's view is recycled; one-time state set in bindView is released here.
     */
    open fun unbindView(binding: T) {}

    override fun bind(viewBinding: T, position: Int) {
        bindView(viewBinding, position)
        (viewBinding as? ViewDataBinding)?.executePendingBindings()
    }

    override fun unbind(viewHolder: com.xwray.groupie.viewbinding.GroupieViewHolder<T>) {
        unbindView(viewHolder.binding)
        super.unbind(viewHolder)
    }

    override fun createViewHolder(itemView: View): com.xwray.groupie.viewbinding.GroupieViewHolder<T> {
        val holder = super.createViewHolder(itemView)
        // Runs once per created holder, not per bind, so one-time view setup belongs in
        // onViewCreated.
        holder.binding.let { binding -> onViewCreated(binding) }
        return holder
    }
}
