/*
 * Integer codes recording whether a history step added or deleted an edit action.
 */
package com.ixlevel.moduleimageeditor.operation

/**
 * 所有Operation类型
 */
object OperationType {

    const val OP_ADD_OPERATION = 1
    const val OP_DEL_OPERATION = 2
}
