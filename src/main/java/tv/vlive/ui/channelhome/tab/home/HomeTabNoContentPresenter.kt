package tv.vlive.ui.channelhome.tab.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeEvent
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewHomeTabNoContentBinding
import tv.vlive.ui.fanship.FanshipColor

class HomeTabNoContentPresenter(condition: UkeCondition = UkeConditionFactory.clz(HomeTabNoContent::class.java))
    : UkePresenter<HomeTabNoContent>(condition) {

    private lateinit var viewParent: ViewGroup

    override fun createHolder(parent: ViewGroup): UkeHolder {
        val binding = DataBindingUtil.inflate<ViewHomeTabNoContentBinding>(LayoutInflater.from(
                parent.context), R.layout.view_home_tab_no_content, parent, false)
        // Kept from holder creation so fitHeight can read the list's children; binding before any
        // holder is created would throw on this lateinit.
        viewParent = parent
        return HomeTabNoContentHolder(binding, event)
    }

    override fun bind(holder: UkeHolder, item: HomeTabNoContent) = with(holder) {
        fitHeight(item, holder)
        bindColors(holder, item)
    }

    private fun bindColors(holder: UkeHolder, model: HomeTabNoContent) = with(holder.itemView) {
        this.setBackgroundColor(FanshipColor.getBgColor3(context, model.isDark))
        findViewById<TextView>(R.id.textNoContent).setTextColor(FanshipColor.getTextColor1(holder.itemView.context, model.isDark))
    }


    // Stretches the item over the height the list's other children leave free.
    private fun fitHeight(model: HomeTabNoContent, holder: UkeHolder) {
        if (viewParent is RecyclerView) {
            // A list not yet laid out has height 0 and zero-height children, so nothing useful
            // could be computed.
            if (viewParent.height > 0) {
                val nTotalChildHeight = viewParent.childCount
                // Example: parentHeightPx 1200 with children of 300 and 400 leaves 500 for this
                // item.
                var nCalcAvailContentHeight = model.parentHeight
                for (nIndex in 0 until nTotalChildHeight) {
                    val view = viewParent.getChildAt(nIndex)
                    nCalcAvailContentHeight -= view.height
                }
                // Only ever grows the item; a smaller result leaves the current height.
                if (nCalcAvailContentHeight > holder.itemView.height) {
                    holder.itemView.layoutParams.height = nCalcAvailContentHeight
                }
            }
        }
    }


    class HomeTabNoContentHolder(val binding: ViewHomeTabNoContentBinding, event: UkeEvent)
        : UkeHolder(binding.root, event)
}
