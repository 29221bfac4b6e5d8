/*
 * Shows an exit bottom sheet from an activity with no layout of its own, optionally holding an ad
 * chosen by the intent's exit type extra. onCreate builds and shows the dialog, then wires its
 * buttons. Closing the sheet finishes the activity, while appExitExit also finishes every activity
 * in the task's affinity.
 */
package engine.app.exitapp

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.pnd.adshandler.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant

class ExitAdsType2Activity : AppCompatActivity() {
  private var dialog: BottomSheetDialog? = null

  private var exitType: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    intent?.let {
      exitType = it.getStringExtra(EngineAnalyticsConstant.ExitPageType)
    }
    dialog = BottomSheetDialog(this, R.style.BottomSheetDialogNew).apply {
      requestWindowFeature(Window.FEATURE_NO_TITLE)
    }
    dialog?.setContentView(R.layout.exit_layout_type2)
    dialog?.setCancelable(true)
    dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    // Showing is skipped while finishing, and a BadTokenException is caught, so a window that can
    // no longer attach does not crash onCreate.
    if (!isFinishing) {
      try {
        dialog?.show()
      } catch (e: WindowManager.BadTokenException) {
        e.printStackTrace()
      }

    }

    // Lookups must follow setContentView. An unmatched exit type leaves the container empty.
    val nativeAdsLayout = dialog?.findViewById<LinearLayout>(R.id.native_ads)
    val exitbtnNo = dialog?.findViewById<TextView>(R.id.exit_btn_no)

    // The exit type picks which ad fills the sheet: large native or rectangle banner.
    if (exitType == "exit_type_2") {
      nativeAdsLayout?.addView(AHandler.getInstance().getNativeLarge(this))
    } else if (exitType == "exit_type_3") {
      nativeAdsLayout?.addView(AHandler.getInstance().getBannerRectangle(this))
    }
    exitbtnNo?.setOnClickListener {
      dialog?.dismiss()
    }
    // Finishing on dismiss keeps the empty host activity from staying open once the sheet closes.
    dialog?.setOnDismissListener {
      finish()
    }
  }

  fun appExitExit(view: View) {
    dialog?.dismiss()
    finishAffinity()
  }

}
