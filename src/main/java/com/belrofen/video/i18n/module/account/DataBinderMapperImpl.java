package com.belrofen.video.i18n.module.account;

import androidx.databinding.MergedDataBinderMapper;

/** This module has no data-binding layouts, so its mapper maps none. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
