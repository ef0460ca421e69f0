package com.naver.vapp.ui.globaltab.feed

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutBirthdayChannelDialogBinding
import com.naver.vapp.databinding.LayoutBirthdayChannelItemBinding
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.shared.extension.bindingInflate
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.extension.bindingInflate
import io.reactivex.Observable
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Dialog listing channels to pick from; clicks reach the single listener set through
 * setOnDialogClickListener.
 */
class BirthdayChannelDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: LayoutBirthdayChannelDialogBinding = bindingInflate(R.layout.u9, true)
    private val itemHeight = dpToPxInt(60)
    private val visibleItemCount = 3
    private var dialogClickListener: OnBirthdayDialogClickListener? = null
    /**
     * Reads the listener at click time, so a listener set or cleared later still applies.
     */
    val adapter = BirthdayChannelAdapter { channelSeq: Long -> dialogClickListener?.onChannelClick(channelSeq) }

    /**
     * Replaces the whole list; the input list is copied into the adapter's own list.
     */
    fun setChannels(channels: List<ChannelModel>) {
        adapter.channels.clear()
        adapter.channels.addAll(channels)
        adapter.notifyDataSetChanged()
    }

    fun setOnDialogClickListener(listener: OnBirthdayDialogClickListener?) {
        dialogClickListener = listener
    }

    fun setTitle(title: CharSequence) {
        binding.textTitle.text = title
    }

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Cancel goes to the same listener as channel clicks.
        binding.negativeButton.setOnClickListener { dialogClickListener?.onCanceled() }
        // The list grows up to three items, then scrolls
        binding.recyclerView.setMaxHeightPixel(visibleItemCount * itemHeight + binding.recyclerView.paddingBottom)
    }

    interface OnBirthdayDialogClickListener {
        fun onChannelClick(channelSeq: Long)
        fun onCanceled()
    }

    /**
     * Item clicks go only to the constructor callback.
     */
    class BirthdayChannelAdapter(private val clickItemListener: (channelSeq: Long) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val channels = mutableListOf<ChannelModel>()
        /**
         * Not read by this adapter.
         */
        var dialogClickListener: OnBirthdayDialogClickListener? = null
        override fun getItemCount(): Int {
            return channels.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: LayoutBirthdayChannelItemBinding = parent.bindingInflate(R.layout.v9)
            return BirthdayChannelItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Uses the holder's adapter position rather than the position argument.
            val channelModel = channels[holder.adapterPosition]
            val binding = (holder as BirthdayChannelItemViewHolder).binding
            binding.setChannelModel(channelModel)
            binding.root.setOnClickListener { clickItemListener(channelModel.channelSeq) }
        }
    }

    class BirthdayChannelItemViewHolder(val binding: LayoutBirthdayChannelItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        @JvmStatic
        fun create(view: BirthdayChannelDialogView): Observable<Long> {
            return BirthdayChannelDialogClickObservable(view)
        }
    }
}
