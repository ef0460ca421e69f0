package com.naver.vapp.shared.api.service

/**
 * The log service handed out by ApiManager.getLogService(); nothing sends through it yet.
 */
interface RxLog
