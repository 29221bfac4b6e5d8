/*
 * Checks the history list, its row actions and the player against real files and database rows.
 * Each test first writes recordings with saveRecording, which creates a file in the app's "Sound
 * Meter" directory, tells Robolectric's metadata retriever it lasts 65 s and inserts its row off
 * the main thread; it then opens HistoryActivity and waits for the list, which is filled by
 * background work. Rows are reached by laying the list out in a fixed 1080×4000 box, and popups
 * and bottom sheets are read back through Robolectric's shadows. Results are checked on screen, on
 * disk and in the stored rows.
 */
package com.dorvitra.project

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.project.database.entity.SoundModel
import com.dorvitra.project.ui.activities.HistoryActivity
import com.dorvitra.project.ui.activities.PlayerActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.Repo.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class HistoryTest : AppTest() {
    /**
     * The directory the app itself reads and renames recordings in, as the rename test's checks on
     * File(dir, ...) show.
     */
    private val dir get() = app.getDir("Sound Meter", Context.MODE_PRIVATE)

    /** A recording as Home saves it: "Sound Meter/<name>.amr" and its row; the device knows it lasts 65 s. */
    private fun saveRecording(name: String, type: String = "Whisper"): File {
        // The content is just the name; the duration comes from the metadata below, not from the
        // bytes.
        val file = File(dir, "$name.amr").apply { writeText(name) }
        // 65000 ms is what rows and the player show as "01:05".
        ShadowMediaMetadataRetriever.addMetadata(file.path, METADATA_KEY_DURATION, "65000")
        // The three dB strings appear in the row's minimum, average and maximum views in that
        // order.
        offMain { Repository.getInstance(app).insertData(SoundModel(0, type, "30.0 dB", "40.0 dB", "50.0 dB", file.path, 1)) }
        return file
    }

    /**
     * The !! fails the test if getAll returns null.
     */
    private fun storedRows() = offMain { Repository.getInstance(app).getAll()!! }

    /** Opens History as Home does and waits until its list shows [rows] rows. */
    private fun openHistory(rows: Int): HistoryActivity {
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // The list is filled in the background, so the wait covers both the item count and the
        // list being made visible.
        waitFor { history.list.adapter?.itemCount == rows && history.list.visibility == View.VISIBLE }
        assertEquals(rows, history.list.adapter?.itemCount)
        return history
    }

    private val HistoryActivity.list get() = findViewById<RecyclerView>(R.id.recyclerView)

    private fun HistoryActivity.row(position: Int): View {
        // A 4000 px height holds the few rows these tests make, so each gets a holder; laying out
        // on every call picks up changes from the last action.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun HistoryActivity.text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /**
     * The date view reads "<name> , <dd/MM/yyyy HH:mm>", so the name is the text before the
     * separator.
     */
    private fun HistoryActivity.name(position: Int) = text(position, R.id.date).substringBefore(" , ")

    /** Opens a row's popup menu and taps one of its entries. */
    private fun HistoryActivity.popup(position: Int, entry: Int) {
        row(position).findViewById<View>(R.id.optionMenuBtn).performClick()
        // Robolectric tracks the latest PopupWindow per application; idle lets the chosen action
        // run.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(entry).performClick()
        idle()
    }

    /**
     * Finds a sheet by the tag it was shown with; requireView throws if it has no view yet.
     */
    private fun HistoryActivity.sheet(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as BottomSheetDialogFragment).requireView()

    /**
     * Rows and the player show the file's last-modified time in this format, so the expected text
     * is rebuilt from the same file.
     */
    private fun date(file: File) = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(file.lastModified())

    @Test
    fun `history lists recordings newest first with their values and an ad after the second, dropping rows whose files are gone`() {
        val first = saveRecording("first", "Quiet library")
        // "gone" keeps its row but loses its file, so three recordings plus one ad make four
        // items.
        saveRecording("gone").delete()
        saveRecording("second")
        saveRecording("third", "Normal conversation")

        val history = openHistory(4)

        // Inserted first, second, third, they show as third, second, ad, first.
        assertEquals(listOf("third", "second"), listOf(history.name(0), history.name(1)))
        assertEquals("first , ${date(first)}", history.text(3, R.id.date))
        assertEquals(listOf("01:05", "Quiet library", "30.0 dB", "40.0 dB", "50.0 dB"),
            listOf(R.id.durationTime, R.id.convoType, R.id.minimumValue, R.id.averageValue, R.id.maximumValue).map { history.text(3, it) })
        assertEquals("Normal conversation", history.text(0, R.id.convoType))
        // The ad takes position 2, right after the second recording, and shows only its ad part.
        val ad = history.row(2)
        assertEquals(View.VISIBLE, ad.findViewById<View>(R.id.adsholder).visibility)
        assertEquals(View.GONE, ad.findViewById<View>(R.id.clMain).visibility)
        assertEquals(View.GONE, history.findViewById<View>(R.id.ll_no_data).visibility)
        // The database loses the row of the missing file and keeps the others in insertion order,
        // unaffected by the display order.
        assertEquals(listOf("first", "second", "third"), storedRows().map { File(it.filepath).nameWithoutExtension })
    }

    @Test
    fun `empty history shows no data and delete all answers No Data`() {
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // With no rows the list never fills, so the wait is on the loaded list instead.
        waitFor { history.soundModelList != null }

        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.ll_no_data).visibility)
        assertEquals(View.GONE, history.list.visibility)
        // Triggers the toolbar's delete action through its menu, as a tap would.
        history.findViewById<MaterialToolbar>(R.id.historyToolbar).menu.performIdentifierAction(R.id.delete, 0)
        idle()
        assertEquals("No Data", ShadowToast.getTextOfLatestToast())
        // Nothing to delete, so no confirmation sheet is added.
        assertTrue(history.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun `renaming one of two recordings renames its file and row and keeps it when history is opened again`() {
        val first = saveRecording("first", "Quiet library")
        val second = saveRecording("second")
        // Two recordings plus the ad after the second make three items; "first", the older, is at
        // position 1.
        val history = openHistory(3)
        assertEquals("first", history.name(1))

        history.popup(1, R.id.rename)
        val sheet = history.sheet("BottomSheetRename")
        val field = sheet.findViewById<EditText>(R.id.renameText)
        // The field starts with the current name, without the .amr extension.
        assertEquals("first", field.text.toString())
        field.setText("meeting")
        sheet.findViewById<View>(R.id.saveButton).performClick()
        idle()

        val renamed = File(dir, "meeting.amr")
        // The list updates at once in the same order, and the file is renamed on disk while
        // "second" is untouched.
        assertEquals(listOf("second", "meeting"), listOf(history.name(0), history.name(1)))
        assertTrue(renamed.exists() && second.exists())
        assertFalse(first.exists())
        // The database update runs in the background, so the test waits for a row with the new
        // path.
        waitFor { storedRows().any { it.filepath == renamed.path } }
        // The renamed row keeps its conversation type and only its path changes.
        assertEquals(listOf("Quiet library" to renamed.path, "Whisper" to second.path),
            storedRows().map { it.conversationType to it.filepath })

        // A new History, reading from storage, shows the new name in the same place.
        val reopened = openHistory(3)
        assertEquals(listOf("second", "meeting"), listOf(reopened.name(0), reopened.name(1)))
    }

    @Test
    fun `share sends the recording as a content uri of the app's file provider`() {
        val file = saveRecording("first")
        val history = openHistory(1)

        history.popup(0, R.id.share)

        val sent = shadowOf(history).nextStartedActivity
        // ACTION_SEND_MULTIPLE is used even for one file; the stream list holds exactly one uri.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        val uri = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single()
        assertEquals("content", uri.scheme)
        assertEquals("${app.packageName}.provider", uri.authority)
        // The uri path ends with the file's absolute path; the message shows the path on failure.
        assertTrue(uri.path, uri.path!!.endsWith(file.path))
    }

    @Test
    fun `deleting one recording removes its file, its row and its line`() {
        val first = saveRecording("first")
        val second = saveRecording("second")
        val history = openHistory(3)

        // Row 0 is "second", the newer recording.
        history.popup(0, R.id.deleteParticular)
        // Two items remain, "first" and the ad line already in the list, although a fresh list
        // with one recording has no ad, as openHistory(1) shows.
        waitFor { history.list.adapter?.itemCount == 2 }

        assertEquals(2, history.list.adapter?.itemCount)
        assertEquals("first", history.name(0))
        assertFalse(second.exists())
        assertTrue(first.exists())
        assertEquals(listOf(first.path), storedRows().map { it.filepath })
    }

    @Test
    fun `delete all after confirming removes every file and row and shows no data`() {
        val files = listOf(saveRecording("first"), saveRecording("second"))
        val history = openHistory(3)

        // Opens the confirmation sheet tagged BottomSheetFragment; its delete button does the
        // removal.
        history.findViewById<MaterialToolbar>(R.id.historyToolbar).menu.performIdentifierAction(R.id.delete, 0)
        idle()
        history.sheet("BottomSheetFragment").findViewById<View>(R.id.deleteBtn).performClick()
        // Files and rows are removed in the background; the no-data view marks the end.
        waitFor { history.findViewById<View>(R.id.ll_no_data).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.ll_no_data).visibility)
        assertEquals(View.GONE, history.list.visibility)
        assertTrue(files.none { it.exists() })
        assertTrue(storedRows().isEmpty())
    }

    @Test
    fun `a history row opens the player, which plays, pauses, follows the seek bar and stops at the end`() {
        val file = saveRecording("first", "Quiet library")
        // MediaInfo(65000, 0) gives the shadow player a 65 s track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(65000, 0))
        var media: ShadowMediaPlayer? = null
        // Captures the shadow of the player PlayerActivity creates, to read its state and
        // position.
        ShadowMediaPlayer.setCreateListener { _, shadow -> media = shadow }
        val history = openHistory(1)
        history.row(0).findViewById<View>(R.id.currentItemView).performClick()
        val fromBody = shadowOf(history).nextStartedActivity
        history.row(0).findViewById<View>(R.id.playBtnHistory).performClick()
        val intent = shadowOf(history).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)
        assertEquals(file.path, intent.getStringExtra("CURRENT_FILE_PATH_KEY"))
        assertEquals("Quiet library", intent.getStringExtra("CONVERSATION_TYPE_KEY"))
        // The row body starts the same intent as the play button; Intent has no equals, so
        // filterEquals and the extras' text are compared.
        assertTrue(intent.filterEquals(fromBody) && fromBody.extras.toString() == intent.extras.toString())

        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        fun text(id: Int) = player.findViewById<TextView>(id).text.toString()
        val toggle = player.findViewById<ToggleButton>(R.id.playPausePlayer)
        val seekBar = player.findViewById<SeekBar>(R.id.seekBar)
        // The seek bar may trail the player by 0 to 100 ms and still counts as following it.
        fun follows() = media!!.currentPositionRaw - seekBar.progress in 0..100
        assertEquals(listOf("Quiet library", date(file), "01:05", "00:00"),
            listOf(R.id.convoTypePlayer, R.id.datePlayer, R.id.totalDuration, R.id.currentDuration).map { text(it) })
        // The seek bar's range is the duration in milliseconds.
        assertEquals(65000, seekBar.max)

        toggle.performClick()
        // 10 500 ms of looper time advances the shadow player, shown as 00:10.
        idle(10_500)
        assertEquals(ShadowMediaPlayer.State.STARTED, media!!.state)
        assertTrue(toggle.isChecked)
        assertEquals("00:10", text(R.id.currentDuration))
        assertTrue(follows())

        toggle.performClick()
        val pausedAt = media!!.currentPositionRaw
        idle(5_000)
        assertEquals(ShadowMediaPlayer.State.PAUSED, media!!.state)
        assertFalse(toggle.isChecked)
        // While paused, looper time passes and the position stays put.
        assertEquals(pausedAt, media!!.currentPositionRaw)

        // The user moves the seek bar one step (1/20 of the track) on: playback goes on from there.
        seekBar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        idle()
        // From about 10 500 ms, one step of 65000 / 20 = 3250 ms lands near 13 750 ms, shown as
        // 00:13, and playback resumes.
        assertTrue(seekBar.progress > 13_000 && follows())
        assertEquals(ShadowMediaPlayer.State.STARTED, media!!.state)
        assertTrue(toggle.isChecked)
        assertEquals("00:13", text(R.id.currentDuration))

        // 60 s more passes the 65 s end: the player halts at 65000 ms, PAUSED, and the toggle
        // clears.
        idle(60_000)
        assertFalse(toggle.isChecked)
        assertEquals(ShadowMediaPlayer.State.PAUSED, media!!.state)
        assertEquals(65_000, media!!.currentPositionRaw)
    }

    @Test
    fun `the player closes with a message when it can't read the recording`() {
        val file = saveRecording("first")
        // The shadow player throws this when the recording is set as its data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(file.path), IOException("Prepare failed."))
        val history = openHistory(1)
        history.row(0).findViewById<View>(R.id.playBtnHistory).performClick()

        val player = Robolectric.buildActivity(PlayerActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()

        // The player finishes during setup and shows a toast instead of the recording.
        assertTrue(player.isFinishing)
        assertEquals("Could not play this recording", ShadowToast.getTextOfLatestToast())
    }
}
