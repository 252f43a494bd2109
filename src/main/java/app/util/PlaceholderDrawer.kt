package app.util

/** Draws a placeholder where an image is still missing. */
interface PlaceholderDrawer
