/*
 * Holds an effect clip's material metadata, pro-trial flags and a list of EffectProp entries on
 * top of the base Clip fields, and converts it to and from JSON. Copies made through copy or the
 * copy constructors duplicate each EffectProp through its copy constructor, so the new clip's
 * property list is independent of the source. toSerializer and deSerializer share the same key
 * names, with properties stored as a JSON array of each EffectProp's own serialized form. Both
 * swallow exceptions, so a failure leaves partial output or a partly updated clip.
 */
package com.cydalin.mid.effect;

import com.cydalin.mid.base.Clip;
import com.cydalin.mid.base.EffectProp;
import com.cydalin.mid.base.IEffectClip;
import com.cydalin.mid.project.IDataSerializer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EffectClip extends Clip<EffectClip> implements IEffectClip, IDataSerializer {

    private static final String TAG = "EffectClip";

    private String mMaterialId;
    private String mMaterialGroupId;
    private String mMaterialName;
    private boolean mMaterialPro;
    // pro特效是否试用过
    private boolean isProTrial;

    private String buryPoint;
    /**
     * Initialized at declaration, so the list exists when the copy constructors call InitClip
     * after the superclass constructor returns.
     */
    List<com.cydalin.mid.base.EffectProp> mProperties = new ArrayList<>();  //关联特效代理属性列表(数字代理器)
    String filterPropName = "";

    @Deprecated
    public EffectClip() {
        // Mid 0 is used when no mid is given.
        super(0);
    }

    public EffectClip(int mid) {
        super(mid);
    }

    public EffectClip(int mid, String path) {
        super(mid, path);
    }

    public EffectClip(int mid, EffectClip effectClip) {
        super(mid, effectClip);
        InitClip(effectClip);
    }

    private EffectClip(EffectClip effectClip) {
        super(effectClip);
        InitClip(effectClip);
    }

    @Override
    public void InitClip(EffectClip effectClip) {
        // Appends copies of the source's properties without clearing first, so calling it on a
        // clip that already has properties accumulates entries.
        if (effectClip.mProperties != null) {
            for (EffectProp prop : effectClip.mProperties) {
                mProperties.add(new EffectProp(prop));
            }
        }
    }

    @Override
    public String getPath() {
        return super.getPath();
    }

    @Override
    public void setPath(String path) {
        super.setPath(path);
    }

    @Override
    public int getType() {
        return super.getType();
    }

    @Override
    public void setType(int type) {
        super.setType(type);
    }

    @Override
    public void setProperties(List<com.cydalin.mid.base.EffectProp> properties) {
        // Clears first, so a null argument leaves the clip with no properties; the given
        // EffectProp objects are added by reference, not copied.
        this.mProperties.clear();
        if (properties == null) return;
        this.mProperties.addAll(properties);
    }

    @Override
    public List<com.cydalin.mid.base.EffectProp> getProperties() {
        // Returns the live list, so a caller's changes alter this clip and what toSerializer
        // writes.
        return mProperties;
    }

    @Override
    public String getMaterialId() {
        return mMaterialId;
    }

    @Override
    public void setMaterialId(String materialId) {
        this.mMaterialId = materialId;
    }

    @Override
    public String getMaterialGroupId() {
        return mMaterialGroupId;
    }

    @Override
    public void setMaterialGroupId(String materialGroupId) {
        this.mMaterialGroupId = materialGroupId;
    }

    @Override
    public String getMaterialName() {
        return mMaterialName;
    }

    @Override
    public void setMaterialName(String materialName) {
        this.mMaterialName = materialName;
    }

    @Override
    public boolean getMaterialPro() {
        return mMaterialPro;
    }

    @Override
    public void setMaterialPro(boolean materialPro) {
        this.mMaterialPro = materialPro;
    }

    @Override
    public void setBuryPoint(String buryPoint) {
        this.buryPoint = buryPoint;
    }

    @Override
    public String getBuryPoint() {
        return buryPoint;
    }

    public void setProTrial(boolean proTrial) {
        this.isProTrial = proTrial;
    }

    public boolean isProTrial() {
        return isProTrial;
    }

    /**
     * 获取虚化代理器属性
     */
    public EffectProp getBlurProp() {
        // Returns the first property whose mEffectLabel is "size", or null when the list is empty
        // or nothing matches.
        if (mProperties == null || mProperties.size() == 0)
            return null;
        for (EffectProp prop : mProperties) {
            if ("size".equals(prop.mEffectLabel))
                return prop;
        }
        return null;
    }

    /**========================Release========================*/
    @Override
    public void release() {

    }

    /**========================Copying========================*/
    @Override
    public EffectClip copy() {
        // Goes through the private copy constructor: base Clip state via super(effectClip), then a
        // fresh copy of each property.
        return new EffectClip(this);
    }

    /**========================IDataSerializer========================*/
    @Override
    public JSONObject toSerializer() {
        JSONObject clipJson = new JSONObject();
        // Any exception aborts the remaining puts, but the object built so far is still returned.
        try {
            clipJson.put("type", getType());
            clipJson.put("path", getPath());
            clipJson.put("level", getLevel());
            clipJson.put("mCoverImageUri", getCoverImageUri());
            clipJson.put("proTrailData", getProTrailData());
            clipJson.put("isProTrial", isProTrial);
            clipJson.put("buryPoint", getBuryPoint());
            clipJson.put("mMaterialId", getMaterialId());
            clipJson.put("mMaterialGroupId", getMaterialGroupId());
            clipJson.put("mMaterialName", getMaterialName());
            clipJson.put("mName", getName());
            clipJson.put("mMaterialPro", getMaterialPro());
            JSONArray propertiesJson = new JSONArray();
            for (EffectProp property : mProperties) {
                propertiesJson.put(property.toSerializer());
            }
            clipJson.put("properties", propertiesJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clipJson;
    }

    @Override
    public void deSerializer(JSONObject json) {
        // A null json leaves the clip untouched; missing scalar keys fall back to the opt defaults
        // of 0, an empty string or false.
        if (json == null)
            return;
        try {
            setType(json.optInt("type"));
            setPath(json.optString("path"));
            setLevel(json.optInt("level"));
            setCoverImageUri(json.optString("mCoverImageUri"));
            setProTrial(json.optBoolean("isProTrial"));
            setProTrailData(json.optString("proTrailData"));
            setBuryPoint(json.optString("buryPoint"));
            setMaterialId(json.optString("mMaterialId"));
            setMaterialGroupId(json.optString("mMaterialGroupId"));
            setMaterialName(json.optString("mMaterialName"));
            setName(json.optString("mName"));
            setMaterialPro(json.optBoolean("mMaterialPro"));
            // getJSONArray throws when "properties" is missing or not an array. The catch below
            // then keeps the scalar fields already set and leaves the property list unchanged.
            JSONArray jsonArray = json.getJSONArray("properties");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject propertyJson = jsonArray.getJSONObject(i);
                    if (propertyJson != null) {
                        EffectProp effectProp = new EffectProp();
                        effectProp.deSerializer(propertyJson);
                        // Parsed properties are appended to any already present, not substituted
                        // for them.
                        mProperties.add(effectProp);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
