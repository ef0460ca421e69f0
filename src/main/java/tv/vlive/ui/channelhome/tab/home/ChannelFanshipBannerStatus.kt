package tv.vlive.ui.channelhome.tab.home

/**
 * Banner state moves INIT, then EXPOSED once shown, then CONSUMED once clicked.
 */
enum class ChannelFanshipBannerStatus(){
    INIT, // 처음 상태
    EXPOSED, // 한번 노출 된 적 있음.
    CONSUMED // 클릭했음.
}
