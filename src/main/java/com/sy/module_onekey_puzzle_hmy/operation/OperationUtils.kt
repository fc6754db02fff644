/*
 * The add, delete and update functions all go through record, which pushes the Operation on
 * undoList, empties redoList and applies it. undo moves an operation to redoList and applies its
 * inverse; redo moves it back and applies it again. insert, remove and replace change the shared
 * layer list and then call the listener method matching the layer type. Both stacks and the
 * listener are process-wide state of this object.
 */
package com.sy.module_onekey_puzzle_hmy.operation

import com.ixlevel.lib_photoedit.entity.PvsImageLayer
import com.ixlevel.lib_photoedit.entity.PvsLayer
import com.ixlevel.lib_photoedit.entity.PvsShapeLayer
import com.ixlevel.lib_photoedit.entity.PvsTextLayer
import com.sy.module_onekey_puzzle_hmy.utils.TimeLineData

/**
 * Undo and redo over the layer list of TimeLineData.pvsTimeLine. Each edit changes the list, is
 * kept as an Operation (type, index or old layer, new layer) and is told to the listener; undo and
 * redo replay it backwards or forwards and tell the listener with isFromTask = true.
 */
object OperationUtils {
    const val TYPE_ADD = 1
    const val TYPE_DELETE = 2
    const val TYPE_UPDATE = 3

    var operationListener: OperationListener? = null

    /**
     * params1 is the index for add and delete and the old layer for update; params2 is the added,
     * removed or new layer.
     */
    private val undoList = ArrayList<Operation>()
    private val redoList = ArrayList<Operation>()

    fun clear() {
        undoList.clear()
        redoList.clear()
    }

    fun hasUndoOperation(): Boolean = undoList.isNotEmpty()

    fun hasRedoOperation(): Boolean = redoList.isNotEmpty()

    fun undo() {
        // An empty stack makes undo do nothing.
        val operation = undoList.removeLastOrNull() ?: return
        redoList.add(operation)
        when (operation.operationType) {
            // An add is undone by removing the layer, a delete by reinserting it at its stored
            // index, and an update by putting old back where new is.
            TYPE_ADD -> remove(operation.params2 as PvsLayer, true)
            TYPE_DELETE -> insert(operation.params1 as Int, operation.params2 as PvsLayer, true)
            TYPE_UPDATE -> replace(operation.params2 as PvsLayer, operation.params1 as PvsLayer, true)
        }
        operationListener?.onDataChange()
    }

    fun redo() {
        val operation = redoList.removeLastOrNull() ?: return
        undoList.add(operation)
        when (operation.operationType) {
            TYPE_ADD -> insert(operation.params1 as Int, operation.params2 as PvsLayer, true)
            TYPE_DELETE -> remove(operation.params2 as PvsLayer, true)
            TYPE_UPDATE -> replace(operation.params1 as PvsLayer, operation.params2 as PvsLayer, true)
        }
        operationListener?.onDataChange()
    }

    fun updateImageLayer(old: PvsImageLayer, new: PvsImageLayer) = record(Operation(TYPE_UPDATE, old, new))

    fun updateTextLayer(old: PvsTextLayer, new: PvsTextLayer) = record(Operation(TYPE_UPDATE, old, new))

    fun updateShapeLayer(old: PvsShapeLayer, new: PvsShapeLayer) = record(Operation(TYPE_UPDATE, old, new))

    fun addImageLayer(index: Int, layer: PvsImageLayer) = record(Operation(TYPE_ADD, index, layer))

    fun addTextLayer(index: Int, layer: PvsTextLayer) = record(Operation(TYPE_ADD, index, layer))

    fun addShapeLayer(index: Int, layer: PvsShapeLayer) = record(Operation(TYPE_ADD, index, layer))

    fun deleteImageLayer(index: Int, layer: PvsImageLayer) = record(Operation(TYPE_DELETE, index, layer))

    fun deleteTextLayer(index: Int, layer: PvsTextLayer) = record(Operation(TYPE_DELETE, index, layer))

    fun deleteShapeLayer(index: Int, layer: PvsShapeLayer) = record(Operation(TYPE_DELETE, index, layer))

    /** Does the edit, keeps it for undo and forgets what could be redone. */
    private fun record(operation: Operation) {
        undoList.add(operation)
        // A new edit ends the redo branch: after undoing A and then doing B, A can no longer be
        // redone.
        redoList.clear()
        when (operation.operationType) {
            TYPE_ADD -> insert(operation.params1 as Int, operation.params2 as PvsLayer, false)
            // Delete removes by layer object, so its stored index matters only when undo puts the
            // layer back.
            TYPE_DELETE -> remove(operation.params2 as PvsLayer, false)
            TYPE_UPDATE -> replace(operation.params1 as PvsLayer, operation.params2 as PvsLayer, false)
        }
        operationListener?.onDataChange()
    }

    private fun insert(index: Int, layer: PvsLayer, isFromTask: Boolean) {
        // coerceIn keeps the index within the current list. For example, index 7 on a 5-layer list
        // inserts at 5, and -1 becomes 0. A null timeline skips the change but still tells the
        // listener.
        TimeLineData.pvsTimeLine?.layerList?.let { it.add(index.coerceIn(0, it.size), layer) }
        val listener = operationListener ?: return
        when (layer) {
            is PvsImageLayer -> listener.onAddImageLayer(layer, isFromTask)
            is PvsTextLayer -> listener.onAddTextLayer(layer, isFromTask)
            is PvsShapeLayer -> listener.onAddShapeLayer(layer, isFromTask)
        }
    }

    private fun remove(layer: PvsLayer, isFromTask: Boolean) {
        TimeLineData.pvsTimeLine?.layerList?.remove(layer)
        val listener = operationListener ?: return
        when (layer) {
            is PvsImageLayer -> listener.onDelImageLayer(layer, isFromTask)
            is PvsTextLayer -> listener.onDelTextLayer(layer, isFromTask)
            is PvsShapeLayer -> listener.onDelShapeLayer(layer, isFromTask)
        }
    }

    /** Puts new in the place of the layer with old's objectId. */
    private fun replace(old: PvsLayer, new: PvsLayer, isFromTask: Boolean) {
        TimeLineData.pvsTimeLine?.layerList?.let { list ->
            val index = list.indexOfFirst { it === old }.takeIf { it >= 0 }
                ?: list.indexOfFirst { it.objectId == old.objectId }
            if (index >= 0) list[index] = new
        }
        val listener = operationListener ?: return
        // Dispatch follows new's type and casts old to that type, so both must be the same kind of
        // layer.
        when (new) {
            is PvsImageLayer -> listener.onUpdateImageLayer(old as PvsImageLayer, new, isFromTask)
            is PvsTextLayer -> listener.onUpdateTextLayer(old as PvsTextLayer, new, isFromTask)
            is PvsShapeLayer -> listener.onUpdateShapeLayer(old as PvsShapeLayer, new, isFromTask)
        }
    }
}
