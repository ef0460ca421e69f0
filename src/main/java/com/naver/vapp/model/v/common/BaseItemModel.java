package com.naver.vapp.model.v.common;

import com.naver.vapp.model.v.VResponseModel;

/**
 * Base for list items that come from a V response and report a view item type.
 */
public abstract class BaseItemModel extends VResponseModel implements ItemModel {
}
