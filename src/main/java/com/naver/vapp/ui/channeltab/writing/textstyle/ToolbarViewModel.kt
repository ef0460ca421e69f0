package com.naver.vapp.ui.channeltab.writing.textstyle

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.VApplication
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkStyleAware
import com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor.BandSpanConverter

/**
 * Mirrors the editor's current style into LiveData for the toolbar; the listener owns the real
 * text state and every change is read back from it.
 */
class ToolbarViewModel(val listener: Listener, hyperlinkStyleAware: HyperlinkStyleAware, context: Context) : DisposableViewModel() {
    var converter: BandSpanConverter = BandSpanConverter.builder()
        .setContext(context)
        .setHyperlinkStyleAware(hyperlinkStyleAware)
        .setEditMode(true)
        .build()

    var textSizeId: MutableLiveData<Int> = MutableLiveData(PostTextSize.defaultSize.sizeButtonId)
    var colorViewId: MutableLiveData<Int> = MutableLiveData(TextColor.defaultColor.colorViewId)
    var colorValue: MutableLiveData<Int> = MutableLiveData(TextColor.defaultColor.getColor(context))

    var bold = MutableLiveData(false)
    var italic = MutableLiveData(false)
    var hyperlink = MutableLiveData(false)
    var underline = MutableLiveData(false)
    var strikethrough = MutableLiveData(false)
    var bulletList = MutableLiveData(false)
    var numberedList = MutableLiveData(false)
    var highlight = MutableLiveData(false)

    var selectedViewEvent = SingleLiveEvent<View>()

    /**
     * True if any one of the given flags has all its bits set in the current style.
     */
    private fun hasStyleFlag(currentTextStyle: Int, vararg styleFlags: Int): Boolean {
        styleFlags.forEach {
            if (currentTextStyle and it == it) return true
        }
        return false
    }

    fun toggleBulletList() {
        // Bullet and numbered lists exclude each other, so turning one on or off always clears the
        // other.
        bulletList.value = !bulletList.value!!
        numberedList.value = false
    }

    fun toggleNumberedList() {
        numberedList.value = !numberedList.value!!
        bulletList.value = false
    }

    /**
     * Reads the style flags from the listener each time, e.g. flags 2|8 show bold and underline
     * on, italic and strikethrough off. List states are not refreshed here.
     */
    fun syncStyleState() {
        textSizeId.value = PostTextSize.parseFlag(listener.getStyleFlags()).sizeButtonId
        val textColor = TextColor.parseFlag(listener.getStyleFlags())
        colorViewId.value = textColor.colorViewId
        colorValue.value = textColor.getColor(VApplication.context)
        bold.value = hasStyleFlag(listener.getStyleFlags(), 2)
        italic.value = hasStyleFlag(listener.getStyleFlags(), 4)
        hyperlink.value = listener.isHyperlinkEnabled
        underline.value = hasStyleFlag(listener.getStyleFlags(), 8)
        strikethrough.value = hasStyleFlag(listener.getStyleFlags(), 16)
    }

    fun selectView(view: View) {
        view.isSelected = true
        selectedViewEvent.value = view
    }

    fun toggleStyle(view: View, styleFlag: Int) {
        // The view's selected state is flipped first and then sent as the new on/off value, so the
        // listener must apply exactly that value.
        view.isSelected = !view.isSelected
        listener.onStyleToggled(styleFlag, view.isSelected)
        // Re-syncs so the other buttons match what the listener actually applied.
        syncStyleState()
    }

    fun clearLists() {
        bulletList.value = false
        numberedList.value = false
        listener.onClearLists()
    }

    fun applyTextColor(textColor: TextColor) {
        listener.onTextColorSelected(textColor)
        syncStyleState()
    }

    fun applyTextSize(postTextSize: PostTextSize) {
        listener.onTextSizeSelected(postTextSize)
        syncStyleState()
    }

    interface Listener {
        fun getStyleFlags(): Int
        val isHyperlinkEnabled: Boolean
        fun onStyleToggled(styleFlag: Int, isSelected: Boolean)
        fun onTextColorSelected(textColor: TextColor)
        fun onTextSizeSelected(postTextSize: PostTextSize)
        fun onClearLists()
    }
}
