package com.naver.vapp.model.v2.chart;

import com.naver.vapp.model.v.common.BaseItemModel;

public class ChartInfoModel extends BaseItemModel {

    @Override
    public int getItemType() {
        // Fixed item type code used to tell this model apart from other BaseItemModel items.
        return 12;
    }
}
