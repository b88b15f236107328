/*
 * Room database that exposes the color DAO through one lazily built instance per process.
 * getInstance is synchronized, so concurrent first calls build only one database, and queries are
 * allowed on the main thread.
 */
package com.privitra.colorpalette.datalayers.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class ColorDatabase : RoomDatabase() {

    abstract fun colorDao(): ColorDao


    companion object {
        private const val DB_NAME = "ColorDatabase.db"
        private var instance: ColorDatabase? = null

        @Synchronized
        fun getInstance(context: Context): ColorDatabase? {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    ColorDatabase::class.java, DB_NAME
                )
                    .allowMainThreadQueries()
                    .build()
            }
            return instance
        }
    }
}
