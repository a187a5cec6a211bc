package com.belrofen.video.module.edit.weight.preview

/** What the board just did to a layer view. */
enum class Operate { SELECT, UNSELECT, CLICK, MOVING, TRANSFORM_START, SCALING, TRANSFORM_END }
