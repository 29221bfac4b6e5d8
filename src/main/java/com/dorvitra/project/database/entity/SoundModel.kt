/*
 * Room entity for one saved recording that holds min, avg and max readings as strings and its file
 * path.
 */
package com.dorvitra.project.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SoundModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo
    var conversationType: String?,
    @ColumnInfo(defaultValue = "")
    var minValue: String,
    @ColumnInfo
    var avgValue: String,
    @ColumnInfo
    var maxValue: String,
    @ColumnInfo
    var filepath: String,
    var type: Int = 1
)
/**
 * Values for SoundModel.type; its default 1 is TYPE_VIEW_LIST_ITEM.
 */
const val TYPE_VIEW_LIST_ITEM = 1
const val TYPE_VIEW_ADS = 0
