package tv.vlive.ui.home.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peldatia.vfan.feature.appurl.Channel
import com.naver.vapp.R
import com.naver.vapp.ui.common.BaseActivity
import com.naver.vapp.shared.V
import tv.vlive.application.Event
import tv.vlive.feature.scheme.host.Main
import tv.vlive.feature.scheme.util.VSchemeWrapper
import tv.vlive.ui.home.HomeFragment

class HomeCoachOverlayFragment private constructor() : HomeFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = HomeCoachOverlayFragment()

        @JvmStatic
        fun canShow(activity: BaseActivity): Boolean {
            val intent = activity.intent
            // Without a runnable scheme in the launching intent, the coach mark may show.
            if (!VSchemeWrapper.isRunnable(intent)) return true

            // A parsed scheme only allows the overlay when it targets the main screen or a
            // channel; other deep links suppress it.
            val parsedClass = VSchemeWrapper.getParsedClass(intent)
            return parsedClass == null
                    || parsedClass is Main
                    || parsedClass is Channel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_coach_mark, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListener()
    }

    private fun setupClickListener() {
        // A tap anywhere on the overlay dismisses it.
        view!!.setOnClickListener { saveDismissedState() }
    }

    // 홈의 코치마크 노출 여부를 결정. 닫기 시 더이상 뜨지 않게 값을 저장합니다.
    private fun saveDismissedState() {
        // The flag is saved before the close event is posted, so the overlay is not shown again.
        V.Preference.homeCoachMarkShown.set(context, true)
        Event.postHomeCoachMarkOverlay(false)
    }
}
