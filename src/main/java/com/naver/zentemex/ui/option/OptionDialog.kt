package com.naver.zentemex.ui.option

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
import com.naver.zentemex.videoadvertise.AdEvent

@Suppress("unused")
class OptionDialog : BottomSheetDialogFragment(), EventListener {
    enum class Style {
        LIGHT,
        DARK
    }

    private var uiContext: PrismUiContext? = null
    private var nameProvider: NameProvider = DefaultNameProvider()
    private var style: Style = Style.LIGHT
    private var menuItems: List<OptionMenuType> = defaultMenuItems

    private val currentPlayer: ZenteMex?
        get() = uiContext?.player

    private var onDismiss: (() -> Unit)? = null

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // A loaded ad closes the menu; other ad events leave it open.
            AdEvent.AdEventType.LOADED -> hide()
            else -> {
                // no-op
            }
        }
    }

    override fun onStateChanged(state: ZenteMex.State) {
        // The dialog stays open only while a player is attached and prepared.
        if (currentPlayer == null || !currentPlayer!!.isPrepared) {
            hide()
        }
    }

    class MoreOptionSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var selectedImage: ImageView = view.findViewById(R.id.o5)
        var optionText: TextView = view.findViewById(R.id.q3)
    }

    inner class MoreOptionSelectionAdapter : RecyclerView.Adapter<MoreOptionSelectionViewHolder>() {
        var optionItems = listOf<OptionItem>()
            set(value) {
                field = value
                notifyItemRangeChanged(0, value.size)
            }

        override fun onBindViewHolder(holder: MoreOptionSelectionViewHolder, position: Int) {
            holder.optionText.text = optionItems[position].displayName.text
            holder.optionText.setTypeface(
                null,
                if (optionItems[position].checked) Typeface.BOLD else Typeface.NORMAL
            )
            holder.selectedImage.visibility =
                if (optionItems[position].checked) View.VISIBLE else View.INVISIBLE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreOptionSelectionViewHolder {
            val layout = if (style == Style.LIGHT) R.layout.t0 else R.layout.s0

            return MoreOptionSelectionViewHolder(
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            ).apply {
                // adapterPosition is read when the click happens, not when the holder is created,
                // so a recycled holder reports the row it currently shows.
                itemView.setOnClickListener {
                    optionItemClickListener?.onItemClick(
                        itemView, optionItems[adapterPosition], adapterPosition
                    )
                    // Any choice in a submenu closes the whole dialog after the listener runs.
                    hide()
                }
            }
        }

        override fun getItemCount(): Int {
            return optionItems.size
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.error(TAG, "onCreateView :")
        return inflater.inflate(if (style == Style.LIGHT) R.layout.r0 else R.layout.q0, container, false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog is closed rather than laid out again. State loss is allowed because this can
        // run after the activity has saved its state.
        dismissAllowingStateLoss()
    }

    /**
     * The listener is removed and uiContext cleared before the callback runs. After this,
     * currentPlayer is null, so any late event reaching onStateChanged calls hide() again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        currentPlayer?.removeListener(this)
        uiContext = null
        onDismiss?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This only has an effect when the view is destroyed before onDismiss; once onDismiss has
        // cleared uiContext, it does nothing.
        uiContext?.player?.removeListener(this)
    }

    interface OptionItemClickListener {
        fun onItemClick(view: View, item: OptionItem, position: Int)
    }

    var optionItemClickListener: OptionItemClickListener? = null
    /**
     * One adapter serves every submenu; each show*Options call replaces both its items and
     * optionItemClickListener.
     */
    private val adapter = MoreOptionSelectionAdapter()
    private lateinit var speedList: IntArray

    private fun showTextOptions() {
        if (activity == null) {
            Logger.debug(TAG, "activity is null")
            return
        }

        val media = currentPlayer
        if (media == null) {
            Logger.debug(TAG, "onTextClicked: media is null")
            return
        }
        val subtitles = media.subtitles
        if (subtitles == null) {
            Logger.debug(TAG, "onTextClicked: media is null")
            return
        }

        // The first row is the "off" entry with a null tag. It is checked when no text track is
        // selected.
        val optionItems: MutableList<OptionItem> = mutableListOf()
        optionItems.add(
            OptionItem(
                nameProvider.getTextTrackName(activity!!.baseContext, null),
                checked = currentPlayer?.mediaText == null,
                tag = null
            )
        )
        optionItems.addAll(subtitles.map {
            OptionItem(
                nameProvider.getTextTrackName(activity!!.baseContext, it),
                checked = it == currentPlayer?.mediaText,
                tag = it
            )
        })

        optionItemClickListener = object : OptionItemClickListener {
            override fun onItemClick(view: View, item: OptionItem, position: Int) {
                // A null tag falls through to the else branch, which turns text tracks off.
                when (val tag = item.tag) {
                    is MediaText -> {
                        currentPlayer?.setTextTrackId(tag.id)
                        uiContext?.eventDispatcher?.notifyClick(
                            view,
                            -12,
                            OptionMenuType.TEXT_TRACK to tag.id
                        )
                    }
                    else -> {
                        currentPlayer!!.setTextTrackId(null)
                        uiContext?.eventDispatcher?.notifyClick(
                            view,
                            -12,
                            OptionMenuType.TEXT_TRACK to null
                        )
                    }
                }
            }
        }
        if (optionItems.isNotEmpty()) {
            showOptions(optionItems)
        }
    }

    private fun showVideoQualityOptions() {
        if (activity == null) {
            Logger.debug(TAG, "activity is null")
            return
        }

        // distinctBy keeps only the first track of each resolution. For example, with two tracks
        // at the same resolution with ids a and b, only a gets a row, so if b is the playing track
        // no row is checked.
        val optionItems = currentPlayer
                ?.getVideoTrackGroup()
                ?.trackList
                ?.distinctBy { it.resolution } // remove duplicated
                ?.map { video ->
                    val isSelected = video.id ==
                            currentPlayer?.getVideoTrackId()
                    val videoQuality = activity!!.baseContext.let {
                        nameProvider.getVideoQualityName(it, video)
                    }
                    OptionItem(
                        displayName = videoQuality,
                        checked = isSelected,
                        tag = video
                    )
                }

        // With no tracks, the submenu is not opened and the previous listener stays in place.
        if (!optionItems.isNullOrEmpty()) {
            optionItemClickListener = object : OptionItemClickListener {
                override fun onItemClick(view: View, item: OptionItem, position: Int) {
                    when (val tag = item.tag) {
                        is VideoTrack -> {
                            currentPlayer?.setVideoTrackId(tag.id)
                            uiContext?.eventDispatcher?.notifyClick(
                                view,
                                -12,
                                OptionMenuType.VIDEO_QUALITY to tag.id
                            )
                        }
                    }
                }
            }
            showOptions(optionItems)
        }
    }

    /**
     * The main menu container is hidden and the list is shown in its place. Going back needs a new
     * dialog, because nothing here restores the main menu.
     */
    private fun showOptions(optionItems: List<OptionItem>) {
        adapter.optionItems = optionItems
        view?.findViewById<View>(R.id.o3)?.visibility = View.GONE
        view?.findViewById<View>(R.id.p3)?.visibility = View.VISIBLE
    }

    private fun showPlaybackSpeedOptions() {
        if (activity == null) {
            Logger.debug(TAG, "activity is null")
            return
        }

        // This local shadows the property; the click listener below reaches the property through
        // this@OptionDialog.
        val currentPlayer = currentPlayer ?: return
        val selected = currentPlayer.playbackSpeed
        val optionItems: MutableList<OptionItem> = mutableListOf()

        speedList
            .mapIndexed { index, speed ->
                val text = nameProvider.getSpeedName(activity!!.baseContext, speed)
                // A row is checked when its value equals the player's playbackSpeed.
                OptionItem(
                    displayName = text,
                    checked = speedList[index] == selected,
                    tag = speed
                )
            }.also {
                optionItems.addAll(it)
            }

        optionItemClickListener = object : OptionItemClickListener {
            override fun onItemClick(view: View, item: OptionItem, position: Int) {
                when (val tag = item.tag) {
                    is Int -> {
                        this@OptionDialog.currentPlayer?.playbackSpeed = tag
                        uiContext?.eventDispatcher?.notifyClick(
                            view,
                            -12,
                            OptionMenuType.PLAYBACK_SPEED to tag
                        )
                    }
                }
            }
        }
        if (optionItems.isNotEmpty()) {
            showOptions(optionItems)
        }
    }

    private fun showScaleModeOptions() {
        if (isAdded && activity == null) {
            Logger.debug(TAG, "activity is null")
            return
        }

        val optionItems: MutableList<OptionItem> = mutableListOf()

        // Only the values 0 and 2 are offered. Each is checked against uiContext.position and
        // written back to it when chosen.
        optionItems.add(
            OptionItem(
                nameProvider.getScaleModeName(activity!!.baseContext, 0),
                checked = uiContext?.position?.value == 0,
                tag = 0
            )
        )
        optionItems.add(
            OptionItem(
                nameProvider.getScaleModeName(activity!!.baseContext, 2),
                checked = uiContext?.position?.value == 2,
                tag = 2
            )
        )

        optionItemClickListener = object : OptionItemClickListener {
            override fun onItemClick(view: View, item: OptionItem, position: Int) {
                when (val tag = item.tag) {
                    is Int -> {
                        uiContext?.position?.value = tag
                        uiContext?.eventDispatcher?.notifyClick(
                            view,
                            -12,
                            OptionMenuType.SCALE_MODE to tag
                        )
                    }
                }
            }
        }
        if (optionItems.isNotEmpty()) {
            showOptions(optionItems)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val player = currentPlayer
        val context = uiContext
        // Without a player or ui context, no row can be filled in, so the dialog closes at once.
        if (player == null || context == null) {
            hide()
            return
        }
        // The selection list starts hidden and only appears after a submenu is chosen.
        view.findViewById<RecyclerView>(R.id.p3)?.apply {
            adapter = this@OptionDialog.adapter
            visibility = View.GONE
        }
        // speedList is lateinit and is set only here, so showPlaybackSpeedOptions must not run
        // before onViewCreated.
        speedList = resources.getIntArray(R.array.a)

        view.findViewById<TextView>(R.id.z4).apply {
            text = nameProvider.getVideoQualityName(
                view.context, player.videoTrack
            ).text
        }
        view.findViewById<TextView>(R.id.k6)?.apply {
            text = nameProvider.getTextTrackName(
                view.context, player.mediaText
            ).text
        }
        view.findViewById<TextView>(R.id.C5).apply {
            text = nameProvider.getSpeedName(
                view.context, player.playbackSpeed
            ).text
        }
        view.findViewById<TextView>(R.id.R4)?.apply {
            text = nameProvider.getScaleModeName(
                view.context, context.position.value
            ).text
        }

        // Rows are brought to the front in menuItems order, so the last listed entry ends up last
        // among its siblings.
        menuItems.forEach {
            when (it) {
                OptionMenuType.VIDEO_QUALITY -> view.findViewById<View>(R.id.y4)
                OptionMenuType.SCALE_MODE -> view.findViewById<View>(R.id.Q4)
                OptionMenuType.TEXT_TRACK -> view.findViewById<View>(R.id.j6)
                OptionMenuType.PLAYBACK_SPEED -> view.findViewById<View>(R.id.B5)
                else -> null
            }?.bringToFront()
        }

        // While casting, the quality, speed and scale rows are hidden; the text track row ignores
        // casting.
        val casting = CastOn.isPlayerCasting(player)

        view.findViewById<View>(R.id.y4)?.let {
            it.visibility = if (!casting && menuItems.contains(OptionMenuType.VIDEO_QUALITY)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            it.setOnClickListener { _ ->
                showVideoQualityOptions()
                context.eventDispatcher.notifyClick(it, -4, OptionMenuType.VIDEO_QUALITY)
            }
        }

        view.findViewById<View>(R.id.B5)?.let {
            it.visibility = if (!casting && !player.isLive && menuItems.contains(OptionMenuType.PLAYBACK_SPEED)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            it.setOnClickListener { _ ->
                showPlaybackSpeedOptions()
                context.eventDispatcher.notifyClick(it, -4, OptionMenuType.PLAYBACK_SPEED)
            }
        }

        view.findViewById<View>(R.id.j6)?.let {
            // The text row needs at least one subtitle in addition to being listed in menuItems.
            it.visibility = if (player.subtitles.isNotEmpty() && menuItems.contains(OptionMenuType.TEXT_TRACK)) {
                View.VISIBLE
            } else {
                View.GONE
            }

            it.setOnClickListener { _ ->
                showTextOptions()
                context.eventDispatcher.notifyClick(it, -4, OptionMenuType.TEXT_TRACK)
            }
        }

        view.findViewById<View>(R.id.Q4)?.let {
            // The scale row is also hidden while a next video is offered or loading is in
            // progress.
            it.visibility = if (!casting && !context.nextVideoAvailable.value &&
                !context.loading.value && menuItems.contains(OptionMenuType.SCALE_MODE)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

            it.setOnClickListener { v ->
                showScaleModeOptions()
                context.eventDispatcher.notifyClick(v, -4, OptionMenuType.SCALE_MODE)
            }
        }

        view.findViewById<View>(R.id.P0)?.let {
            it.setOnClickListener { v ->
                context.eventDispatcher.notifyClick(v, -4, OptionMenuType.CANCEL)
                hide()
            }
        }

        // The sheet is laid out only once the dialog is shown. It takes full width with a
        // transparent background, skips the collapsed state and opens expanded. If the sheet frame
        // cannot be found, the dialog is closed instead of being shown unstyled.
        dialog?.setOnShowListener {
            this.dialog?.let { dialog ->
                dialog
                    .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let {
                        it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        it.setBackgroundColor(Color.TRANSPARENT)
                        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = BottomSheetBehavior.from(it)
                        if (bottomSheetBehavior != null) {
                            bottomSheetBehavior.apply {
                                skipCollapsed = true
                                // The peek height equals the sheet's measured height, so
                                // collapsing never shows only part of the menu.
                                peekHeight = it.height
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }

                            return@setOnShowListener
                        }
                    }
            }
            hide()
        }
    }

    fun showDialog(fm: FragmentManager) {
        // A non-null view means this instance is already showing, so a second show() is skipped.
        if (view != null) {
            return
        }

        show(fm, TAG)
    }

    fun hide() {
        // dismissAllowingStateLoss can throw IllegalStateException, for example when the fragment
        // is not attached to a FragmentManager. The exception is logged instead of crashing the
        // player.
        try {
            dismissAllowingStateLoss()
        } catch (exception: IllegalStateException) {
            Logger.warn(TAG, "hide : OptionDialog dismissAllowingStateLoss Exception", exception)
        }
    }

    companion object {
        const val TAG = "OptionDialog"

        /**
         * OptionDialog 인스턴스를 생성합니다.
         *
         * @param uiContext PrismUiContext
         * @param onDismiss 옵션 메뉴가 dismiss 될때 호출되는 콜백 (optional)
         * @param style 옵션 메뉴 스타일 (default. LIGHT)
         * @param menuItems 표기될 메뉴 항목의 목록 (default. DefaultMenuItems)
         * @param nameProvider 메뉴 항목별 이름을 정의하는 IProvider (default. DefaultNameProvider)
         *
         * @return OptionDialog
         */
        @JvmOverloads
        @JvmStatic
        fun newInstance(
            uiContext: PrismUiContext,
            onDismiss: (() -> Unit)? = null,
            style: Style = Style.LIGHT,
            menuItems: List<OptionMenuType> = defaultMenuItems,
            nameProvider: NameProvider = DefaultNameProvider()
        ) = OptionDialog().apply {
            this.uiContext = uiContext
            this.onDismiss = onDismiss
            this.style = style
            this.menuItems = menuItems
            this.nameProvider = nameProvider

            // The listener is added at creation, before the dialog is shown, so ad and state
            // events can close it at any time; it is removed in onDismiss.
            val player = uiContext.player
            if (player != null) {
                player.addListener(this)
            }
        }

        /**
         * OptionDialog 를 출력합니다.
         *
         * @param fm FragmentManager
         * @param uiContext PrismUiContext
         * @param onDismiss 옵션 메뉴가 dismiss 될때 호출되는 콜백 (optional)
         * @param style 옵션 메뉴 스타일 (default. LIGHT)
         * @param menuItems 표기될 메뉴 항목의 목록 (default. DefaultMenuItems)
         * @param nameProvider 메뉴 항목별 이름을 정의하는 IProvider (default. DefaultNameProvider)
         *
         */
        @JvmOverloads
        @JvmStatic
        fun show(
            fm: FragmentManager,
            uiContext: PrismUiContext,
            onDismiss: (() -> Unit)? = null,
            style: Style = Style.LIGHT,
            menuItems: List<OptionMenuType> = defaultMenuItems,
            nameProvider: NameProvider = DefaultNameProvider()
        ) {
            // Each call builds a new instance, and that instance registers itself on the player
            // before it is shown.
            newInstance(uiContext, onDismiss, style, menuItems, nameProvider).showDialog(fm)
        }

        // 기본적으로 표기될 MenuItem
        val defaultMenuItems: List<OptionMenuType> = listOf(
            OptionMenuType.VIDEO_QUALITY,
            OptionMenuType.SCALE_MODE,
            OptionMenuType.TEXT_TRACK,
            OptionMenuType.PLAYBACK_SPEED
        )
    }
}
