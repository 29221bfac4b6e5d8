/*
 * Gives the app one shared entry point to the recording database and hands each insert, query,
 * path update and delete to a DbProvider. getInstance builds the object once, under a lock, from
 * the first Context it receives; every later call returns that same object and ignores its
 * argument. When no provider is held, each write is skipped and getAll returns null.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.Repo

import android.content.Context

import com.dorvitra.project.database.DbProvider
import com.dorvitra.project.database.entity.SoundModel

class Repository private constructor(context: Context) {
    private var dbProvider: DbProvider? = null

    init {
        if (dbProvider == null) {
            dbProvider = DbProvider.getInstance(context)
        }
    }

    fun insertData(soundModel: SoundModel) {
        dbProvider?.let {
            dbProvider?.insert(soundModel)
        }
    }

    fun getAll(): List<SoundModel>? {
        return dbProvider?.getData()
    }

    fun deleteAll() {
        dbProvider?.let {
            dbProvider?.deleteAllData()
        }
    }

    fun deleteFilepath(filepath: String) {
        dbProvider?.let {
            dbProvider?.deleteFileByPath(filepath)
        }
    }

    fun updateFilePath(currentID:Int,filepath: String) {
        dbProvider?.let {
            dbProvider?.updateFilePathById(currentID,filepath)
        }
    }

    fun deleteByID(id: Int) {
        dbProvider?.let {
            dbProvider?.deleteById(id)
        }
    }

    companion object {
        private var repo: Repository? = null

        /**
         * The lock on the companion means that two threads calling this at the same time still
         * create only one instance.
         */
        @Synchronized
        fun getInstance(context: Context): Repository {
            if (repo == null) {
                repo = Repository(context)
            }
            return repo!!
        }
    }

}
