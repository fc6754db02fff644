package com.ixlevel.moduleimageeditor.operation

/**
 * 操作对象，记录
 */
data class Operation(
    //操作类型
    var operationType: Int, var params1: Any? = null, var params2: Any? = null,
    var params3: Any? = null, var params4: Any? = null
)
