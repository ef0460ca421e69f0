package tv.vlive.ui.channelhome.tab.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeEvent
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewHomeTabTagBinding
import tv.vlive.model.TagList
import tv.vlive.ui.widget.TagLayout

class HomeTabTagPresenter(condition: UkeCondition = UkeConditionFactory.clz(TagList::class.java), val listener: TagLayout.OnTagClickListener,
        val plusListener: TagLayout.OnTagPlusClickListener) : UkePresenter<TagList>(condition) {

    override fun createHolder(parent: ViewGroup): UkeHolder {
        val binding = DataBindingUtil.inflate<ViewHomeTabTagBinding>(LayoutInflater.from(
                parent.context), R.layout.view_home_tab_tag, parent, false)
        // Listeners are attached once per holder, so every later rebind reuses them.
        binding.tagLayout.setOnTagClickListener(listener)
        binding.tagLayout.setOnTagPlusClickListener(plusListener)
        return HomeTabTagViewHolder(binding, event)
    }

    override fun bind(holder: UkeHolder, tags: TagList) {
        holder?.let {
            // Assumes the holder came from this presenter's a(parent).
            with(it as HomeTabTagViewHolder) {
                // UkeHolder's own binding field shadows the holder's typed property here.
                val binding = (it as UkeHolder).binding as ViewHomeTabTagBinding
                // Identity check: the layout is reset only for a different TagList instance, so
                // rebinding the same one keeps its current layout.
                if (binding.tagList !== tags) {
                    binding.tagLayout.resetLayout()
                }
                binding.tagStyle = tags.style
                binding.tagList = tags
            }
        }
    }


    class HomeTabTagViewHolder(val binding: ViewHomeTabTagBinding, event: UkeEvent)
        : UkeHolder(binding.root, event)

}
