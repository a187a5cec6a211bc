/*
 * Holds a numerator and a denominator as longs, both starting at 1, and round-trips them through
 * JSON under "num" and "den". Equality and hashing compare the raw pair with no reduction, so 2/4
 * and 1/2 are unequal, and copy() builds an independent instance through the private copy
 * constructor.
 */
package com.cydalin.mid.base;

import com.cydalin.mid.project.IDataSerializer;

import java.util.Objects;

import org.json.JSONObject;

public class Rational implements ICopying<Rational>, IDataSerializer {
    public long num = 1;

    public long den = 1;

    public Rational() {
    }

    /**
     * The first argument is the denominator and the second is the numerator: new Rational(2, 1)
     * stores num 1 and den 2.
     */
    public Rational(int den, int num) {
        this.num = num;
        this.den = den;
    }

    @Override
    public void deSerializer(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            // optLong returns 0 for a missing or unparsable key, so an object without "den" leaves
            // den at 0, not at the default of 1.
            this.num = jsonObject.optLong("num");
            this.den = jsonObject.optLong("den");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Rational rational = (Rational) o;
        // Both fields must match exactly, so equality is by stored pair, not by numeric value.
        return num == rational.num &&
                den == rational.den;
    }

    @Override
    public int hashCode() {
        return Objects.hash(num, den);
    }

    @Override
    public JSONObject toSerializer() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("num", num);
            jsonObject.put("den", den);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return "Rational{" +
                "num=" + num +
                ", den=" + den +
                '}';
    }

    @Override
    public Rational copy() {
        return new Rational(this);
    }

    private Rational(Rational rational) {
        this.den = rational.den;
        this.num = rational.num;
    }
}
