package com.naver.zentemex.ui.option

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.zentemex.MediaText
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.getVideoTrackGroup
import com.naver.zentemex.player.getVideoTrackId
import com.naver.zentemex.player.quality.VideoTrack
import com.naver.zentemex.player.setTextTrackId
import com.naver.zentemex.player.setVideoTrackId
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.utils.ObservableData
import com.naver.zentemex.videoadvertise.AdEvent

open class DefaultDialogDelegate @JvmOverloads constructor(
    override val uiContext: PrismUiContext,
    private val menuItems: List<OptionMenuType> = OptionDialog.defaultMenuItems,
    val nameProvider: NameProvider = DefaultNameProvider(),
    private val dismissCallback: (() -> Unit)? = null
) : PrismDialogDelegate, EventListener {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            uiContext: PrismUiContext,
            menuItems: List<OptionMenuType> = OptionDialog.defaultMenuItems,
            nameProvider: NameProvider = DefaultNameProvider(),
            dismissCallback: (() -> Unit)? = null
        ) = DefaultDialogDelegate(uiContext, menuItems, nameProvider, dismissCallback)

        @JvmStatic
        @JvmOverloads
        fun showFull(
            fragmentManager: FragmentManager,
            uiContext: PrismUiContext,
            menuItems: List<OptionMenuType> = OptionDialog.defaultMenuItems,
            nameProvider: NameProvider = DefaultNameProvider(),
            dismissCallback: (() -> Unit)? = null
        ) {
            PrismDialog.show13(
                fragmentManager, create(uiContext, menuItems, nameProvider, dismissCallback)
            )
        }
    }

    override var dialog: PrismDialog? = null

    override fun attachDialog(dialog: PrismDialog?) {
        this.dialog = dialog
    }
    override val tag: String = "DefaultDialogDelegate"

    var itemClickListener: ((View, OptionItem, Int) -> Unit)? = null
    private lateinit var speedList: IntArray
    private val adapter = OptionListAdapter()

    inner class OptionListAdapter : RecyclerView.Adapter<OptionViewHolder>() {
        var items: List<OptionItem> = listOf()
            set(value) {
                field = value
                // Only the range covering the new list is notified. The item count is not changed
                // here, so when a new list is shorter or longer than the old one, getItemCount is
                // what the RecyclerView must go by.
                notifyItemRangeChanged(0, value.size)
            }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val item = items[position].displayName
            holder.optionText.text = item.text
            holder.optionText.setTypeface(null, if (items[position].checked) Typeface.BOLD else Typeface.NORMAL)
            holder.label1.text = item.label1
            holder.label2.text = item.label2
            holder.label3.text = item.label3

            holder.label2.visibility = if (item.label2.isEmpty()) View.GONE else View.VISIBLE
            holder.selectedImage.visibility = if (items[position].checked) View.VISIBLE else View.INVISIBLE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.y0, parent, false)
            val vh = OptionViewHolder(v)
            vh.itemView.setOnClickListener {
                // adapterPosition is read at click time, not captured at bind time, so the item
                // matches the row's current place in the list. The listener runs before the dialog
                // hides, so a handler that reads the dialog or its views still finds them.
                itemClickListener?.invoke(vh.itemView, items[vh.adapterPosition], vh.adapterPosition)
                hideDialog()
            }
            return vh
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectedImage: ImageView = itemView.findViewById(R.id.o5)
        var optionText: TextView = itemView.findViewById(R.id.q3)
        var label1: TextView = itemView.findViewById(R.id.v2)
        var label2: TextView = itemView.findViewById(R.id.w2)
        var label3: TextView = itemView.findViewById(R.id.x2)
    }

    private fun hideDialog() {
        dialog?.hide()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = R.layout.x0
        return inflater.inflate(layout, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no player, the dialog hides at once and no views are wired. Registering here is
        // matched by removeListener in onDismiss, so the delegate stops getting player events once
        // dismissed.
        uiContext.player?.addListener(this) ?: kotlin.run {
            hideDialog()
            return
        }

        val player = uiContext.player
        if (player != null) {
            val optionRecyclerView = view.findViewById<RecyclerView>(R.id.p3)
            optionRecyclerView?.adapter = adapter
            optionRecyclerView?.visibility = View.GONE

            speedList = view.resources.getIntArray(R.array.a)

            val qualityLabel = view.findViewById<TextView>(R.id.z4)
            qualityLabel.text = nameProvider.getVideoQualityName(view.context, player.videoTrack).text

            val subtitleLabel = view.findViewById<TextView>(R.id.k6)
            subtitleLabel?.text = nameProvider.getTextTrackName(view.context, player.mediaText).text

            val speedLabel = view.findViewById<TextView>(R.id.C5)
            speedLabel.text = nameProvider.getSpeedName(view.context, player.playbackSpeed).text

            val scaleModeTextView = view.findViewById<TextView>(R.id.R4)
            scaleModeTextView?.text = nameProvider.getScaleModeName(view.context, uiContext.position.value).text

            // Each listed menu row is brought to the front in list order, so the last type in
            // menuItems ends up drawn on top. Types with no row here are ignored.
            menuItems.forEach {
                when (it) {
                    OptionMenuType.VIDEO_QUALITY -> view.findViewById<View>(R.id.y4)?.bringToFront()
                    OptionMenuType.SCALE_MODE -> view.findViewById<View>(R.id.Q4)?.bringToFront()
                    OptionMenuType.TEXT_TRACK -> view.findViewById<View>(R.id.j6)?.bringToFront()
                    OptionMenuType.PLAYBACK_SPEED -> view.findViewById<View>(R.id.B5)?.bringToFront()
                    else -> Unit
                }
            }

            val isCasting = CastOn.isPlayerCasting(player)
            // 화질
            val qualityButton = view.findViewById<View>(R.id.y4)
            // The quality row is hidden while casting or when VIDEO_QUALITY is not in menuItems.
            qualityButton?.visibility = if (isCasting || !menuItems.contains(OptionMenuType.VIDEO_QUALITY)) View.GONE else View.VISIBLE
            qualityButton?.setOnClickListener {
                showVideoTrackOptions()
                uiContext.eventDispatcher.notifyClick(qualityButton, -4, OptionMenuType.VIDEO_QUALITY)
            }

            // 배속
            val speedButton = view.findViewById<View>(R.id.B5)
            // The speed row shows only when not casting, when player.isLive is false, and when
            // PLAYBACK_SPEED is in menuItems.
            speedButton?.visibility =
                if (isCasting || player.isLive || !menuItems.contains(OptionMenuType.PLAYBACK_SPEED)) View.GONE else View.VISIBLE
            speedButton?.setOnClickListener {
                showSpeedOptions()
                uiContext.eventDispatcher.notifyClick(speedButton, -4, OptionMenuType.PLAYBACK_SPEED)
            }

            // 자막
            val subtitleButton = view.findViewById<View>(R.id.j6)
            // The subtitle row is hidden when the player has no subtitles, whether or not casting
            // is on.
            subtitleButton?.visibility =
                if (player.subtitles.isEmpty() || !menuItems.contains(OptionMenuType.TEXT_TRACK)) View.GONE else View.VISIBLE
            subtitleButton?.setOnClickListener {
                showTextOptions()
                uiContext.eventDispatcher.notifyClick(subtitleButton, -4, OptionMenuType.TEXT_TRACK)
            }

            // 화면
            val screenScale = view.findViewById<View>(R.id.Q4)
            // The scale row is hidden while casting, while nextVideoAvailable or loading holds
            // true, or when SCALE_MODE is not listed. Both flags are peeked once when the view is
            // built, so later changes do not update the row.
            screenScale?.visibility = if (
                isCasting ||
                uiContext.nextVideoAvailable.peekValue ||
                uiContext.loading.peekValue ||
                !menuItems.contains(OptionMenuType.SCALE_MODE)
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
            screenScale?.setOnClickListener {
                showScaleOptions()
                uiContext.eventDispatcher.notifyClick(it, -4, OptionMenuType.SCALE_MODE)
            }

            // 취소 버튼
            val cancelButton = view.findViewById<View>(R.id.P0)
            cancelButton?.setOnClickListener {
                uiContext.eventDispatcher.notifyClick(it, -4, OptionMenuType.CANCEL)
                hideDialog()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        uiContext.player?.removeListener(this)
        dismissCallback?.invoke()
    }

    override fun onAdEvent(event: AdEvent) {
        // A loaded ad closes the dialog so the option list does not stay over the ad.
        if (event.type == AdEvent.AdEventType.LOADED) {
            hideDialog()
        }
    }

    override fun onStateChanged(state: ZenteMex.State) {
        val player = uiContext.player
        // Any state change that leaves the player missing or unprepared closes the dialog, since
        // the options read from a prepared player.
        if (player == null || !player.isPrepared) {
            hideDialog()
        }
    }

    private fun showSpeedOptions() {
        val activity = dialog?.activity ?: return
        val player = uiContext.player ?: return
        val playbackRate = player.playbackSpeed
        // There is one option per entry of the speed array resource. An entry is checked when it
        // equals player.playbackSpeed. If the array is empty, no list is shown.
        val speedOptions = speedList.mapIndexed { index, value ->
            OptionItem(nameProvider.getSpeedName(activity.baseContext, value), speedList[index] == playbackRate, value)
        }
        // The chosen value is set as the playback speed and reported with event -12, paired with
        // PLAYBACK_SPEED.
        itemClickListener = { view, item, _ ->
            (item.tag as? Int)?.let { repeatMode ->
                uiContext.player?.playbackSpeed = repeatMode
                uiContext.eventDispatcher.notifyClick(
                    view,
                    -12,
                    OptionMenuType.PLAYBACK_SPEED to repeatMode
                )
            }
        }
        if (speedOptions.isNotEmpty()) {
            showOptions(speedOptions)
        }
    }

    private fun showScaleOptions() {
        val activity = dialog?.activity ?: return
        // Only modes 0 and 2 are offered. Each is checked when uiContext.position holds that same
        // value.
        val scaleOptions = mutableListOf(
            OptionItem(
                nameProvider.getScaleModeName(
                    activity.baseContext,
                    0
                ), uiContext.position.value == 0, 0
            ),
            OptionItem(
                nameProvider.getScaleModeName(
                    activity.baseContext,
                    2
                ), uiContext.position.value == 2, 2
            )
        )
        itemClickListener = { view, item, _ ->
            (item.tag as? Int)?.let { flag ->
                (uiContext.position as ObservableData<Int>).value = flag
                uiContext.eventDispatcher.notifyClick(
                    view,
                    -12,
                    OptionMenuType.SCALE_MODE to flag
                )
            }
        }
        if (scaleOptions.isNotEmpty()) {
            showOptions(scaleOptions)
        }
    }

    private fun showTextOptions() {
        val activity = dialog?.activity ?: return
        val media = uiContext.player?.subtitles
        if (media == null) {
            Logger.debug(tag, "onClickSubtitle: media is null")
            return
        }
        // The first entry stands for "no subtitle" and carries a null tag. It is checked when the
        // player has no current mediaText. The tracks follow in the player's order.
        val textTracks = mutableListOf<OptionItem>().apply {
            add(
                OptionItem(
                    nameProvider.getTextTrackName(activity.baseContext, null),
                    uiContext.player?.mediaText == null,
                    null
                )
            )
            media.forEach { textTrack ->
                add(
                    OptionItem(
                        nameProvider.getTextTrackName(activity.baseContext, textTrack),
                        textTrack == uiContext.player?.mediaText,
                        textTrack
                    )
                )
            }
        }
        itemClickListener = { view, item, _ ->
            when (val tag = item.tag) {
                is MediaText -> {
                    uiContext.player?.setTextTrackId(tag.id)
                    uiContext.eventDispatcher.notifyClick(
                        view,
                        -12,
                        OptionMenuType.TEXT_TRACK to tag.id
                    )
                }
                else -> {
                    uiContext.player?.setTextTrackId(null)
                    uiContext.eventDispatcher.notifyClick(
                        view,
                        -12,
                        OptionMenuType.TEXT_TRACK to null
                    )
                }
            }
        }
        if (textTracks.isNotEmpty()) {
            showOptions(textTracks)
        }
    }

    open fun showVideoTrackOptions() {
        val activity = dialog?.activity ?: return
        val videoTrackGroup = uiContext.player?.getVideoTrackGroup()
        // Tracks are reduced to the first one for each distinct quality. set.add returns false for
        // a repeat, so filter drops it. For example, qualities [720, 720, 1080] become two items:
        // the first 720 and the 1080.
        val videoTracks = videoTrackGroup?.trackList?.let { tracks ->
            HashSet<Any?>().let { set ->
                tracks.filter {
                    set.add(it.resolution)
                }
            }
        }?.map { videoTrack ->
            val name = nameProvider.getVideoQualityName(activity.baseContext, videoTrack)
            // An item is checked when its track id equals the player's current video track id.
            val isSelected = videoTrack.id == uiContext.player?.getVideoTrackId()
            OptionItem(name, isSelected, videoTrack)
        }

        // The click listener is replaced only when there is something to show. With no tracks, the
        // previous listener stays in place.
        if (!videoTracks.isNullOrEmpty()) {
            itemClickListener = { view, item, _ ->
                (item.tag as? VideoTrack)?.let { videoTrack ->
                    uiContext.player?.setVideoTrackId(videoTrack.id)
                    uiContext.eventDispatcher.notifyClick(
                        view,
                        -12,
                        OptionMenuType.VIDEO_QUALITY to videoTrack.id
                    )
                }
            }
            showOptions(videoTracks)
        }
    }

    /**
     * The list replaces the menu inside the same dialog. Menu container o3 is hidden and list p3
     * is shown, and nothing here brings o3 back.
     */
    fun showOptions(optionItems: List<OptionItem>) {
        adapter.items = optionItems
        dialog?.view?.findViewById<View>(R.id.o3)?.visibility = View.GONE
        dialog?.view?.findViewById<View>(R.id.p3)?.visibility = View.VISIBLE
    }

    /**
     * This sets the listener before the list appears, so the first click on the new items already
     * goes to onItemClick.
     */
    fun showOptionsWithListener(optionItems: List<OptionItem>, onItemClick: (View, OptionItem, Int) -> Unit) {
        itemClickListener = onItemClick
        showOptions(optionItems)
    }
}
