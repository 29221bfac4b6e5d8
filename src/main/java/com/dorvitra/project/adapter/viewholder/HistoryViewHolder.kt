/*
 * Shows one history row either as a recording summary or as a native ad slot, and turns taps on it
 * into calls on the adapter's HistoryItemClickCallBack. The holder keeps no copy of its row.
 * soundModel() looks the row up in the adapter's listWithAds by the current adapterPosition each
 * time it is called, so it follows the adapter's latest list. Taps on the row body or the play
 * button ask for playback. The menu button opens a popup whose rename, share and delete entries
 * pass on the same row and then close the popup.
 */
package com.dorvitra.project.adapter.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.HistoryItemViewBinding
import com.dorvitra.project.adapter.HistoryAdapter
import com.dorvitra.project.database.entity.SoundModel
import com.dorvitra.project.database.entity.TYPE_VIEW_LIST_ITEM
import com.dorvitra.project.utils.getDuration

import engine.app.adshandler.AHandler

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryViewHolder(
        private val binding: HistoryItemViewBinding,
        private val historyAdapter: HistoryAdapter
) : RecyclerView.ViewHolder(
        binding.root
), View.OnClickListener {
    /**
     * The pattern puts the day first and uses a 24-hour clock, and the fixed English locale keeps
     * the output the same on every device language.
     */
    private val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)

    fun bindView(
            soundModel: SoundModel?
    ) {
        // Both sections are hidden first because a recycled holder may still show the layout of
        // its previous row.
        binding.clMain.visibility = View.GONE
        binding.adsholder.visibility = View.GONE

        // Any row not of TYPE_VIEW_LIST_ITEM, including a null one, is shown as an ad.
        if (soundModel != null && soundModel.type == TYPE_VIEW_LIST_ITEM) {
            binding.clMain.visibility = View.VISIBLE

            // The title joins the file name without its extension with the file's last-modified
            // time, so a path ending in rec1.mp3 gives rec1, a comma, then the time.
            val first = File(soundModel.filepath).nameWithoutExtension
            val dateformatted = simpleDateFormat.format(File(soundModel.filepath).lastModified())
            binding.date.text = "$first , $dateformatted"
            binding.durationTime.text = binding.root.context?.let { ctx ->
                ctx.getDuration(
                        File(soundModel.filepath)
                )
            }
            binding.convoType.text = soundModel.conversationType
            binding.minimumValue.text = soundModel.minValue
            binding.averageValue.text = soundModel.avgValue
            binding.maximumValue.text = soundModel.maxValue


            // All three views share this holder as their listener, and onClick tells them apart by
            // view id.
            binding.currentItemView.setOnClickListener(this)
            binding.optionMenuBtn.setOnClickListener(this)
            binding.playBtnHistory.setOnClickListener(this)
        } else {

            binding.adsholder.visibility = View.VISIBLE
            // Old ad views are removed before a fresh native ad is added, so a recycled holder
            // never stacks two; the root's context must be an Activity, or the cast throws.
            binding.adsLarge.removeAllViews()
            binding.adsLarge.addView(AHandler.getInstance().getNativeMedium(binding.getRoot().getContext() as Activity))

        }
    }

    override fun onClick(view: View?) {

        // A null view gives a null id that matches no branch, so the tap is ignored.
        val viewId = view?.id
        if (viewId != null && viewId == binding.currentItemView.id) {
            //handle player
            historyAdapter.historyItemClickCallBack?.onPlayRecording(soundModel())
        } else if (viewId != null && viewId == binding.optionMenuBtn.id) {
            //handle Menu
            displayPopupWindow(view)
        } else if (viewId != null && viewId == binding.playBtnHistory.id) {
            //handle player
            historyAdapter.historyItemClickCallBack?.onPlayRecording(soundModel())
        }


    }

    /**
     * Returns null for an empty list and also, through the safe call, when listWithAds is null;
     * otherwise it returns whatever row sits at adapterPosition, ad rows included.
     */
    fun soundModel(): SoundModel? {
        if (historyAdapter.listWithAds?.size == 0) {
            return null
        } else {
            return historyAdapter.listWithAds?.get(adapterPosition)
        }
    }

    //In case of large data in popup menu will wrap my content property not match parent.
    private fun displayPopupWindow(anchorView: View) {
        val popup = PopupWindow()
        val layout = LayoutInflater.from(binding.root.getContext())
                .inflate(R.layout.popup_layout_history_item, null)
        popup.setFocusable(true)
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        popup.setBackgroundDrawable(null)
        popup.setContentView(layout)
        popup.setOutsideTouchable(false)

        // The entry listeners below are attached after the popup is shown, which works because
        // they only act on later taps.
        popup.showAsDropDown(anchorView)

        val rename = layout.findViewById<TextView>(R.id.rename)
        val share = layout.findViewById<TextView>(R.id.share)
        val delete = layout.findViewById<TextView>(R.id.deleteParticular)
        // Rename is passed on only when the row has a file path, and the popup closes either way.
        rename.setOnClickListener { view ->
            if (soundModel()?.filepath != null) {
                historyAdapter.historyItemClickCallBack?.itemRename(
                        soundModel(), adapterPosition
                )
            }
            popup.dismiss()
        }
        // Share and delete are passed on without that check, so the callback may receive a null
        // row.
        share.setOnClickListener { view ->
            historyAdapter.historyItemClickCallBack?.itemShare(
                    soundModel()
            )
            popup.dismiss()
        }
        // adapterPosition counts ad rows, which matches the index that deleteItem uses in
        // listWithAds.
        delete.setOnClickListener { view ->
            historyAdapter.historyItemClickCallBack?.itemDelete(
                    soundModel(), adapterPosition
            )
            popup.dismiss()
        }

    }
}
