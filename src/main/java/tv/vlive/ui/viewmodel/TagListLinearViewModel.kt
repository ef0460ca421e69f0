package tv.vlive.ui.viewmodel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.naver.support.zenrorex.UkeViewModel
import com.naver.vapp.R
import com.naver.vapp.model.v.common.TagModel
import com.naver.vapp.utils.NetworkUtil
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.ui.home.navigation.Screen

/**
 * Parcelable with no written state: writeToParcel stores nothing, so an instance rebuilt from a
 * parcel has a null tagModel.
 */
class TagListLinearViewModel() : UkeViewModel<TagModel>(), Parcelable {

    constructor(parcel: Parcel) : this()

    private var tagModel: TagModel? = null

    constructor(tagModel: TagModel?) : this() {
        this.tagModel = tagModel
    }

    /**
     * A null tagModel, as after unparcelling, falls through to the non-fixed colours.
     */
    val backgroundColor: Int
        get() {
            return if (tagModel?.tagType === TagModel.Type.FIXED) {
                ContextCompat.getColor(context(), R.color.black_opa06)
            } else {
                ContextCompat.getColor(context(), R.color.trend_tagend_list)
            }
        }

    val titleColor: Int
        get() {
            return if (tagModel?.tagType === TagModel.Type.FIXED) {
                ContextCompat.getColor(context(), R.color.common_white)
            } else {
                ContextCompat.getColor(context(), R.color.trend_tag_title_color)
            }
        }

    /**
     * Reads model(), not tagModel, so the title follows the bound model.
     */
    val title: String
        get() = "#" + model().tagName

    /**
     * The click is logged even when there is no network and the screen is not opened.
     */
    fun openTagScreen() {
        AnalyticsLogger.getInstance().logTagClick(model().tagName)
        if (NetworkUtil.isNetworkAvailable()) {
            Screen.Tag.pushWithBundle(context(), creatArguments(model()))
        } else {
            Toast.makeText(context(), R.string.no_network_connection, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The tag travels under the "TAG_MODEL" key; whatever reads the Bundle must use the same key.
     */
    fun creatArguments(tagModel: TagModel) : Bundle {
        val bundle = Bundle()
        bundle.putParcelable("TAG_MODEL", tagModel)
        return bundle
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<TagListLinearViewModel> {
        override fun createFromParcel(parcel: Parcel): TagListLinearViewModel {
            return TagListLinearViewModel(parcel)
        }

        override fun newArray(size: Int): Array<TagListLinearViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
