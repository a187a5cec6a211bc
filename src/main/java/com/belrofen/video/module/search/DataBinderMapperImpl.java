package com.belrofen.video.module.search;

import androidx.databinding.MergedDataBinderMapper;

/** This module has no data-binding layouts, so its mapper maps none. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
