package com.naver.vapp.shared.api.service

/**
 * The MCO (notice host) service, built by ApiManager with McoApi against the MCO base URL. The
 * notice screen holds it through NoticeRepository; it calls no endpoint of it yet.
 */
interface RxMco
