/*
 * Feeds a RecyclerView of recordings with ad placeholder rows mixed in among the sound entries.
 * setData builds listWithAds anew on each call. The view holders read rows back from listWithAds
 * by adapter position, so that list is the state both classes share. Deletions edit it in place
 * and then refresh the whole view.
 */
package com.dorvitra.project.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.HistoryItemViewBinding
import com.dorvitra.project.adapter.viewholder.HistoryViewHolder
import com.dorvitra.project.callback.HistoryItemClickCallBack
import com.dorvitra.project.database.entity.SoundModel
import com.dorvitra.project.database.entity.TYPE_VIEW_ADS

class HistoryAdapter(var historyItemClickCallBack: HistoryItemClickCallBack? = null) :
    RecyclerView.Adapter<HistoryViewHolder>() {

    var listWithAds: MutableList<SoundModel>? = null
    /**
     * Becomes true on the first non-empty setData call, so only that first list is reversed and
     * later lists keep the order given.
     */
    private var isReversed = false

    public fun setData(soundList: List<SoundModel>) {
        var list = soundList
        // Cleared before the empty check, so an empty input leaves the adapter with no rows.
        listWithAds = null
        if (list.size == 0) {
            return
        }

        if (!isReversed) {
            isReversed = true
            // asReversed returns a reversed view backed by the given list, not a copy.
            list = (list as MutableList<SoundModel>).asReversed()
        }
        val sourceListWithAds: MutableList<SoundModel> = ArrayList()
        // With 10 items, ads go after source indexes 1 and 8: items 0 and 1, an ad, items 2 to 8,
        // an ad, then item 9, which makes 12 rows.
        var clickIndex = 1
        if (list != null) {
            for (i in 0 until list.size) {
                sourceListWithAds.add(list[i])
                // an ad placeholder follows the second item and then every seventh position
                if (i == clickIndex) {
                    // TYPE_VIEW_ADS makes the view holder render this row as an ad slot.
                    sourceListWithAds.add(SoundModel(0, null, "", "", "", "", TYPE_VIEW_ADS))
                    clickIndex += 7
                }
            }
        }
        listWithAds = sourceListWithAds
    }

    fun deleteItem(position: Int, recyclerView: RecyclerView) {
        var dataToDelete: SoundModel? = null
        if (listWithAds != null) {
            dataToDelete = listWithAds!![position]
        }

        // The position counts ad rows too, since it indexes listWithAds directly.
        if (position < (listWithAds?.size ?: 0)) {
            listWithAds?.removeAt(position)
            notifyDataSetChanged()
        }
    }


    /**
     * Drops every row that equals an entry of soundList under SoundModel's equals, then refreshes
     * all rows.
     */
    fun deleteAll(soundList: List<SoundModel>) {
        listWithAds?.removeAll(soundList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val itemBinding: HistoryItemViewBinding = HistoryItemViewBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        )
        // Passes the adapter in so the holder can find its row in listWithAds and reach the click
        // callback.
        return HistoryViewHolder(itemBinding, this)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bindView(listWithAds?.get(position))
    }

    override fun getItemCount(): Int {
        // Zero until setData has stored a non-empty list.
        return listWithAds?.size ?: 0
    }
}
