/*
 * Bottom sheet that asks for a name before saving. Save passes the typed title with true to the
 * callback and then dismisses; cancel passes an empty title with false. Any dismissal also calls
 * the callback with an empty title and false, so a save is followed by a second, false call and a
 * cancel reports false twice. When the fragment is destroyed, it calls deleteTempFiles on the
 * context of its view.
 */
package com.dorvitra.project.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.FragmentBottomSheetSaveBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvitra.project.utils.deleteTempFiles

class BottomSheetSaveFragment(
    private var callback: ((String, Boolean) -> Unit)? = null
) : BottomSheetDialogFragment() {
    private var binding: FragmentBottomSheetSaveBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentBottomSheetSaveBinding.inflate(inflater, container, false)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The context comes from the binding root, so nothing is deleted if the view was never
        // inflated.
        binding?.root?.context?.let { it.deleteTempFiles() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke("", false)
    }

    private fun initClickListener() {
        binding?.let { bsBinding ->
            bsBinding.clearTitle.setOnClickListener {
                bsBinding.titleTxt.text = Editable.Factory.getInstance().newEditable("")
            }

            bsBinding.saveButton.setOnClickListener {
                val title = bsBinding.titleTxt.text.toString()
                // Only a zero-length title is rejected; a title made only of spaces passes
                // through.
                if (title.isNotEmpty()) {
                    callback?.invoke(title, true)
                    dialog?.dismiss()
                    // The toast uses requireContext after dismiss, which works while the fragment
                    // is still attached.
                    Toast.makeText(requireContext(), "Saved", Toast.LENGTH_SHORT)
                        .show()
                } else Toast.makeText(requireContext(), "Name can't be empty", Toast.LENGTH_SHORT)
                    .show()
            }

            bsBinding.cancelButton.setOnClickListener {
                callback?.invoke("", false)
                dialog?.dismiss()
            }
        }
    }

}
