/*
 * Gives activities that extend it shared helpers: short toasts, ad views requested from the
 * AHandler singleton for this activity, a full-screen ad call, and showing or hiding the soft
 * keyboard through the input method service.
 */
package com.dorvitra.project.ui.base

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import engine.app.adshandler.AHandler

abstract class BaseActivity : AppCompatActivity() {

    private var mProgressDialog: Dialog? = null

    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * These ad getters store nothing here; every call or property read goes to AHandler again.
     */
    fun getBannerAds(): View = AHandler.getInstance().getBannerHeader(this)

    fun getNativeAdsMedium(): View = AHandler.getInstance().getNativeMedium(this)

    val nativeAdsLarge: View
        get() = AHandler.getInstance().getNativeLarge(this)

    val nativeAdsRectangle: View
        get() = AHandler.getInstance().getNativeRectangle(this)

    fun showFullAds() {
        AHandler.getInstance().showFullAds(this, false)
    }

    open fun showKeyBoard(view: View?) {
        // A null view is ignored, so callers may pass the result of a lookup that found nothing.
        if (view == null) return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    open fun hideKeyBoard(view: View?) {
        if (view == null) return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    private fun showProgressDialog(activity: Activity) {
    }

    private fun hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The field is cleared even when dismiss throws, so the next dialog starts from null.
        mProgressDialog = null
    }
}
