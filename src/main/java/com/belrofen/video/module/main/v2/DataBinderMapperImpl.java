package com.belrofen.video.module.main.v2;

import androidx.databinding.MergedDataBinderMapper;

/** This module has no data-binding layouts, so its mapper maps none. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
