/*
 * Blocking Room queries on the SoundModel table that read all rows, insert one row, and update or
 * delete rows matched by id or filepath.
 */
package com.dorvitra.project.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.dorvitra.project.database.entity.SoundModel

@Dao
interface SoundMeterDao {
    @Query("SELECT * FROM SoundModel")
    fun getAll(): List<SoundModel>

    @Insert
    fun insert(soundModel: SoundModel)

    @Query("delete from SoundModel")
    fun deleteAll()

    /**
     * Every row with this filepath is changed, not just one.
     */
    @Query("UPDATE SoundModel SET conversationType = :currentID WHERE filepath = :filepath")
    fun updateByFilePath(currentID: Int, filepath: String)

    @Query("UPDATE SoundModel SET filepath = :filepath WHERE id = :currentID")
    fun updateFilePathById(currentID: Int, filepath: String)

    /**
     * Removes all rows sharing the path, so duplicate paths go together.
     */
    @Query("delete from SoundModel where filepath = :filepath")
    fun deleteByFilePath(filepath: String)

    @Query("delete from SoundModel where id = :currentID")
    fun deleteById(currentID: Int)
}
