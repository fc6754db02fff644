/*
 * Checks OperationUtils on a PvsTimeLine placed in TimeLineData. Edits apply at once, undo
 * reverses them newest first, redo reapplies the last undone edit, and a new edit empties the redo
 * history.
 */
package com.sy.module_onekey_puzzle_hmy

import com.ixlevel.lib_photoedit.entity.PvsImageLayer
import com.ixlevel.lib_photoedit.entity.PvsTextLayer
import com.ixlevel.lib_photoedit.widget.PvsTimeLine
import com.sy.module_onekey_puzzle_hmy.operation.OperationUtils
import com.sy.module_onekey_puzzle_hmy.utils.TimeLineData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Undo and redo over the timeline's layer list. */
@RunWith(RobolectricTestRunner::class)
class OperationUtilsTest {

    @Test
    fun undoAndRedoReplayEditsInOrderAndANewEditDropsTheRedoneOnes() {
        val a = PvsImageLayer()
        val b = PvsTextLayer()
        val c = PvsImageLayer()
        val timeLine = PvsTimeLine().apply { addLayer(listOf(a, b, c)) }
        TimeLineData.pvsTimeLine = timeLine
        // With no listener and a cleared history, earlier tests' edits don't count.
        OperationUtils.operationListener = null
        OperationUtils.clear()
        OperationUtils.undo() // nothing to undo
        assertEquals(listOf(a, b, c), timeLine.layerList)

        // The index comes from b's objectId, so undo puts b back at index 1.
        OperationUtils.deleteTextLayer(TimeLineData.findOldLayerIndex(b.objectId), b)
        val d = a.copy() as PvsImageLayer
        // A new objectId makes d a separate layer, whereas a plain copy keeps a's.
        d.objectId = 99
        OperationUtils.addImageLayer(2, d)
        assertEquals(listOf(a, c, d), timeLine.layerList)
        OperationUtils.undo()
        OperationUtils.undo()
        assertEquals(listOf(a, b, c), timeLine.layerList) // b back in its place
        assertFalse(OperationUtils.hasUndoOperation())
        // Redo reapplies the last undone edit, the delete of b, while adding d stays redoable.
        OperationUtils.redo()
        assertEquals(listOf(a, c), timeLine.layerList)
        assertTrue(OperationUtils.hasRedoOperation())

        val a2 = a.copy() as PvsImageLayer // the same layer (objectId) in a new state
        OperationUtils.updateImageLayer(a, a2)
        assertEquals(listOf(a2, c), timeLine.layerList)
        assertFalse(OperationUtils.hasRedoOperation())
        OperationUtils.undo()
        assertEquals(listOf(a, c), timeLine.layerList)
        // TimeLineData is static; clearing it keeps this timeline out of later tests.
        TimeLineData.pvsTimeLine = null
    }
}
