package com.naver.vapp.ui.successive.common

/**
 * JOB_RESULT_NONE is distinct from cancel, so it should not be treated as a user refusal.
 */
enum class AgreementJobResult {
    JOB_RESULT_OK,

    JOB_RESULT_CANCEL,

    JOB_RESULT_NONE
}
