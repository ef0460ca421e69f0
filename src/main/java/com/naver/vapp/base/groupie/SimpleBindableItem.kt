package com.naver.vapp.base.groupie

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * A list item drawn from one data binding layout: each entry of the map is set as a binding
 * variable (key = variable id) on every bind, and a tap on the row calls onClick with the item.
 * Subclasses add their own setup in onViewCreated (once per view) and bindView (every bind).
 */
open class SimpleBindableItem<T : ViewDataBinding> @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int,
    bindingVariablesMap: Map<Int, Any?>? = null,
    private val tag: String? = null,
    private val onClick: ((SimpleBindableItem<T>) -> Unit)? = null
) : BindableItem<T>(), TaggedItem {

    /**
     * The binding variables, changeable after creation; call notifyChanged to show a change.
     */
    val map: MutableMap<Int, Any?>? = bindingVariablesMap?.toMutableMap()

    override fun getLayout(): Int = layoutId

    /**
     * Without a given tag, items of one class share the class name as tag.
     */
    override fun getTag(): String = tag ?: this::class.java.simpleName

    override fun initializeViewBinding(view: View): T = DataBindingUtil.bind(view)!!

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> {
        val holder = super.createViewHolder(itemView)
        onViewCreated(holder.binding)
        return holder
    }

    open fun onViewCreated(binding: T) {
    }

    override fun bind(viewBinding: T, position: Int) {
        bindView(viewBinding, position)
    }

    open fun bindView(viewBinding: T, position: Int) {
        map?.forEach { (variableId, value) -> viewBinding.setVariable(variableId, value) }
        onClick?.let { click -> viewBinding.root.setOnClickListener { click(this) } }
        viewBinding.executePendingBindings()
    }
}
