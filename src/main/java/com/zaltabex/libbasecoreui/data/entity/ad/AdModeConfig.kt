package com.zaltabex.libbasecoreui.data.entity.ad

/** Ad mode of the switch scheme (SwitchKeyV3Helper / SwitchKeyV4Helper); no field is read yet. */
class AdModeConfig
