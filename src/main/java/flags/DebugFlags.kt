package flags

/**
 * Switches read by the push service. [enabled] gates everything MessagePushService does with an
 * incoming message, the notification included; it is on unless something turns pushes off.
 */
object DebugFlags {
    @JvmField
    @Volatile
    var enabled: Boolean = true
}
