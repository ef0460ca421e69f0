package com.naver.vapp.base.widget.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.shared.extension.isLandscape

/**
 * Callers must run setup before the dialog creates its view, because getLayoutResId and
 * onCreateView read useLandscapeView and header.
 */
class HeaderBottomSheetDialogFragment(
    manager: FragmentManager
) : VBottomSheetDialogFragment(manager) {
    private var header: View? = null
    private var useLandscapeView = false

    fun setup(
        items: List<BottomViewItem<*>>,
        @StyleRes dialogTheme: Int = 0,
        anchorPosition: Int = -1,
        header: View? = null,
        useLandscapeView: Boolean = false
    ) {
        setItems(items, dialogTheme, anchorPosition)
        this.useLandscapeView = useLandscapeView
        this.header = header
    }

    override fun getLayoutResId(): Int {
        return if (useLandscapeView) R.layout.U8 else super.getLayoutResId()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // The horizontal list is applied only when the landscape layout was requested while
            // the device is in portrait.
            if (useLandscapeView && !isLandscape) {
                findViewById<RecyclerView>(R.id.DJ)?.run {
                    (layoutManager as? LinearLayoutManager)?.orientation =
                        LinearLayoutManager.HORIZONTAL
                }
            }

            // The header is attached only if the layout has this container. It must not already
            // have a parent, or addView throws.
            findViewById<ViewGroup>(R.id.Xu)?.run {
                header?.apply {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            this@run.context, if (getDialogTheme() ==
                                1
                            ) R.color.oe else R.color.El
                        )
                    )
                    addView(this)
                }
            }
        }
    }
}
