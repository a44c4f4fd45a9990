/*
 * Turns on edge-to-edge drawing before normal creation, records the instance in a shared static as
 * the current activity, and notes whether it was rebuilt from saved state.
 */
package club.telsatec.utils

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

open class GcBaseActivity : AppCompatActivity() {
    var isActivityRecreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        currentActivity = this
        isActivityRecreated = savedInstanceState != null
    }

    companion object {
        var currentActivity: GcBaseActivity? = null
    }
}
