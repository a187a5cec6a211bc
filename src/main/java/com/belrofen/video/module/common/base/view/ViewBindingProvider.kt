package com.belrofen.video.module.common.base.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the binding class through its generated static inflate(LayoutInflater, ViewGroup,
 * boolean) when the host asks for its view, and hands that binding out as a delegate. Reading it
 * before the host has created the view throws.
 */
class ViewBindingProvider<T : ViewBinding>(private val bindingClass: Class<T>) : ViewProvider,
    ReadOnlyProperty<Any?, T>, Lazy<T> {

    private var binding: T? = null

    override val value: T
        get() = binding ?: throw IllegalStateException(
            "${bindingClass.simpleName} is read before its view was created"
        )

    override fun isInitialized(): Boolean = binding != null

    override fun get(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View {
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        val created = inflate.invoke(null, inflater, parent, attachToParent) as T
        binding = created
        return created.root
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
}
