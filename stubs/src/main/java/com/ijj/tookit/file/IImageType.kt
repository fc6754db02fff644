// Stand-in for the image types of an unknown private toolkit (com.ijj.tookit.file, in no registry):
// the app names IImageType.PNG when it saves to the gallery.
package com.ijj.tookit.file

import android.graphics.Bitmap

enum class IImageType(val format: Bitmap.CompressFormat, val extension: String, val mimeType: String) {
    PNG(Bitmap.CompressFormat.PNG, "png", "image/png"),
}
