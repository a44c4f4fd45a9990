package club.telsatec.composeutils.scaffold

/**
 * Defines different styles for the title container in GcTopBarTitle.
 *
 * These styles control the shape and border appearance of the title container.
 */
enum class GcTopBarTitleStyle {
    /**
     * Title is displayed in a rounded container with a visible border.
     */
    ROUNDED_WITH_BORDER,

    /**
     * Title is displayed in a rounded container without a visible border.
     */
    ROUNDED_WITHOUT_BORDER,

    /**
     * Title is displayed in a flat container without a visible border.
     */
    FLAT_WITHOUT_BORDER,

    /**
     * Title is displayed in a flat container with a visible border.
     */
    FLAT_WITH_BORDER,
}
