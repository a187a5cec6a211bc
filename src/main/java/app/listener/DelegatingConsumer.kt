package app.listener

import androidx.core.util.Consumer

// Forwards every accepted value to the consumer set through setDelegate.
open class DelegatingConsumer : Consumer<Any?> {
    @JvmField
    var delegate: Consumer<Any?>? = null

    open fun setDelegate(consumer: Consumer<Any?>?) {
        delegate = consumer
    }

    override fun accept(o: Any?) {
        // Throws when no delegate is set; accepted values are not held for later.
        val d = delegate ?: throw NullPointerException("Listener is not set.")
        d.accept(o)
    }
}
