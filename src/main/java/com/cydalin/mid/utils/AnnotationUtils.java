/*
 * Builds by reflection the sorted list of getter/setter accessors that define a class's diff
 * properties. It takes marked public getters declared along the class chain, then every getter
 * that has a setter on any marked interface the class reaches. It merges them by property name,
 * the first one found winning. The private helpers test getter shape, derive names, find setters
 * and walk the interface graph.
 */
package com.cydalin.mid.utils;

import com.cydalin.mid.diff.DiffProperty;
import com.cydalin.mid.diff.accessor.PropertyAccessor;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds the diff properties of a class from its {@link DiffProperty} marks: the getter/setter pairs
 * of the marked interfaces it implements, and its own marked getters.
 */
public class AnnotationUtils {

    public static List<PropertyAccessor> findDiffPropertyAccessorAnnotation(Class<?> type) {
        Map<String, PropertyAccessor> accessors = new LinkedHashMap<>();
        // Walks from the class itself up to, but not including, Object, so a subclass's mark on a
        // name beats its superclass's.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                DiffProperty mark = method.getAnnotation(DiffProperty.class);
                if (mark != null && isGetter(method) && Modifier.isPublic(method.getModifiers())) {
                    // An empty value means the name comes from the getter, for example getBkgColor
                    // gives bkgColor.
                    String name = mark.value().isEmpty() ? propertyName(method) : mark.value();
                    // The setter may be null here; PropertyHelper.fits later rejects accessors
                    // that have none.
                    accessors.putIfAbsent(name, new PropertyAccessor(name, method, findSetter(c, method)));
                }
            }
        }
        // On a marked interface even unmarked getters count, but only with a matching setter; a
        // mark only renames.
        for (Class<?> i : markedInterfaces(type)) {
            for (Method method : i.getMethods()) {
                if (!isGetter(method)) {
                    continue;
                }
                Method setter = findSetter(i, method);
                if (setter == null) {
                    continue;
                }
                DiffProperty mark = method.getAnnotation(DiffProperty.class);
                String name = mark != null && !mark.value().isEmpty() ? mark.value() : propertyName(method);
                accessors.putIfAbsent(name, new PropertyAccessor(name, method, setter));
            }
        }
        List<PropertyAccessor> list = new ArrayList<>(accessors.values());
        // The result is sorted by name, so the order does not depend on reflection's method order.
        list.sort(Comparator.comparing(PropertyAccessor::getPropertyName));
        return list;
    }

    /**
     * Breadth-first over every interface of the class chain and their parents; an unmarked
     * interface is still walked for its marked parents, and the set keeps an interface reached
     * twice only once.
     */
    private static Set<Class<?>> markedInterfaces(Class<?> type) {
        Set<Class<?>> result = new LinkedHashSet<>();
        List<Class<?>> pending = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                pending.add(i);
            }
        }
        if (type.isInterface()) {
            pending.add(type);
        }
        while (!pending.isEmpty()) {
            Class<?> i = pending.remove(0);
            if (i.isAnnotationPresent(DiffProperty.class)) {
                result.add(i);
            }
            for (Class<?> parent : i.getInterfaces()) {
                pending.add(parent);
            }
        }
        return result;
    }

    /**
     * Needs at least one letter after the prefix and no parameters; an "is" getter need not return
     * boolean.
     */
    private static boolean isGetter(Method method) {
        String name = method.getName();
        return method.getParameterTypes().length == 0 && method.getReturnType() != void.class
                && !Modifier.isStatic(method.getModifiers())
                && ((name.startsWith("get") && name.length() > 3) || (name.startsWith("is") && name.length() > 2));
    }

    private static String propertyName(Method getter) {
        String name = getter.getName();
        String suffix = name.startsWith("get") ? name.substring(3) : name.substring(2);
        // Only the first letter is lowered: getURL gives uRL.
        return Character.toLowerCase(suffix.charAt(0)) + suffix.substring(1);
    }

    /**
     * Looks among the owner's public methods for setX taking one parameter that accepts the
     * getter's return type; isX pairs with setX. The first match wins, and null means none.
     */
    private static Method findSetter(Class<?> owner, Method getter) {
        String name = getter.getName();
        String setterName = "set" + (name.startsWith("get") ? name.substring(3) : name.substring(2));
        for (Method method : owner.getMethods()) {
            if (method.getName().equals(setterName) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isAssignableFrom(getter.getReturnType())) {
                return method;
            }
        }
        return null;
    }
}
