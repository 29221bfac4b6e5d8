/*
 * Bottom sheet that asks the user to confirm a delete. Its view is inflated once, the two buttons
 * are wired, and a medium native ad from AHandler is placed in the adsLarge container. Confirming
 * invokes the callback with true and then dismisses. Cancelling, or closing the sheet any other
 * way, only dismisses, so this sheet never reports false.
 */
package com.dorvitra.project.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.FragmentBottomSheetDeleteBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import engine.app.adshandler.AHandler

class BottomSheetDeleteFragment(
    private var callback: ((Boolean) -> Unit)? = null
) : BottomSheetDialogFragment() {
    private var binding: FragmentBottomSheetDeleteBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is rebuilt, so only the first onCreateView inflates.
        if (binding == null) {
            binding = FragmentBottomSheetDeleteBinding.inflate(inflater, container, false)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
        // The ad is requested with the host activity and added after the listeners are set.
        binding?.adsLarge?.addView(AHandler.getInstance().getNativeMedium(activity))
    }

    private fun initClickListener(){
        binding?.let {
            it.cancel.setOnClickListener {
                dismiss()
            }
            it.deleteBtn.setOnClickListener {
                this.callback?.invoke(true)
                dismiss()
            }
        }
    }

}
