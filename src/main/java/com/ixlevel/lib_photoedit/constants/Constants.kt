package com.ixlevel.lib_photoedit.constants

/**
 * The margin applies on both sides, so a line loses 40px of width in total.
 */
object Constants {
    /** Margin in px kept free on each side of a text layer's line width. */
    const val TEXT_DEFAULT_BORDER_MARGIN = 20f
}
