/*
 * Holds a single process-wide Room database named SoundMeter and forwards each call to its DAO.
 * getInstance builds the database on first use, and later calls reuse it. Every method does
 * nothing, and getData returns null, when the database or DAO is null. The builder does not allow
 * main-thread queries, so callers must run these methods on a background thread.
 */
package com.dorvitra.project.database

import android.content.Context
import androidx.room.Room
import com.dorvitra.project.database.entity.SoundModel

class DbProvider private constructor(context: Context) {
    private var soundMeterDB: SoundMeterDB? = null

    init {
        if (soundMeterDB == null) {
            soundMeterDB = Room.databaseBuilder(
                context,
                SoundMeterDB::class.java, "SoundMeter"
            ).build()
        }
    }

    fun insert(soundModel: SoundModel) {
        soundMeterDB?.run {
            soundMeterDao()?.run { insert(soundModel) }
        }
    }

    /**
     * The return inside the inner run exits getData with the DAO rows; null comes only from a
     * missing database or DAO.
     */
    fun getData(): List<SoundModel>? {
        soundMeterDB?.run {
            soundMeterDao()?.run { return getAll() }
        }
        return null
    }

    fun deleteAllData() {
        soundMeterDB?.run {
            soundMeterDao()?.run {
                deleteAll()
            }
        }
    }

    fun deleteFileByPath(filepath: String) {
        soundMeterDB?.run {
            soundMeterDao()?.run {
                deleteByFilePath(filepath)
            }
        }
    }

    /**
     * The row with id currentID takes filepath as its new path.
     */
    fun updateFilePathById(currentID: Int, filepath: String) {
        soundMeterDB?.run {
            soundMeterDao()?.run {
                updateFilePathById(currentID, filepath)
            }
        }
    }

    fun deleteById(id: Int) {
        soundMeterDB?.run {
            soundMeterDao()?.run {
                deleteById(id)
            }
        }
    }

    companion object {
        private var dbProvider: DbProvider? = null
        @Synchronized
        fun getInstance(context: Context): DbProvider? {
            if (dbProvider == null)
                dbProvider = DbProvider(context)
            return dbProvider
        }
    }

}
