/*
 * Holds chroma key settings, an int color plus red, green, blue, strength and shadow floats, and
 * copies them and converts them to and from JSON. strength and shadow start at 10 under the
 * no-argument constructor. deSerializer only overwrites the float fields the JSON supplies. The
 * fields are public and are also reachable through plain getters and setters.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

public class ChromaKeyInfo implements ICopying<ChromaKeyInfo>, IDataSerializer {
    public int color;
    public float red;
    public float green;
    public float blue;
    public float strength = 10;
    public float shadow = 10;


    public ChromaKeyInfo() {
    }

    public void deSerializer(JSONObject jsonObject) {

        if (jsonObject == null) {
            return;
        }

        try {
            // color is read with getInt, which throws when the key is missing or cannot be read as
            // an int. Because color comes first, that throw skips every float setter below and
            // leaves all fields as they were.
            setColor(jsonObject.getInt("color"));
            // A missing float key keeps the field's current value, including the default 10 of
            // strength and shadow.
            setRed((float) jsonObject.optDouble("red", this.red));
            setGreen((float) jsonObject.optDouble("green", this.green));
            setBlue((float) jsonObject.optDouble("blue", this.blue));
            setStrength((float) jsonObject.optDouble("strength", this.strength));
            setShadow((float) jsonObject.optDouble("shadow", this.shadow));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChromaKeyInfo that = (ChromaKeyInfo) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, the same rules
        // the boxed Floats follow in Objects.hash.
        return color == that.color && Float.compare(red, that.red) == 0 && Float.compare(green, that.green) == 0 && Float.compare(blue, that.blue) == 0 && Float.compare(strength, that.strength) == 0 && Float.compare(shadow, that.shadow) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, red, green, blue, strength, shadow);
    }

    public JSONObject toSerializer() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("color", this.getColor());
            // Each float widens to double when stored, and the float cast in deSerializer turns it
            // back into the same float, so the values survive a round trip unchanged. A NaN or
            // infinite value makes put throw, and the keys after it are dropped.
            jsonObject.put("red", this.getRed());
            jsonObject.put("green", this.getGreen());
            jsonObject.put("blue", this.getBlue());
            jsonObject.put("strength", this.getStrength());
            jsonObject.put("shadow", this.getShadow());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getRed() {
        return red;
    }

    public void setRed(float red) {
        this.red = red;
    }

    public float getGreen() {
        return green;
    }

    public void setGreen(float green) {
        this.green = green;
    }

    public float getBlue() {
        return blue;
    }

    public void setBlue(float blue) {
        this.blue = blue;
    }

    public float getStrength() {
        return strength;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public float getShadow() {
        return shadow;
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }


    @Override
    public ChromaKeyInfo copy() {
        return new ChromaKeyInfo(this);
    }

    /**
     * The field initializers first set strength and shadow to 10, and the assignments here then
     * replace them with the source's values.
     */
    public ChromaKeyInfo(ChromaKeyInfo chromaKeyInfo){
        color = chromaKeyInfo.color;
        red = chromaKeyInfo.red;
        green = chromaKeyInfo.green;
        blue = chromaKeyInfo.blue;
        strength = chromaKeyInfo.strength;
        shadow = chromaKeyInfo.shadow;
    }
}
