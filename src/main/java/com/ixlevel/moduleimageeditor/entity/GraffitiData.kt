/*
 * Plain class, so two instances with the same id and path still count as different.
 */
package com.ixlevel.moduleimageeditor.entity

class GraffitiData(val id: String, graffitiPath: String? = null) {
    var graffitiPath: String? = graffitiPath
}
