package com.naver.vapp.ui.successive.common

import com.naver.vapp.ui.home.GlobalViewModel

import java.util.ArrayList

class AgreementJobStarter(private val jobs: List<AgreementJob>, private val viewModel: GlobalViewModel) {
    /**
     * Returns true only when at least one job was required and handed to the view model.
     */
    fun startRequiredJobs(): Boolean {
        val requiredJobs = ArrayList<AgreementJob>()
        // Input order is kept, so required jobs run in the order they were supplied.
        jobs.forEach { job ->
            if (job.isRequired()) {
                requiredJobs.add(job)
            }
        }
        if (requiredJobs.isNotEmpty()) {
            viewModel.startSuccessiveJob(requiredJobs)
            return true
        }
        return false
    }
}
