/*
 * Holds a layer's center point, scale and rotation angle, with value equality. Its copy duplicates
 * center and scale through their own copy methods and leaves either one null when the source's is
 * null.
 */
package com.cydalin.mid.media;

import com.cydalin.mid.base.ICopying;
import com.cydalin.mid.base.PointF;
import com.cydalin.mid.base.SizeF;
import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 画面编辑
 */
public class LayerTransformParam implements IDataSerializer, ICopying<LayerTransformParam> {
	// 中心点
	public PointF center;
	// 缩放
	public SizeF scale;
	// 旋转角度
	public double angle;

	public LayerTransformParam() {
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		LayerTransformParam that = (LayerTransformParam) o;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
		// the boxed Double that Objects.hash uses below.
		return Double.compare(that.angle, angle) == 0 && Objects.equals(center, that.center) && Objects.equals(scale, that.scale);
	}

	@Override
	public int hashCode() {
		return Objects.hash(center, scale, angle);
	}

	@Override
	public void deSerializer(JSONObject json) {

	}

	@Override
	public JSONObject toSerializer() {
		return null;
	}

	@Override
	public LayerTransformParam copy() {
		return new LayerTransformParam(this);
	}

	private LayerTransformParam(LayerTransformParam layerTransformParam) {
		if (layerTransformParam.center != null) {
			this.center = layerTransformParam.center.copy();
		}
		if (layerTransformParam.scale != null) {
			this.scale = layerTransformParam.scale.copy();
		}
		this.angle = layerTransformParam.angle;
	}
}
