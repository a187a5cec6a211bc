package com.cydalin.mid.diff.selector;

/** Names a child of a diff node: a bean property or list positions. */
public abstract class ElementSelector {
    public abstract String getSelectorName();
}
