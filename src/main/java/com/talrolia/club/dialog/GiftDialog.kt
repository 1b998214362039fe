/*
 * Shows a full-width gift grid anchored at the bottom of the screen. The list is fetched in
 * onStart through NetService.getGift. When the response body has code 200 and non-null data, a new
 * GiftAdapter fills a four-column grid. Taps are forwarded to the callback set by
 * setOnItemClickListener. Failed or rejected requests leave the grid as it was.
 */
package com.talrolia.club.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.talrolia.club.R
import com.talrolia.club.bean.Gift
import com.talrolia.club.bean.Result
import com.talrolia.club.databinding.DialogGiftBinding
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiftDialog : DialogFragment() {
    lateinit var binding: DialogGiftBinding
    private var itemClickListener: ((Gift) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化视图绑定
        binding = DialogGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            it.attributes?.apply {
                windowAnimations = R.style.DialogAnimation
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            it.setGravity(Gravity.BOTTOM)
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            it.decorView.setPadding(0, 0, 0, 0)
        }

    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog becomes visible, so the request repeats and each
        // successful reply installs a new adapter.
        getData()

    }


    private fun getData() {
        RetrofitUtils.createNetService(NetService::class.java).getGift()
            .enqueue(object : Callback<Result<List<Gift>>> {
                override fun onResponse(call: Call<Result<List<Gift>>>, response: Response<Result<List<Gift>>>) {
                    // body() is null on an HTTP error status, in which case nothing happens.
                    response.body()?.let {
                        // 200 here is the code field inside the response body, checked in addition
                        // to the HTTP status.
                        if (it.code == 200 && it.data != null) {
                            // The data is copied into a mutable list because GiftAdapter takes a
                            // MutableList.
                            initRView(it.data.toMutableList())

                        }
                    }
                }

                // Network failures are ignored: no message is shown and the request is not
                // retried.
                override fun onFailure(call: Call<Result<List<Gift>>>, t: Throwable) {
                }

            })
    }

    /**
     * The reply can arrive after the fragment has left its activity, and requireActivity then
     * throws IllegalStateException. The catch swallows that and any other exception, so the grid
     * is simply not filled.
     */
    private fun initRView(data:MutableList<Gift>) = try {
        val adapter = GiftAdapter(data)
        binding.rv.adapter=adapter
        binding.rv.layoutManager = GridLayoutManager(
            requireActivity(),
            4
        )
        // Forwards through the dialog's own field, read at tap time, so the host's listener may be
        // set before or after the data arrives.
        adapter.setOnItemClickListener {
            itemClickListener?.invoke(it)
        }
    } catch (_: Exception) {

    }

    fun setOnItemClickListener(listener: (Gift) -> Unit): Unit {
        itemClickListener = listener
    }


}
