/*
 * Keeps a single, app-wide undo and redo history of edit actions in two deques used as stacks,
 * each with its top at the front. The public addOperation and deleteOperation calls record a new
 * step on stackPre and clear stackNext. undo and redo take the top step from one stack, apply its
 * inverse, and push the same Operation object, with its type flipped, onto the other stack. Every
 * applied step calls the listener and then EditImageData.notifyDataChanged. The listener's Boolean
 * argument is false for a new user step and true for an undo or redo replay.
 */
package com.ixlevel.moduleimageeditor.operation

import com.ixlevel.moduleimageeditor.entity.EditAction
import com.ixlevel.moduleimageeditor.entity.EditImageData

/**
 * 操作管理
 */
object OperationUtils {

    /**
     * 操作监听
     */
    private var operationListener: OperationListener? = null


    /**
     * 撤销和重做直接记录EditAction对象
     */
    private val stackPre: ArrayDeque<Operation> = ArrayDeque()
    /**
     * Undone steps that are waiting to be redone.
     */
    private val stackNext: ArrayDeque<Operation> = ArrayDeque()

    fun getOperationListener(): OperationListener? {
        return operationListener
    }

    fun setOperationListener(operationListener: OperationListener?) {
        OperationUtils.operationListener = operationListener
    }


    /**
     * 是否有撤销操作
     */
    fun hasUndoOperation(): Boolean {
        return !stackPre.isEmpty()
    }

    /**
     * 是否有重做操作
     */
    fun hasRedoOperation(): Boolean {
        return !stackNext.isEmpty()
    }

    /**
     * 清空所有记录
     */
    fun clear() {
        // Empties both stacks without calling the listener or notifyDataChanged.
        stackPre.clear()
        stackNext.clear()
    }

    /**
     * 撤销
     */
    fun undo(): Boolean {
        return excuteOperationFromStack(true)
    }

    /**
     * 重做
     */
    fun redo(): Boolean {
        return excuteOperationFromStack(false)
    }

    /**
     * 从stack中取出操作并执行其反向操作
     */
    private fun excuteOperationFromStack(isUndo: Boolean): Boolean {
        val stackFrom: ArrayDeque<Operation>
        val stackTo: ArrayDeque<Operation>

        if (isUndo) {
            stackFrom = stackPre
            stackTo = stackNext
        } else {
            stackFrom = stackNext
            stackTo = stackPre
        }
        // Returns false when there is nothing to undo or redo, so callers can tell that no change
        // happened.
        if (stackFrom.size == 0) {
            return false
        }

        // Example: after adding A, stackPre holds [ADD A]. Undo removes it, and deleteOperation
        // turns it into DEL A and pushes it onto stackNext. Redo removes DEL A, and addOperation
        // turns it back into ADD A on stackPre.
        val operation: Operation = stackFrom.removeFirst()
        // A step whose type matches neither branch is removed from the stack but not pushed
        // anywhere, and the method still returns true.
        when (operation.operationType) {
            OperationType.OP_ADD_OPERATION ->
                deleteOperation(
                    operation.params1 as EditAction,
                    true, operation, stackTo
                )
            OperationType.OP_DEL_OPERATION ->
                addOperation(
                    operation.params1 as EditAction, true,
                    operation, stackTo
                )
        }
        return true;
    }

    /**
     * 添加新的
     */
    private fun addNewOperation(operation: Operation?) {
        // A null operation leaves both stacks unchanged.
        operation ?: return
        stackPre.addFirst(operation)
        // A new user step starts a new branch of history, so any steps undone earlier can no
        // longer be redone.
        stackNext.clear()
    }


    /**
     * 添加操作
     */
    fun addOperation(editAction: EditAction?) {
        addOperation(editAction, false, null, null)
    }

    /**
     * 删除操作
     */
    fun deleteOperation(editAction: EditAction?) {
        deleteOperation(editAction, false, null, null)
    }

    /**
     * When isFromStack is true, the Operation taken from the stack is reused and changed in place
     * instead of a new one being allocated.
     */
    private fun addOperation(
        editAction: EditAction?, isFromStack: Boolean,
        operation: Operation?, stackTo: ArrayDeque<Operation>?
    ) {
        // A null action records nothing and calls neither the listener nor notifyDataChanged.
        editAction ?: return
        if (!isFromStack) {
            val newOperation = Operation(OperationType.OP_ADD_OPERATION)
            newOperation.params1 = editAction
            addNewOperation(newOperation)
        } else {
            // Setting the type to ADD means that the next time this step is taken from stackTo, it
            // is applied as a delete.
            operation?.operationType = OperationType.OP_ADD_OPERATION
            operation?.params1 = editAction
            if (operation != null && stackTo != null) {
                stackTo.addFirst(operation)
            }
        }
        // The history is updated before the listener runs, so hasUndoOperation and
        // hasRedoOperation already give the new state inside the callback.
        operationListener?.onAddOperation(editAction, isFromStack)
        EditImageData.notifyDataChanged()
    }

    private fun deleteOperation(
        editAction: EditAction?,
        isFromStack: Boolean,
        operation: Operation?,
        stackTo: ArrayDeque<Operation>?
    ) {
        editAction ?: return
        if (!isFromStack) {
            val newOperation = Operation(OperationType.OP_DEL_OPERATION)
            newOperation.params1 = editAction
            addNewOperation(newOperation)
        } else {
            // Setting the type to DEL means that the next time this step is taken from stackTo, it
            // is applied as an add.
            operation?.operationType = OperationType.OP_DEL_OPERATION
            operation?.params1 = editAction
            if (operation != null && stackTo != null) {
                stackTo.addFirst(operation)
            }
        }
        operationListener?.onDeleteOperation(editAction, isFromStack)
        EditImageData.notifyDataChanged()
    }

}
