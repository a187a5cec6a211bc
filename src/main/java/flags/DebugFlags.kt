package flags

/**
 * Switches read by the push service. [enabled] gates MessagePushService's log of an incoming
 * message's sender; the notification shows either way.
 */
object DebugFlags {
    @JvmField
    @Volatile
    var enabled: Boolean = true
}
