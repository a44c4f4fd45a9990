/*
 * Exposes drawable resource IDs as plain Int values, each fixed at 0.
 */
package club.telsatec

object R {
    object drawable {
        val telsatec_icon: Int = 0
        val telsatec_hourglass: Int = 0
        val telsatec_chevronbackward: Int = 0
        val telsatec_chevronforward: Int = 0
    }
}
