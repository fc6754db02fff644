/*
 * Callback handed the layer that was clicked; PvsBaseView holds one as pvsEditViewListener.
 */
package com.ixlevel.lib_photoedit.interfaces

import com.ixlevel.lib_photoedit.entity.PvsLayer

interface PvsEditViewListener {
    fun onClickLayer(pvsLayer: PvsLayer)
}
