package com.ixlevel.moduleimageeditor.entity

/**
 * One sticker of a group: path is the asset URI file:///android_asset/sticker/<group>/<file>, which
 * Glide loads directly.
 */
data class StickerData(val path: String)
