package com.belrofen.video.module.common.omp

/** The kinds of OMP resources, as the resource server numbers them (a resource's `type`). */
enum class ResourceType(val value: Int) {
    ALL(0), TEMPLATE(1), AVATAR(2), BACKGROUND(3), VOICE(4), MUSIC(5), STICKER(6), FONT(7),
    TEXT_STYLE(8), TEXT_ANIMATION(9), SOUND(10),
}
