package com.naver.vapp;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class that carries BindingBuildInfo; it holds no state.
 */
@BindingBuildInfo
public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
