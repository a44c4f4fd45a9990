/*
 * Names the two axes a divider can run along.
 */
package club.telsatec.composeutils

enum class GcDividerOrientation {
    Horizontal,
    Vertical
}
