/*
 * Stand-in for the PictureSelector app module's generated data-binding mapper (the fork is not served):
 * it has no data-binding layouts, so it maps none.
 */
package com.luck.pictureselector;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
