/*
 * Bottom sheet that shows the reference layout; its only behaviour is a cancel button that
 * dismisses it.
 */
package com.dorvitra.project.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetReference : BottomSheetDialogFragment() {
    var cancelBtn: ImageButton? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet_reference, container, false)

        // If the layout has no view with this id, the lookup gives null and the ?. call leaves no
        // listener.
        cancelBtn = view?.findViewById(R.id.cancelBtn)
        cancelBtn?.setOnClickListener {
            dismiss()
        }
        return view
    }

}
