/*
 * Builds one Room database file named aixiutudatabase that holds the draft table, and hands out
 * its draft DAO. init must run with the Application before the first getInstance, because the
 * builder reads the lateinit application field and throws if it was never set. Queries on the main
 * thread are allowed.
 */
package com.ixlevel.lib_aixiutudata.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixlevel.lib_aixiutudata.database.dao.DaoDraftEntity
import com.ixlevel.lib_aixiutudata.draft.DraftEntity

@Database(
    entities = [DraftEntity::class],
    version = 1
)
abstract class RoomDataBaseUtil : RoomDatabase() {


    companion object {
        private lateinit var application: Application

        private var instance: RoomDataBaseUtil? = null

        fun init(context: Application){
            application = context;
        }

        fun getInstance(): RoomDataBaseUtil {
            if (instance == null) {
                synchronized(RoomDataBaseUtil::class) {
                    instance = Room.databaseBuilder(
                        application,
                        RoomDataBaseUtil::class.java,
                        "aixiutudatabase"
                    ).allowMainThreadQueries()
                        .build() //allowMainThreadQueries 表示允许在主线程中进行耗时操作
                }
            }
            return instance!!
        }
    }

    /**
     * Room generates this DAO's implementation, and it is the only access path to drafts exposed
     * here.
     */
    abstract fun draftDao(): DaoDraftEntity
}
