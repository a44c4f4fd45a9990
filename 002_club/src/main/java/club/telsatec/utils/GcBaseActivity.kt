/*
 * A base activity type with a recreation flag and one process-wide currentActivity reference
 * shared by all instances.
 */
package club.telsatec.utils

open class GcBaseActivity {
    var isActivityRecreated: Boolean = false
    companion object {
        var currentActivity: GcBaseActivity? = null
    }
}
