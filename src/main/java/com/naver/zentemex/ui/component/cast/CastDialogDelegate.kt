package com.naver.zentemex.ui.component.cast

import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.player.cast.CastProvider
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.setTextIfChanged
import com.naver.zentemex.ui.option.OptionDisplayName
import com.naver.zentemex.ui.option.OptionItem
import com.naver.zentemex.ui.option.PrismDialog
import com.naver.zentemex.ui.option.PrismDialogDelegate
import com.naver.zentemex.videoadvertise.AdEvent
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Lists the cast devices from CastOn as a single-choice dialog and closes itself once a device is
 * picked, when an ad loads, or when playback finishes or fails.
 */
open class CastDialogDelegate @JvmOverloads constructor(
    override val uiContext: PrismUiContext,
    @LayoutRes private val layoutId: Int = R.layout.h0,
    @LayoutRes private val itemLayoutId: Int = R.layout.s0,
    private val dismissCallback: (() -> Unit)? = null
) : PrismDialogDelegate, EventListener {

    override var dialog: PrismDialog? = null

    override val tag: String = "CastDialogDelegate"

    private val adapter: SelectionAdapter =
        SelectionAdapter()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Registered here and removed in onDismiss, so the dialog only reacts to ad and state
        // events while it is shown.
        uiContext.player?.addListener(this)
        view.findViewById<RecyclerView?>(R.id.R0)?.apply {
            adapter = this@CastDialogDelegate.adapter
        }
        view.findViewById<TextView?>(R.id.S0)?.apply {
            setOnClickListener {
                hideDialog()
            }
        }
        // With no devices known, the list is empty rather than null. A device without a name shows
        // as an empty row.
        val items: List<OptionItem> =
            CastOn.devices?.map {
                OptionItem(
                    displayName = OptionDisplayName(it.name ?: ""),
                    isChecked = it.selected.value,
                    tag = it
                )
            } ?: emptyList()

        adapter.items = items
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    private fun hideDialog() {
        dialog?.hide()
    }

    /**
     * The listener is removed before dismissCallback runs, so the callback never sees this dialog
     * still registered.
     */
    override fun onDismiss() {
        super.onDismiss()
        uiContext.player?.removeListener(this)
        dismissCallback?.invoke()
    }

    /**
     * An ad that starts loading closes the dialog so it does not sit over the ad.
     */
    override fun onAdEvent(event: AdEvent) {
        if (event.type == AdEvent.AdEventType.LOADED) {
            hideDialog()
        }
    }

    override fun onStateChanged(state: ZenteMex.State) {
        when (state) {
            ZenteMex.State.FINISHED,
            ZenteMex.State.ERROR -> hideDialog()
            else -> {
                // ignore
            }
        }
    }

    inner class SelectionAdapter : RecyclerView.Adapter<SelectionViewHolder>() {

        /**
         * Setting items notifies a change only over the new size. Rows beyond it in a longer
         * previous list are not reported as removed.
         */
        var items: List<OptionItem> = emptyList()
            set(value) {
                field = value
                notifyItemRangeChanged(0, value.size)
            }

        override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
            holder.optionText.setTextIfChanged(items[position].displayName.text)
            // The checked device is shown in bold with the marker visible. Others keep the
            // marker's space so rows stay aligned.
            holder.optionText.setTypeface(null, if (items[position].isChecked) BOLD else NORMAL)
            holder.selectedImage.isInvisible = !items[position].isChecked
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
            val holder = SelectionViewHolder(view)

            // The position is read when the row is clicked, not when the holder is created,
            // because one holder is reused for many rows.
            holder.itemView.setOnClickListener {
                val item = items[holder.adapterPosition]
                // A tag that is not a CastDevice is passed on as null.
                CastOn.selectDevice(item.tag as? CastProvider.CastDevice)
                dialog?.hide()
            }
            return holder
        }

        override fun getItemCount(): Int = items.size
    }

    inner class SelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectedImage: ImageView = itemView.findViewById(R.id.o5)

        var optionText: TextView = itemView.findViewById(R.id.q3)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            uiContext: PrismUiContext,
            dismissCallback: (() -> Unit)? = null,
            style: CastDialogStyle = CastDialogStyle.Light
        ): CastDialogDelegate {
            // The style's layouts replace both constructor defaults. Without a style, create uses
            // Light.
            return CastDialogDelegate(
                uiContext,
                layoutId = style.layoutId,
                itemLayoutId = style.itemLayoutId,
                dismissCallback = dismissCallback
            )
        }

        /**
         * Show a Cast setting dialog.
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            uiContext: PrismUiContext,
            dismissCallback: (() -> Unit)? = null,
            style: CastDialogStyle = CastDialogStyle.Light
        ) {
            PrismDialog.show(
                fragmentManager,
                create(uiContext = uiContext, dismissCallback = dismissCallback, style = style)
            )
        }
    }
}
