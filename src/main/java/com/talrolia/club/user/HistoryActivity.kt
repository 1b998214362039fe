/*
 * Lists the view history stored in the local database and lets the user clear it. The adapter is
 * built at construction around dataList, so each change to that list is followed by a matching
 * range notification on the main thread.
 */
package com.talrolia.club.user

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityHistoryBinding
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ViewsHistory
import com.talrolia.club.user.adapter.HistoryRVAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryActivity: BaseActivity<ActivityHistoryBinding>() {

    val dataList = arrayListOf<ViewsHistory>()
    val adapter = HistoryRVAdapter(dataList)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        binding.rv.adapter = adapter

        // The database read runs on IO; the list is filled and the adapter notified back on Main.
        lifecycleScope.launch(Dispatchers.IO){
            val viewsHistoryDao = AppDatabaseUtils.appDatabase.viewsHistoryDao()
            val list = viewsHistoryDao.getAll()
            withContext(Dispatchers.Main){
                // Only the appended range is notified; for example, starting empty with 5 rows
                // fetched, this inserts at position 0 with a count of 5.
                val sizeBefore = dataList.size
                dataList.addAll(list)
                adapter.notifyItemRangeInserted(sizeBefore, list.size)
            }
        }

    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.emptyView.setOnClickListener {
            emptyData ()
        }
    }

    private fun emptyData() {
        // Deletes only the rows currently held in dataList, with one delete call per row, rather
        // than clearing the whole table.
        lifecycleScope.launch(Dispatchers.IO){
            val dao = AppDatabaseUtils.appDatabase.viewsHistoryDao()
            dataList.forEach {
                dao.delete(it)
            }
            withContext(Dispatchers.Main){
                // The size is read before clear so that the removal range covers every item that
                // was shown.
                val size = dataList.size
                dataList.clear()
                adapter.notifyItemRangeRemoved(0,size)
            }
        }
    }

}
