/*
 * Exposes the library version as a compile-time string constant.
 */
package club.telsatec

const val TELSATEC_UTILS_VERSION: String = "1.1.40"
