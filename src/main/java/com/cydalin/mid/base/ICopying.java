package com.cydalin.mid.base;

/**
 * 深拷贝: 拷贝后的对象与原对象互不影响
 */
public interface ICopying<T> {
    T copy();
}
