package com.belrofen.video.module.common.project

import android.graphics.Color
import java.io.Serializable

/** One layer of a scene: what it shows ([type], [resource], [media] or [text]) and where ([layout]). */
class LayerEntity(
    var type: String = LayerTypeEnum.IMAGE.value,
) : Serializable {
    var resource: ResourceEntity? = null
    var media: MediaEntity? = null
    var text: TextEntity? = null
    var layout: LayoutEntity? = null
    var mask: MaskEntity? = null
    var shape: ShapeEntity? = null
    var replace: Boolean = false
    var autoCutout: Boolean = false
    var visible: Boolean = true
    var selectAble: Boolean = true
    var blurRadius: Int = 0
    var blurSampling: Int = 0
    var colorFilter: Int = 0

    /** Upload state while the editor runs (0 done, 1 uploading, 2 failed, 3 violation); not saved. */
    @Transient
    var state: Int = 0

    enum class LayerTypeEnum(val value: String) {
        BG("background"), HUMAN("human"), IMAGE("image"), VIDEO("video"), STICKER("sticker"),
        TEXT("text"), SUBTITLE("subtitle"), SHAPE("shape"),
    }
}

/** Where a layer's content comes from: an OMP resource, a cloud file, or both. */
class ResourceEntity(
    var resourceId: String? = null,
    var fileId: String? = null,
    var cloudFileName: String? = null,
    var thirdPartId: String? = null,
    var humanOptions: HumanOptionsEntity? = null,
    var alphaChannelSupported: Boolean? = null,
) : Serializable {
    /** The downloaded local file; found again on each load, not saved. */
    @Transient
    var path: String? = null

    enum class Type { OMP, CLOUD }
}

class HumanOptionsEntity(var type: Int = HumanType.DEFAULT.value) : Serializable {
    /** DEFAULT: an avatar the server's algorithm animates (needs the resource's thirdPartId). */
    enum class HumanType(val value: Int) { DEFAULT(0), PHOTO(1) }
}

class MediaEntity(
    var width: Float = 0f,
    var height: Float = 0f,
    var imageUrl: String? = null,
    var flip: Int = FlipEnum.NONE.value,
    var mute: Boolean = false,
    var hasCutout: Boolean = false,
) : Serializable {
    enum class FlipEnum(val value: Int) { NONE(0), HORIZONTAL(1) }
}

/** Centre position and size as fractions of the canvas, rotation in degrees. */
class LayoutEntity(
    var position_x: Float = 0.5f,
    var position_y: Float = 0.5f,
    var scale_x: Float = 1f,
    var scale_y: Float = 1f,
    var rotation: Float = 0f,
) : Serializable

class MaskEntity(
    var shape: Int = Type.NONE.value,
    var layout: LayoutEntity = LayoutEntity(),
    var bgColor: String? = null,
) : Serializable {
    enum class Type(val value: Int) { NONE(0), CIRCLE(1), RECTANGLE(2) }
}

class ShapeEntity(var type: String? = null, var borderWidth: Float = 0f) : Serializable

class TextEntity(
    var textData: String = "",
    var fontSize: Float = 32f,
    var textColor: String? = "#FFFFFFFF",
    var borderColor: String? = null,
    var borderSize: Float = 0f,
    var fontResourceId: String? = null,
) : Serializable {
    var symbol: SymbolEntity? = null
    var animation: TextAnimation? = null

    /** The colour behind the text (the text style's fill) and the text's Gravity in its box. */
    var backgroundColor: String? = null
    var align: Int = android.view.Gravity.CENTER

    companion object {
        /** A "#AARRGGBB"/"#RRGGBB" colour, or [default] when it doesn't parse. */
        fun parseColor(color: String?, default: Int): Int =
            runCatching { Color.parseColor(color) }.getOrDefault(default)
    }
}

/** Marks inside a subtitle: the pauses the voice makes (at a character index, for seconds). */
class SymbolEntity(var voicePauseSymbols: MutableList<VoicePauseSymbol>? = mutableListOf()) : Serializable

class VoicePauseSymbol(var index: Int = 0, var duration: Float = 0f) : Serializable

class TextAnimation(
    var resourceId: String? = null,
    var animation: String = "",
    var inDuration: Float = 0f,
    var outDuration: Float = 0f,
) : Serializable

class MusicEntity(var resource: ResourceEntity? = null, var volume: Float = 1f) : Serializable
