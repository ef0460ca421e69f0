package com.naver.vapp.ui.channeltab.fanshipplus.detail

import com.naver.vapp.shared.DisposableViewModel

class MyFanshipDetailViewModel : DisposableViewModel() {
    /**
     * Starts at -1 until bindParams runs. After that it can be null when the params carry no
     * product.
     */
    var productSeq : Long? = -1L
    lateinit var pageType: PageType
    lateinit var channelCode : String
    lateinit var channelName : String
    /**
     * Must run before the lateinit fields are read. A null channelName becomes "".
     */
    fun bindParams(params: MyFanshipDetailParam){
        channelCode = params.channelCode
        productSeq = params.productSeq
        pageType = params.pageType
        channelName = params.channelName?:""
    }
}
