package com.naver.vapp.shared.api.service

/**
 * This interface has no members, so a Retrofit proxy of it exposes no calls.
 */
interface RxChannel
