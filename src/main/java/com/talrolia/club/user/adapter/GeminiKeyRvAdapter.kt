/*
 * Lists stored Gemini keys, each with a masked key text, its error message, a share switch and a
 * delete button. Share toggles and confirmed deletions go, by the key's id, to the
 * GeminiKeyViewModel passed in. The adapter itself changes only the isShare field of a bean after
 * a toggle.
 */
package com.talrolia.club.user.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.club.R
import com.talrolia.club.bean.GeminiKey
import com.talrolia.club.databinding.ItemGeminiKeyBinding
import com.talrolia.club.user.viewmodel.GeminiKeyViewModel

class GeminiKeyRvAdapter(val dataList: List<GeminiKey>, val viewModel: GeminiKeyViewModel) : RecyclerView.Adapter<GeminiKeyRvAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemGeminiKeyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(geminiKey: GeminiKey) {

            // The key is masked again on every bind. Tapping shows the full key only until the
            // holder is rebound.
            binding.keyView.text = maskLastTwentyChars(geminiKey.key)
            binding.keyView.setOnClickListener {
                binding.keyView.text = geminiKey.key
            }
            binding.errorMesView.text = geminiKey.errorMes
            // Removes the listener first, so that setting isChecked for this key does not fire a
            // listener left over from a recycled holder and send an update for another key.
            binding.shareSw.setOnCheckedChangeListener(null)
            binding.shareSw.isChecked = geminiKey.isShare
            // Sends 1 when shared and 0 otherwise. It then mirrors the new state into the bean so
            // that a later rebind shows it.
            binding.shareSw.setOnCheckedChangeListener { compoundButton, b ->
                viewModel.updateGeminiKeyShareStatus(geminiKey.id, if (b) 1 else 0)
                geminiKey.isShare = b
            }
            binding.deleteView.setOnClickListener {
                showDeleteDialog(geminiKey.id, binding.root.context)
            }
        }

        // Replaces the tail of the key with asterisks; short keys are masked completely
        fun maskLastTwentyChars(input: String): String {
            // The output length always equals the input length. For example, a 25-character key
            // keeps its first 5 characters followed by 20 asterisks, an 8-character key becomes 8
            // asterisks and an empty key stays empty.
            return if (input.length > 20) {
                val firstPart = input.substring(0, input.length - 20)
                firstPart + "********************"
            } else {
                "********************".take(input.length)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemGeminiKeyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    /**
     * Only the confirm button passes the id to the viewmodel. Cancel just dismisses the dialog,
     * and this adapter never removes the row from dataList itself.
     */
    private fun showDeleteDialog(id: Int, context: Context) {
        val builder = AlertDialog.Builder(context)

        builder.setMessage("确认删除吗？")

        builder.setPositiveButton(context.getString(R.string.confirm)) { di: DialogInterface?, _: Int ->
            viewModel.deleteGeminiKey(id)
            di?.dismiss()
        }

        builder.setNegativeButton(context.getString(R.string.cancel)) { di: DialogInterface?, _: Int ->
            di?.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }
}
