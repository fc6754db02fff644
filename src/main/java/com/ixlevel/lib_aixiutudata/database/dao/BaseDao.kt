/*
 * Generic Room operations for a row type T. Inserts overwrite any row with the same primary key,
 * and both queries name the draft table whatever T is.
 */
package com.ixlevel.lib_aixiutudata.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<T>)

    /**
     * Matches rows by primary key and returns how many were removed.
     */
    @Delete
    fun delete(user: T): Int

    @Delete
    fun delete(user: List<T>): Int

    @Query("select * from draft")
    fun queryAll(): List<T>

    @Query("delete from draft")
    fun deleteAll()

}
