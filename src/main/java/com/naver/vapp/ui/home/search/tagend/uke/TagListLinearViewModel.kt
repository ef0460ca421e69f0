package com.naver.vapp.ui.home.search.tagend.uke

import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat
import app.analytics.tracking.GaTracker
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ToastUtil

class TagListLinearViewModel : UkeViewModel<TagModel>, Parcelable {

    constructor()

    /**
     * Nothing is read from the parcel, so a restored item has no tag model and no navigation
     * event, and clicking it shows the generic error.
     */
    constructor(parcel: Parcel) : this()

    constructor(tagModel: TagModel?, goToTagEnd: SingleLiveEvent<TagModel>) : this() {
        this.tagModel = tagModel
        this.goToTagEnd = goToTagEnd
    }

    private var tagModel: TagModel? = null

    private lateinit var goToTagEnd: SingleLiveEvent<TagModel>

    fun getBackgroundColor(): Int {
        // A null tagModel or any type other than FIXED gets the regular tag colors.
        return if (tagModel?.tagType == TagModel.Type.FIXED)
            ContextCompat.getColor(context(), R.color.fixed_tag_background)
        else
            ContextCompat.getColor(context(), R.color.tag_background)
    }

    fun getTextColor(): Int {
        return if (tagModel?.tagType == TagModel.Type.FIXED)
            ContextCompat.getColor(context(), R.color.fixed_tag_text)
        else
            ContextCompat.getColor(context(), R.color.tag_text)
    }

    fun onClick() {
        // The click is tracked and logged even when there is no network or the tag page can't be
        // opened.
        GaTracker.getEvent()
            .tagClickTag(model().tagName)

        if (NetworkUtil.getInstance().isNetworkAvailable()) {
            // Items created without a navigation event cannot open the tag page
            if (this::goToTagEnd.isInitialized) {
                // Passes the bound model, not tagModel, so the bound model is what opens the tag
                // page.
                goToTagEnd.value = model()
            } else {
                ToastUtil.showShortResourceToast(context(), R.string.error_generic)
            }
        } else {
            ToastUtil.showShortResourceToast(context(), R.string.no_network)
        }

        BALog().setSceneId("tag_page")
            .setAction(BAAction.CLICK)
            .setClassifier("click_recommended_tag")
            .saveAndSend()
    }

    fun getTitle(): String =
        "#${model().tagName}"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written, which matches the constructor that takes a Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TagListLinearViewModel> =
            object : Parcelable.Creator<TagListLinearViewModel> {

                override fun createFromParcel(
                    source: Parcel
                ): TagListLinearViewModel = TagListLinearViewModel(source)

                override fun newArray(size: Int): Array<TagListLinearViewModel?> = arrayOfNulls(size)
            }
    }
}
