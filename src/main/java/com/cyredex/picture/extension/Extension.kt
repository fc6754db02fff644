/*
 * Activity extensions that configure PhotoSelectorBuilder with a media mode (photo, video or all)
 * and count bounds, then register a result listener. The single variants fix both bounds at 1 and
 * forward only the first entity. The multi variants pass the caller's bounds through and forward
 * the whole list. Every variant drops an empty result, so the caller's listener is never invoked
 * with no items.
 */
package com.cyredex.picture.extension

import android.app.Activity
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity

fun Activity.selectSinglePhoto(listener: (photo: SelectMediaEntity) -> Unit) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.PHOTO)
        .maxCount(1)
        .minCount(1)
        .listener {
            if (it.isNotEmpty()) {
                // Indexing at 0 is guarded by the emptiness check; any entries past the first
                // would be ignored.
                listener.invoke(it[0])
            }
        }
}

fun Activity.selectMultiPhoto(
    maxCount: Int,
    minCount: Int,
    listener: (photos: List<SelectMediaEntity>) -> Unit
) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.PHOTO)
        .maxCount(maxCount)
        .minCount(minCount)
        .listener {
            if (it.isNotEmpty()) {
                listener.invoke(it)
            }
        }
}

fun Activity.selectMultiVideo(
    maxCount: Int,
    minCount: Int,
    listener: (photos: List<SelectMediaEntity>) -> Unit
) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.VIDEO)
        .maxCount(maxCount)
        .minCount(minCount)
        .listener {
            if (it.isNotEmpty() && it.isNotEmpty()) {
                listener.invoke(it)
            }
        }
}


fun Activity.selectSingleVideo(listener: (photo: SelectMediaEntity) -> Unit) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.VIDEO)
        .maxCount(1)
        .minCount(1)
        .listener {
            if (it.isNotEmpty()) {
                listener.invoke(it[0])
            }
        }
}


fun Activity.selectMultiMedia(
    maxCount: Int,
    minCount: Int,
    listener: (photos: List<SelectMediaEntity>) -> Unit
) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.ALL)
        .maxCount(maxCount)
        .minCount(minCount)
        .listener {
            if (it.isNotEmpty()) {
                listener.invoke(it)
            }
        }
}

fun Activity.selectSingleMedia(listener: (photo: SelectMediaEntity) -> Unit) {
    PhotoSelectorBuilder.builder(this)
        .mode(PhotoConfig.Mode.ALL)
        .maxCount(1)
        .minCount(1)
        .listener {
            if (it.isNotEmpty()) {
                listener.invoke(it[0])
            }
        }
}
