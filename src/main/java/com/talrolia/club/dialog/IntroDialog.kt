/*
 * Shows a text string in a full-width dialog fragment. The caller sets content before the view is
 * created, and onViewCreated copies it into the layout once, so later changes to content do not
 * reach the screen.
 */
package com.talrolia.club.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.talrolia.club.databinding.DialogIntroBinding

class IntroDialog: DialogFragment() {
    lateinit var binding: DialogIntroBinding
    var content = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogIntroBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls skip the width change when no dialog window exists.
        dialog?.window?.attributes?.width = LinearLayout.LayoutParams.MATCH_PARENT
        binding.contentView.text = content
    }

}
