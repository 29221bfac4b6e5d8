/*
 * Bottom sheet for calibrating the meter. It shows the reading passed in the realValueMeter
 * argument and loads the offset stored in AppPreferences into the label and the slider. Changes
 * are reported to the callback as (true, offset). Releasing the slider sends the rounded value;
 * tapping the calibrate value resets the three labels and the slider to zero and sends 0. It never
 * writes the offset to AppPreferences itself, so saving it is left to the callback.
 */
package com.dorvitra.project.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.FragmentCalibrateBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.Slider
import com.dorvitra.project.utils.AppPreferences
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CalibrateFragment(
    var callback: ((Boolean, Int) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private var binding : FragmentCalibrateBinding?= null
    private var appPreferences:AppPreferences?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (binding == null) {
            binding = FragmentCalibrateBinding.inflate(inflater, container, false)
        }
        // Both labels get the same string; if the key is missing, getString gives null and the
        // labels show no text.
        arguments?.let {
            binding?.calibrateValue?.text = it.getString("realValueMeter")
            binding?.realValueCalibrate?.text = it.getString("realValueMeter")
        }

        appPreferences=AppPreferences.getInstance(requireContext())
        // If the preference gives null, the label and the slider keep their layout defaults.
        appPreferences?.getSliderValue()?.let { prefSliderValue ->
            binding?.let {
                // The label shows the stored value as it is, while the slider gets it converted to
                // a float.
                it.addedValue.text=" + " + prefSliderValue
                it.slidedValue.value=prefSliderValue.toFloat()
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    private fun initView(){
        binding?.let { calibrateBinding ->
            calibrateBinding.calibrateValue.setOnClickListener {
                // Tapping the displayed value is the reset action, and it sets the labels to the
                // _00_0 string.
                calibrateBinding.calibrateValue.text = getString(R.string._00_0)
                calibrateBinding.addedValue.text = " + ${getString(R.string._00_0)}"
                calibrateBinding.realValueCalibrate.text = getString(R.string._00_0)
                this.callback?.invoke(true, 0)
                // Setting the value in code does not fire onStopTrackingTouch, so a reset sends
                // only the single 0 above.
                calibrateBinding.slidedValue.value=0f
            }

            calibrateBinding.slidedValue.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }

                override fun onStopTrackingTouch(slider: Slider) {
                    // Pattern "#" rounds to a whole number, for example 7.6 becomes "8". The label
                    // shows it as " + 8.0", while the callback gets 8. Latin digits, whatever the
                    // device language, so that the text parses back.
                    val decimalFormat = DecimalFormat("#", DecimalFormatSymbols(Locale.ENGLISH))
                    calibrateBinding.addedValue.text = " + " +decimalFormat.format(slider.value).toDouble()
                    // For example, releasing at 12.4 formats to "12" and sends 12; the value is
                    // formatted again here rather than reused from the label text.
                    callback?.invoke(true, decimalFormat.format(slider.value).toInt())
                }

            })

            calibrateBinding.cancelCalibrate.setOnClickListener {
                dismiss()
            }


        }

    }
}
