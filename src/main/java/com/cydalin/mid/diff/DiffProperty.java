package com.cydalin.mid.diff;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks what the diff compares. On an interface shared by a model and its engine bridge, each of
 * its getter/setter pairs is a property; on a getter, that getter is one (its value names it).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DiffProperty {
    String value() default "";
}
