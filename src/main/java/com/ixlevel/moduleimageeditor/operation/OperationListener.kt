package com.ixlevel.moduleimageeditor.operation

import com.ixlevel.moduleimageeditor.entity.EditAction

/**
 * 操作监听
 */
interface OperationListener {

    /**
     * 添加操作监听
     */
    fun onAddOperation(editAction: EditAction, isFromTask: Boolean)

    /**
     * 删除操作监听
     */
    fun onDeleteOperation(editAction: EditAction, isFromTask: Boolean)
}
