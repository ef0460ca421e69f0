package tv.vlive.ui.home.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutBirthdayChannelDialogBinding
import com.naver.vapp.databinding.LayoutBirthdayChannelItemBinding
import com.naver.vapp.model.v.common.ChannelModel
import com.naver.vapp.base.widget.ProfileImageView
import com.naver.vapp.shared.extension.dpToPxInt
import com.navercorp.vlive.uisupport.extensions.bindingInflate
import io.reactivex.Observable
import com.naver.vapp.base.widget.MaxHeightRecyclerView

class BirthdayChannelDialogView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        fun observeClicks(view: BirthdayChannelDialogView): Observable<Int> {
            return BirthdayChannelDialogClickObservable(view)
        }
    }

    val binding: LayoutBirthdayChannelDialogBinding = bindingInflate(R.layout.layout_birthday_channel_dialog, true)

    /**
     * Converted once per view, so this is a per-row height in pixels, not a limit on its own.
     */
    private val maxHeight = 60.dpToPxInt();

    private var clickListener: OnBirthdayDialogClickListener? = null
    fun setOnDialogClickListener(listener: OnBirthdayDialogClickListener?) {
        clickListener = listener
    }

    private val rowCount = 3

    /**
     * Forwards the clicked channel's channelSeq; nothing is forwarded while no dialog listener is
     * set.
     */
    private val adapter: BirthdayChannelAdapter = BirthdayChannelAdapter { position ->
        clickListener?.onItemClick(position)
    }
    fun getAdapter(): BirthdayChannelAdapter = adapter

    init {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.negativeButton.setOnClickListener {
            clickListener?.onCanceled()
        }
        val maxRecyclerView: MaxHeightRecyclerView = binding.recyclerView
        // Caps the list at three rows plus bottom padding; for example 60dp at density 2 gives 120
        // px, so 360 px plus padding, and longer lists scroll.
        maxRecyclerView.setMaxHeightPixel(maxHeight * rowCount + maxRecyclerView.paddingBottom)
    }

    /**
     * Replaces the whole list and redraws every row, so duplicates in channels are shown as given.
     */
    fun setChannels(channels: List<ChannelModel>) {
        adapter.items?.clear()
        adapter.items?.addAll(channels)
        adapter.notifyDataSetChanged()
    }

    fun setTitle(title: CharSequence) {
        binding.textTitle.text = title
    }

    class BirthdayChannelAdapter(private val clickItemListener:(Int) -> Unit ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val items: MutableList<ChannelModel> = mutableListOf()
        var clickListener: OnBirthdayDialogClickListener? = null

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Reads by adapterPosition so the click handler binds to the item this holder
            // currently shows.
            val model = items[holder.adapterPosition]
            // The row layout's channelModel variable takes the newer channel model, so this older model's
            // name, picture and channel-plus badge are set on the row's views directly.
            (holder as BirthdayChannelItemViewHolder).binding.apply {
                fanshipImage.visibility = if (model.isChannelPlus()) View.VISIBLE else View.INVISIBLE
                ProfileImageView.bindImageUrl(profileImage, model.profileImg)
                channelNameText.text = model.name
            }
            holder.binding.root.setOnClickListener {
                clickItemListener(model.channelSeq)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: LayoutBirthdayChannelItemBinding = parent.bindingInflate(R.layout.layout_birthday_channel_item)
            return BirthdayChannelItemViewHolder(binding)
        }
    }

    class BirthdayChannelItemViewHolder(val binding: LayoutBirthdayChannelItemBinding): RecyclerView.ViewHolder(binding.root) {

    }

    interface OnBirthdayDialogClickListener {
        fun onItemClick(position: Int)
        fun onCanceled()
    }

}
