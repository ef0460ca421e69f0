package com.naver.vapp;

import androidx.databinding.BindingBuildInfo;

/**
 * Annotation marker for the data-binding build. The class body is empty on purpose.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
