/*
 * Bottom sheet for renaming a file in the app's private "Sound Meter" directory, chosen by the
 * CURRENT_FILE_NAME argument. It shows the file's name without its extension in the text box and
 * returns the result through the callback. Save sends true with the text as typed, with no check
 * for empty or duplicate names; cancel sends false with an empty string. Renaming the file on disk
 * is left to the callback, and closing the sheet any other way sends nothing.
 */
package com.dorvitra.project.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding.FragmentRenameBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File

class RenameFragment(
    private var callBack: ((Boolean, String) -> Unit)? = null
) : BottomSheetDialogFragment() {
    private var binding: FragmentRenameBinding? = null
    private var bundle: Bundle? = null
    private var file: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = FragmentRenameBinding.inflate(inflater, container, false)
        }

        bundle = arguments
        // getDir creates the directory if it is missing, and a missing argument gives an empty
        // child name.
        file = File(
            requireContext().getDir("Sound Meter", Context.MODE_PRIVATE),
            bundle?.getString("CURRENT_FILE_NAME") ?: ""
        )
        Log.d("TAG", "onCreateView: $file")

        // nameWithoutExtension cuts at the last dot, so "a.b.wav" shows as "a.b".
        binding?.let { binding ->
            binding.renameText.text = Editable.Factory.getInstance()
                .newEditable(file?.nameWithoutExtension)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
    }

    private fun initClickListener() {
        binding?.let { binding ->
            binding.cancelButton.setOnClickListener {
                callBack?.invoke(false, "")
                dialog?.dismiss()
            }

            binding.saveButton.setOnClickListener {
                // The text goes back without the extension, so the callback has to add one if the
                // file needs it.
                callBack?.invoke(true, binding.renameText.text.toString())
                dialog?.dismiss()

            }
        }
    }


}
