/*
 * Logs Firebase Analytics events from a fragment or a context. Every overload ends in the
 * three-argument one, which prefixes the event name and sends a single string entry.
 */
package engine.app.analytics

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics

fun Fragment.logGAEvents(eventN: String?) {
  context?.logGAEvents(eventN)
}

fun Context.logGAEvents(eventN: String?) {
  logGAEvents(eventN, null, null)
}

fun Context.logGAEvents(eventN: String?, paramN: String?) {
  logGAEvents(eventN, paramN, null)
}

fun Context.logGAEvents(eventN: String?, paramN: String?, paramV: String?) {
  eventN ?: return
  val event = "${EngineAnalyticsConstant.FireBasePrefix}_${eventN}"
  // Missing names fall back in a chain, so logGAEvents("open") logs key "open" with value "open".
  val param = paramN ?: eventN
  val value = paramV ?: param
  val bundle = Bundle()
  bundle.putString(param, value)
  FirebaseAnalytics.getInstance(this).logEvent(event, bundle)
}
