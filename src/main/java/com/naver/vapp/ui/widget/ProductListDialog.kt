package com.naver.vapp.ui.widget

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.naver.support.presenteradapter.BindingPresenter
import com.naver.support.presenteradapter.PresenterAdapter
import com.naver.vapp.R
import com.naver.vapp.alertdialog.VListDialog
import com.naver.vapp.model.v.common.AuthVideo
import com.naver.vapp.model.v.common.isChecked
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Builds a bottom-aligned list of products and reports the chosen one through a Single. The
 * current video is marked as selected.
 */
class ProductListDialog(private val activity: Activity, private val productList: MutableList<AuthVideo>, private var currentVideo: AuthVideo) {

    private var listDialog: VListDialog? = null
    private var emitter: SingleEmitter<AuthVideo>? = null

    init {
        // The binding adapters are static and cannot see this instance, so the selection is kept
        // in the shared companion. A newer dialog overwrites it for every row bound afterwards.
        target = currentVideo
    }

    /**
     * Nothing is built or shown until the Single is subscribed. Each subscription builds and shows
     * a new dialog and replaces the stored emitter.
     */
    fun createSingle(): Single<AuthVideo> {
        val single = Single.create<AuthVideo> { emitter ->
            this.emitter = emitter
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

            val adapter = PresenterAdapter()
            // Passing this as the presenter's handler lets the item layout call onProductSelected.
            adapter.addPresenter(BindingPresenter(AuthVideo::class.java, R.layout.item_auth_vlive_plus, this))
            adapter.addAll(productList)

            listDialog = VListDialog.Builder(activity, adapter)
                    .setPaddingTop(dialogPadding)
                    .setPaddingBottom(dialogPadding)
                    .setLayoutParams2(layoutParams)
                    .setFullScreen(true)
                    .setCanceledOnTouchOutside(true)
                    .setCancelListener(DialogInterface.OnCancelListener { di ->
                        this@ProductListDialog.emitter = null
                        // The reference is cleared before signalling, so a later selection cannot
                        // emit on a Single that has already failed. Subscribers see cancel as an
                        // error with no message.
                        emitter.onError(Throwable())
                        di.dismiss()
                    })
                    .setDismissListener(DialogInterface.OnDismissListener { di ->
                        this@ProductListDialog.emitter = null
                        // Any dismissal clears the emitter. A selection that arrives after
                        // dismissal is then dropped instead of emitted.
                        listDialog?.dismiss()
                    })
                    .buildDialog()

            // Forces the window to fill the screen so the bottom-aligned layout params place the
            // list at the screen bottom.
            listDialog?.dialog?.window?.let {
                val params = it.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.attributes = params
            }
            listDialog?.show()
        }
        return single
    }

    /**
     * Picking the product that is already current does nothing, and the dialog stays open.
     */
    fun onProductSelected(model: AuthVideo) {
        if (model.isChecked(currentVideo.packageProductId)) {
            return
        }
        // Success is emitted only while a dialog exists. The emitter is cleared afterwards so one
        // Single never emits twice.
        listDialog?.let {
            it.dismiss()
            emitter?.let {
                it.onSuccess(model)
                emitter = null
            }
        }
    }

    companion object {
        private const val dialogPadding = 12f

        /**
         * lateinit: reading this before any ProductListDialog is constructed throws.
         */
        private lateinit var target: AuthVideo

        @BindingAdapter("selected")
        @JvmStatic
        fun setSelected(view: View, model: AuthVideo) {
            // INVISIBLE rather than GONE keeps the marker's space, so rows stay aligned whether
            // selected or not.
            if (model.isChecked(target.packageProductId)) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }

        @BindingAdapter("selectedColor")
        @JvmStatic
        fun setSelectedColor(view: TextView, model: AuthVideo) {
            val colorRes = if (model.isChecked(target.packageProductId)) {
                R.color.selected_color
            } else {
                R.color.unselected_color
            }
            view.setTextColor(ContextCompat.getColor(view.context, colorRes))
        }
    }

}
