/*
 * Contract for acting on one recorded SoundModel; delete and rename also pass its list position.
 */
package com.dorvitra.project.callback

import com.dorvitra.project.database.entity.SoundModel

interface HistoryItemClickCallBack {
    fun itemShare(soundModel: SoundModel?)
    fun itemDelete(soundModel: SoundModel?, position: Int)
    fun itemRename(soundModel: SoundModel?, position: Int)
    fun onPlayRecording(soundModel: SoundModel?)

}
