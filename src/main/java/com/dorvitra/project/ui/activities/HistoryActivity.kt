/*
 * Shows the saved sound recordings held by the repository and lets the user play, share, rename or
 * delete one of them, or delete them all. onCreate sets up the views, then the repository and
 * adapter, then loads data on an IO coroutine. That load first removes database rows whose files
 * are gone, then reloads the rows and hands them to the adapter before it sets visibility on Main.
 * The adapter reports item taps through a callback object, and the delete and rename handlers
 * change the disk, the database and the adapter in turn. soundModelList is shared state, read by
 * the toolbar delete and the item handlers.
 */
package com.dorvitra.project.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.Repo.Repository
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.ActivityHistoryBinding
import com.dorvitra.project.adapter.HistoryAdapter
import com.dorvitra.project.callback.HistoryItemClickCallBack
import com.dorvitra.project.database.entity.SoundModel
import com.dorvitra.project.ui.base.BaseActivity
import com.dorvitra.project.ui.fragments.BottomSheetDeleteFragment
import com.dorvitra.project.ui.fragments.RenameFragment
import com.dorvitra.project.utils.AppPreferences
import engine.app.analytics.logGAEvents
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryActivity : BaseActivity() {

    var hBinding : ActivityHistoryBinding?=null
    var historyAdapter: HistoryAdapter ?=null
    var repository: Repository ?= null
    /**
     * Rows last loaded from the repository; null until initData's coroutine assigns it, so checks
     * such as isEmpty() == true are false while it is null.
     */
    var soundModelList : List<SoundModel>?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hBinding = DataBindingUtil.setContentView(this, R.layout.activity_history)
        // initObject must run before initData, because initData reads repository and
        // historyAdapter through ?. and would silently skip loading if they were still null.
        initView()
        initObject()
        initData()
        hBinding?.adsbanner?.addView(getBannerAds())
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start, so the keep-screen-on preference takes effect each time the
        // screen returns to the foreground.
        setKeepScreenOn()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the RecyclerView's reference to the adapter when the activity is destroyed.
        hBinding?.recyclerView?.adapter = null
    }



    // load data from db, fetch data into list and set data to adapter
    private fun initData() {
        // The first getAll result goes to checkAndDeleteFile, and getAll then runs again, so
        // soundModelList holds only the rows left after stale ones are removed. For example, 3
        // rows with one file missing leave a list of 2. Each async is awaited at once, so these
        // steps run one after another.
        lifecycleScope.launch(Dispatchers.IO) {
            repository?.getAll()?.apply {
                async {
                    checkAndDeleteFile(this@apply)
                }.await()
                async {
                    soundModelList = repository?.getAll()
                }.await()
            }
            Log.d("TAG", "deletePath: Before deletion  = " + soundModelList?.size)
            soundModelList?.let {
                historyAdapter?.setData(it)
            }
            // The adapter is attached to the RecyclerView only when rows exist; a null or empty
            // list shows the no-data layout instead.
            if (soundModelList?.isNotEmpty() == true){
                withContext(Dispatchers.Main){
                    hBinding?.llNoData?.visibility = View.GONE
                    hBinding?.recyclerView?.visibility = View.VISIBLE
                    hBinding?.recyclerView?.adapter = (historyAdapter)
                }
            } else withContext(Dispatchers.Main) {
                hBinding?.llNoData?.visibility = View.VISIBLE
                hBinding?.recyclerView?.visibility = View.GONE
            }
        }
    }

    // initialise repo and adapter
    private fun initObject() {
        // The null checks keep existing instances, so calling this again neither recreates the
        // adapter nor drops its data.
        if (repository == null){
            repository = Repository.getInstance(this)
        }
        if (historyAdapter == null){
            historyAdapter = HistoryAdapter(object :  HistoryItemClickCallBack {
                override fun itemDelete(soundModel: SoundModel?, position: Int) {
                    logGAEvents("History_CallBack_Delete_Particular")
                    // When the list is empty, only the no-data view is shown. A null list falls
                    // through to deletePath, and a null filepath becomes File("").
                    if (soundModelList?.isEmpty() == true){
                        hBinding?.llNoData?.visibility = View.VISIBLE
                    } else{
                        deletePath(position, java.io.File(soundModel?.filepath ?: ""))
                    }
                }

                override fun itemRename(soundModel: SoundModel?, position: Int) {
                    logGAEvents("History_CallBack_Rename")
                    renamePath(position, soundModel?.filepath ?: "")
                }

                override fun itemShare(soundModel: SoundModel?) {
                    val file = soundModel?.filepath?.let { java.io.File(it) }
                    shareFile(file?.path)
                }

                override fun onPlayRecording(soundModel: SoundModel?) {
                    logGAEvents("History_CallBack_Play_Current")
                    playCurrent(soundModel)
                }
            })
        }
    }

    private fun playCurrent(soundModel: SoundModel?) {
        // The extras carry the file path and the conversation type, and the full-screen ad is
        // requested after the player activity starts.
        Intent(this, PlayerActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putString("CURRENT_FILE_PATH_KEY", soundModel?.filepath)
            bundle.putString("CONVERSATION_TYPE_KEY", soundModel?.conversationType)
            putExtras(bundle)
            startActivity(this)
            showFullAds()
        }
    }

    // share selected file to other apps
    fun shareFile(path: String?) {
        // The single file is wrapped in a one-element URI list for ACTION_SEND_MULTIPLE.
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the roots configured for the authority package name + ".provider".
        val uris = ArrayList<Uri>()
        val intent = Intent()
        intent.action = Intent.ACTION_SEND_MULTIPLE
        intent.type = "*/*"
        val file = java.io.File(path.toString())
        uris.add(
            FileProvider.getUriForFile(
                this,
                packageName + ".provider",
                file
            )
        )
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        startActivity(intent)
    }


    // set up toolbar actions and list layout
    private fun initView() {
        // Only R.id.delete triggers an action, and the listener returns false for every item.
        hBinding?.historyToolbar?.setOnMenuItemClickListener {
            if (it.itemId == R.id.delete) {
                logGAEvents("History_ToolBar_Delete_All")
                deleteBottomSheet()
            }
            false
        }
        hBinding?.historyToolbar?.setNavigationOnClickListener {
            logGAEvents("History_ToolBar_Back")
            finish()
        }
        hBinding?.recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    // open bottom sheet
    private fun deleteBottomSheet() {
        // Returns early when a delete sheet is already attached, so repeated taps do not stack a
        // second sheet.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BottomSheetDeleteFragment) {
                return
            }
        }
        // The callback gets true on confirmation. Files are deleted first, then all rows, and the
        // adapter and visibility are updated on Main afterwards.
        val bottomSheetDeleteFragment = BottomSheetDeleteFragment {
            if (it){
                lifecycleScope.launch(Dispatchers.IO) {
                    deleteFromStorage(soundModelList)
                    repository?.deleteAll()
                    withContext(Dispatchers.Main){
                        soundModelList?.let { it1 ->
                            historyAdapter?.deleteAll(it1) }
                        historyAdapter?.notifyDataSetChanged()
                        hBinding?.llNoData?.visibility = View.VISIBLE
                        hBinding?.recyclerView?.visibility = View.GONE
                    }
                }
            }
        }
        // The sheet opens only when the list is known and non-empty; a null or empty list shows a
        // toast instead.
        if (soundModelList?.isEmpty() == false){
            bottomSheetDeleteFragment.show(supportFragmentManager, "BottomSheetFragment")
        }else{
            Toast.makeText(this, "No Data", Toast.LENGTH_SHORT).show()
        }
    }

    // delete single file from storage
    private fun deletePath(currentPosition: Int, file: File) {
        // currentPosition indexes the adapter's listWithAds, not soundModelList. The try block
        // surrounds only the launch call, so exceptions thrown later inside the coroutine are not
        // caught here.
        try {
            lifecycleScope.launch(Dispatchers.IO){
                    Log.d("TAG", "deletePath: ${historyAdapter?.listWithAds?.size} $currentPosition")
                // The database row is deleted and awaited before the file is removed from disk.
                async{
                    historyAdapter?.listWithAds?.get(currentPosition)?.let {
                        repository?.deleteByID(it.id)
                    }
                }.await()
                    if (file.exists()) file.delete()
                // The list and the adapter change on Main, and removal is announced after them.
                withContext(Dispatchers.Main) {
                    // Removal from soundModelList reads the item at currentPosition before
                    // deleteItem changes the adapter, so these lines must keep this order. The
                    // cast requires the list from the repository to be mutable at runtime.
                    soundModelList?.let {
                        (it as MutableCollection<SoundModel?>).remove(historyAdapter?.listWithAds?.get(currentPosition))
                    }
                    hBinding?.recyclerView?.let { historyAdapter?.deleteItem(currentPosition, it) }
                    historyAdapter?.notifyItemRemoved(currentPosition)
                }

            }
        } catch (e: Exception) {
            Log.d("TAG", "deletePath: exception is  = ${e.message}")
        }
        // Runs right after launch returns, before the coroutine finishes, so the size may still be
        // the one before removal.
        Log.d("TAG", "deletePath: After deletion" + soundModelList?.size)
    }

    // rename file
    private fun renamePath(currentPosition: Int?, currentFilePath: String) {
        val file = java.io.File(currentFilePath)
        // Only the last path segment is kept; the rename below looks for this name inside the
        // app's private "Sound Meter" directory, not in currentFilePath's parent.
        val currentFileName = file.name

        Log.d("TAG", "renamePath:>>>>>>> file  == " + java.io.File(currentFilePath).path + " ")
        val bottomSheetRenameFragment = RenameFragment() { isSaved, newPath ->
            if (isSaved) {
                if (newPath.isNotEmpty()) {
                    // get the app specific files directory
                    val path = getDir("Sound Meter", MODE_PRIVATE)

                    // Get the file instance
                    val file = File(path, currentFileName)
                    // ".amr" is always appended, so entering "walk" for ".../rec1.amr" renames the
                    // file to walk.amr in the same private directory.
                    val rPath = File(path, "$newPath" + ".amr")

                    // Rename file (or directory)
                    val isRenamed = file.renameTo(rPath)
                    Log.d("TAG", "renamePath:>>>>>>> $isRenamed path = $rPath")

                    // The database update runs in the background while the adapter item's path is
                    // changed at once on Main. A null currentPosition skips the database update,
                    // but the adapter still changes position 0.
                    lifecycleScope.launch(Dispatchers.IO){
                        currentPosition?.let {
                            historyAdapter?.listWithAds?.get(it)?.let { model ->
                                repository?.updateFilePath(model.id, rPath.toString())
                            }
                            Log.d("TAG", "renamePath:  updated database")
                        }
                    }

                    historyAdapter?.listWithAds?.get(currentPosition ?: 0)?.filepath = rPath.path
                    historyAdapter?.notifyItemChanged(currentPosition ?: 0)
                }
            }
        }
        val bundle = Bundle()
        // The rename fragment receives only the bare file name through its arguments.
        bundle.putString("CURRENT_FILE_NAME", File(currentFileName).name)

        bottomSheetRenameFragment.arguments = bundle
        bottomSheetRenameFragment.show(supportFragmentManager, "BottomSheetRename")
    }

    // remove database entries whose files no longer exist
    fun checkAndDeleteFile(list: List<SoundModel>?){
        // Runs on the caller's thread, which is IO when called from initData; each row whose file
        // is missing is deleted by its filepath.
        list?.forEach { item->
            if (!File(item.filepath).exists()){
                repository?.deleteFilepath(item.filepath)
            }
        }
    }

    // delete all files from storage
    fun deleteFromStorage(list: List<SoundModel>?){
        // File.delete returns false for a missing file rather than throwing, and the results are
        // ignored.
        list?.forEach {
            File(it.filepath).delete()
        }
    }

    private fun setKeepScreenOn() {
        // A null preferences instance counts as off, so the flag is cleared.
        if (AppPreferences.getInstance(this)?.isKeepScreenOn() == true)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
