package tv.vlive.ui.channelhome.tab.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeEvent
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutHomeTabClipItemBinding
import com.naver.vapp.databinding.ViewHomeTabClipsBinding
import tv.vlive.model.Clip
import tv.vlive.model.ClipItem

class HomeTabClipPresenter(
    condition: UkeCondition = UkeConditionFactory.clz(Clip::class.java)
    ) : UkePresenter<Clip>(condition) {


    override fun createHolder(parent: ViewGroup): UkeHolder {
        val binding = DataBindingUtil.inflate<ViewHomeTabClipsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_home_tab_clips,
            parent,
            false
        )
        // The presenter's event supplies the sink, so clip clicks in the inner list reach the outer adapter's
        // listeners.
        return HomeTabClipViewHolder(binding, event)
    }

    override fun bind(holer: UkeHolder, clip: Clip) {
        (holer as HomeTabClipViewHolder).run {
            clipBinding.clip = clip
            // Runs after clip is set, since it reads the clip back from the binding.
            updateClipItems()
        }
    }

    class HomeTabClipViewHolder(
        val clipBinding: ViewHomeTabClipsBinding,
        event: UkeEvent
        ): UkeHolder(clipBinding.root, event) {

        /**
         * Forwards each clicked ClipItem to the event sink.
         */
        private val adapter = HomeTabItemClipAdapter { event.emit(it) }
        init {
            clipBinding.recyclerView.apply {
                adapter = this@HomeTabClipViewHolder.adapter
                layoutManager = LinearLayoutManager(clipBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        fun updateClipItems() {
            clipBinding.clip?.clipItem?.also {
                // Compares list contents, so rebinding an equal list keeps the inner scroll
                // position; a changed list resets it to the start.
                if (adapter.items != it) {
                    // Clears and refills the same list instead of replacing it, because items is a
                    // val shared with the adapter.
                    adapter.items.clear()
                    adapter.items.addAll(it)
                    adapter.notifyDataSetChanged()
                    (clipBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
                }
            }
        }
    }

    class HomeTabItemClipAdapter(val onClick: ((ClipItem) -> Unit)): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items = mutableListOf<ClipItem>()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ClipItemViewHolder).bind()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<LayoutHomeTabClipItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_home_tab_clip_item,
                parent,
                false
            )

            return ClipItemViewHolder(binding)
        }

        inner class ClipItemViewHolder(val binding: LayoutHomeTabClipItemBinding): RecyclerView.ViewHolder(binding.root) {

            fun bind() {
                // Reads adapterPosition on each click, not the bound position, so a click after
                // the list changes hits the current item.
                binding.clipItem = items[adapterPosition]
                binding.thumbnail.setOnClickListener { onClick(items[adapterPosition]) }
                binding.executePendingBindings()
            }
        }
    }
}
