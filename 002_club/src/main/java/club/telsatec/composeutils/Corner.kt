package club.telsatec.composeutils

/**
 * The corner of a bubble where its pointer sits; that corner is left square.
 */
enum class Corner { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
