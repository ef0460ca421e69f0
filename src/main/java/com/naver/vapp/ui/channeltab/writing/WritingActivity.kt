package com.naver.vapp.ui.channeltab.writing

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.util.permission.PermissionManager
import com.naver.vapp.databinding.ActivityWritingBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.ui.home.ActivityEntryPoint
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

@AndroidEntryPoint
class WritingActivity : Hilt_WritingActivity() {
    private lateinit var binding: ActivityWritingBinding
    private val viewModel: WritingCommonViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    private fun setupNavGraph() {
        val channelCode = intent.getStringExtra("channel_code")
        val channelName = intent.getStringExtra("channel_name")
        val memberId = intent.getStringExtra("member_id")
        val board = intent.getParcelableExtra<Board?>("board")
        val editWriteMode = intent.getStringExtra("write_mode_edit")
        val post = intent.getParcelableExtra<Post?>("post_obj")

        // Only a NavHostFragment gets the graph; anything else leaves the activity without
        // navigation.
        supportFragmentManager.findFragmentById(R.id.RC).let {
            if (it is NavHostFragment) {
                // Forwards the intent extras under the same keys, so any missing extra becomes a
                // null argument.
                val destArgs = bundleOf(
                    "channel_code" to channelCode,
                    "channel_name" to channelName,
                    "member_id" to memberId,
                    "board" to board,
                    "write_mode_edit" to editWriteMode,
                    "post_obj" to post
                )
                // The controller is registered only after the graph is set, so the navigator never
                // sees a controller without one.
                it.navController.setGraph(R.navigation.o, destArgs).also { _ ->
                    navigator.registerMainController(it.navController, applicationContext)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment factory must be set before super.onCreate, which can restore fragments that
        // need it.
        val entryPoint = EntryPointAccessors.fromActivity(this, ActivityEntryPoint::class.java)
        supportFragmentManager.fragmentFactory = entryPoint.fragmentFactory()

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.S)
        setupNavGraph()
    }

    /**
     * Only when every permission is granted does the shared view model receive the granted names,
     * so fragments can react.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PermissionManager.isAllGranted(grantResults)) {
            viewModel.tags.value = permissions.asList()
        }
    }

    override fun onResume() {
        // Light status-bar icons need API 23 and light navigation-bar icons need API 26, to stay
        // readable on white bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        window.statusBarColor = Color.WHITE

        super.onResume()
    }
}
