package com.naver.vapp.ui.successive

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.naver.vapp.R
import com.naver.vapp.ui.home.GlobalViewModel
import com.naver.vapp.ui.successive.common.AgreementJob
import java.util.LinkedList
import java.util.Queue

/**
 * Entry screen of a successive job; it moves the job on as soon as its view exists.
 */
class JobStarterFragment : JobBaseFragment(R.layout.job_starter) {
    val activityGlobalViewModel: GlobalViewModel by activityViewModels()

    /**
     * Not read or written anywhere in this class.
     */
    private val jobQueue: Queue<AgreementJob> = LinkedList()
    private var currentJob: AgreementJob? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Errors from setting the orientation are swallowed, so creation always goes on.
        try {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ignore: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the same layout that was passed to the base constructor.
        return inflater.inflate(R.layout.job_starter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves the job on with this fragment as the current step, every time the view is created.
        globalViewModel.progressSuccessiveJob(this)
    }
}
