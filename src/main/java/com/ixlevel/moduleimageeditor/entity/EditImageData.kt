/*
 * Keeps the editing state for the whole process in a singleton: the current image uri and path,
 * plus the list of recorded edit steps.
 */
package com.ixlevel.moduleimageeditor.entity

object EditImageData {

    var editDataChangeListener: EditDataChangeListener? = null
    private val graffitiData = ArrayList<EditAction>()
    var imageUri = ""
    /**
     * Returns the live list, not a copy, so changes made through it alter the shared state.
     */
    fun getGraffitiData(): ArrayList<EditAction> {
        return graffitiData
    }

    var imagePath = ""

    fun addGraffiti(drawList: EditAction?) {
        if (drawList != null) {
            graffitiData.add(drawList)
        }
    }

    fun deleteGraffiti(drawList: EditAction?) {
        if (drawList != null) {
            // EditAction is a data class, so this removes the first step whose fields are all
            // equal, which may not be the same object.
            graffitiData.remove(drawList)
        }
    }

    fun notifyDataChanged() {
        editDataChangeListener?.notifyDataChanged()
    }

    interface EditDataChangeListener {
        fun notifyDataChanged()
    }

    fun clear() {
        graffitiData.clear()
        imagePath = ""
        imageUri = ""
    }

}
