package com.dordavo.model

/**
 * A background image offered by the server: a small preview and the full image.
 */
data class WallpaperModel(val thumbnailUrl: String, val originalUrl: String)
