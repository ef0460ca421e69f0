package com.naver.vapp.ui.live

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.databinding.ActivityLiveBinding
import com.naver.vapp.ui.home.ActivityEntryPoint
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * Hosts the live broadcast screens and builds the LiveContext they share from the launch extras.
 */
@AndroidEntryPoint
class LiveActivity : Hilt_LiveActivity() {
    @Inject
    lateinit var navigator: Navigator
    private val TAG: String = LiveActivity::class.java.simpleName
    private lateinit var binding: ActivityLiveBinding
    lateinit var liveContext: LiveContext

    private fun initNavController() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        host?.let {
            it.navController.setGraph(R.xml.nav_graph_live)
            navigator.registerMainController(it.navController, applicationContext)
        }
    }

    /**
     * A tap outside the focused text field drops its focus and hides the keyboard. The event is
     * still passed on afterwards, so the tap reaches its target as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { focusView ->
                (focusView as? EditText)?.let { editText ->
                    val rect = Rect()

                    editText.getGlobalVisibleRect(rect)

                    // Raw coordinates are used because getGlobalVisibleRect gives a rectangle in
                    // screen space, not view-local space.
                    if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        editText.clearFocus()
                        Keyboard.hideKeyboard(editText)
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment factory must be set before super.onCreate, because super recreates any
        // saved fragments through it.
        EntryPointAccessors.fromActivity(
            this,
            ActivityEntryPoint::class.java
        ) .let {
            supportFragmentManager.setFragmentFactory(it.fragmentFactory())
        }

        super.onCreate(savedInstanceState)

        // Missing extras fall back to an empty string, or -1 for the board id.
        liveContext = LiveContext(
            activity = this,
            memberId = intent.extras?.getString(KEY_MEMBER_ID) ?: "",
            channelCode = intent.extras?.getString(KEY_CHANNEL_CODE) ?: "",
            channelName = intent.extras?.getString(KEY_CHANNEL_NAME) ?: "",
            boardId = intent.extras?.getLong(EXTRA_BOARD_ID, -1L) ?: -1L
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_live)

        initNavController()
    }

    override fun onDestroy() {
        // Recording state is cleared before the activity's own teardown.
        liveContext.clearRecording()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is stored on the shared context, so fragments observing permissionResults can
        // react to it.
        liveContext.permissionResults.set(RequestPermissionResult(requestCode, permissions, grantResults))
    }

    companion object {
        const val KEY_MEMBER_ID = "memberId"
        const val KEY_CHANNEL_CODE = "channelCode"
        const val KEY_CHANNEL_NAME = "channelName"
        const val EXTRA_BOARD_ID = "boardId"
    }
}
