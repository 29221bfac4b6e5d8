/*
 * Room schema at version 3 with only the SoundModel table, exposing its DAO; schema export is off.
 */
package com.dorvitra.project.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dorvitra.project.database.dao.SoundMeterDao
import com.dorvitra.project.database.entity.SoundModel

@Database(entities = [SoundModel::class], version = 3, exportSchema = false)
abstract class SoundMeterDB : RoomDatabase() {
    abstract fun soundMeterDao(): SoundMeterDao?
}
