/*
 * Holds a draft image's uri and file path, and Serializable lets it be put in a Bundle.
 */
package com.ixlevel.moduleimageeditor.entity

import java.io.Serializable

data class DraftInfo(
    var imgUri: String,
    var imagePath: String
) : Serializable
