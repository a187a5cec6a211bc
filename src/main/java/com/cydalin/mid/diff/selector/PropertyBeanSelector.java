/*
 * Identifies a bean property by name, which also serves as the selector name. Equality and hash
 * code both use only that name and handle null, so two selectors for the same property are
 * interchangeable as map keys.
 */
package com.cydalin.mid.diff.selector;

public class PropertyBeanSelector extends ElementSelector {

    private final String mPropertyName;

    public PropertyBeanSelector(String propertyName) {
        this.mPropertyName = propertyName;
    }

    @Override
    public String getSelectorName() {
        return getPropertyName();
    }

    public String getPropertyName() {
        return mPropertyName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PropertyBeanSelector that = (PropertyBeanSelector) o;
        return mPropertyName != null ? mPropertyName.equals(that.mPropertyName) : that.mPropertyName == null;
    }

    @Override
    public int hashCode() {
        return mPropertyName != null ? mPropertyName.hashCode() : 0;
    }
}
