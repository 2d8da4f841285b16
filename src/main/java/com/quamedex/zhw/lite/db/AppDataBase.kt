/*
 * Defines the Room database holding search history and associate words. It is built once by init
 * and read through instance_ afterwards. Schemas from version 1 up to 5 are brought forward by the
 * chained migrations. Queries are allowed on the main thread.
 */
package com.quamedex.zhw.lite.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.quamedex.zhw.lite.vo.SearchAssociateWordsDaoVO
import com.quamedex.zhw.lite.vo.SearchHistoryDaoVO

@Database(entities = [SearchHistoryDaoVO::class,SearchAssociateWordsDaoVO::class], version = 5)
abstract class AppDataBase : RoomDatabase() {

    abstract val searchHistoryDao: SearchHistoryDao
    abstract val searchAssociateWordsDao: SearchAssociateWordsDao

    companion object{
        private var instance:AppDataBase? = null

        /**
         * Throws if read before init has run.
         */
        val instance_: AppDataBase
            get() = instance!!

        /**
         * Each call builds a new database and replaces the one held.
         */
        fun init(context: Context){
            instance = Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, "zhw_lite_db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3,MIGRATION_3_4,MIGRATION_4_5)
                .allowMainThreadQueries()
                .build()
        }

        /**
         * Drops and recreates the table rather than altering it, so existing history rows are lost
         * at this step.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE SearchHistoryDaoVO")
                database.execSQL("CREATE TABLE SearchHistoryDaoVO (keyword TEXT NOT NULL, timestamp INTEGER NOT NULL, gameid TEXT NOT NULL, PRIMARY KEY(keyword))")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE AppGameDaoVO")
                database.execSQL("CREATE TABLE AppGameDaoVO (gameId TEXT NOT NULL, name TEXT NOT NULL, logo TEXT NOT NULL, bg TEXT NOT NULL, pbg TEXT NOT NULL, gameColor TEXT NOT NULL, PRIMARY KEY(gameId))")
            }
        }

        /**
         * AppGameDaoVO is dropped with no replacement, and history is rebuilt without the gameid
         * column, again discarding its rows.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE AppGameDaoVO")
                database.execSQL("DROP TABLE SearchHistoryDaoVO")
                database.execSQL("CREATE TABLE SearchHistoryDaoVO (keyword TEXT NOT NULL, timestamp INTEGER NOT NULL, PRIMARY KEY(keyword))")
            }
        }

        /**
         * Only adds the new table; its primary key on associate_word allows one row per word.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE SearchAssociateWordsDaoVO (add_from TEXT NOT NULL, gid TEXT NOT NULL, associate_word TEXT NOT NULL, PRIMARY KEY(associate_word))")
            }
        }
    }
}
