/*
 * Shows the gifts given to one article in a list. The article id comes from the intent, and the
 * gift list is requested over the network. The RecyclerView gets its adapter only when a
 * successful, non-empty response arrives. In any other case the list stays blank.
 */
package com.talrolia.club.article

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.ArticleRewardRVAdapter
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.Result
import com.talrolia.club.databinding.ActivityArticleRewardBinding
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleRewardActivity :BaseActivity<ActivityArticleRewardBinding>(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, -1 is sent to the server unchanged.
        val articleId=intent.getIntExtra("articleId",-1)
        getArticleGift(articleId)
        binding.backView.setOnClickListener {
            finish()
        }
    }

    private fun getArticleGift(articleId:Int) {
        RetrofitUtils.createNetService(NetService::class.java).getArticleGift(articleId).enqueue(object :
            Callback<Result<List<ArticleGiftInfo>>> {
            override fun onResponse(call: Call<Result<List<ArticleGiftInfo>>>?, response: Response<Result<List<ArticleGiftInfo>>>?) {
                 response?.apply {
                     val result:Result<List<ArticleGiftInfo>>?=body()
                     result?.apply {
                        // Only code 200 with a non-empty list fills the list. A null body, another
                        // code or an empty list leaves it unset.
                        if (code==200&&data!=null&&!data.isEmpty()){
                            initRVView(data)
                        }
                     }
                 }
            }

            // Failures are ignored, with no message and no retry.
            override fun onFailure(call: Call<Result<List<ArticleGiftInfo>>>?, t: Throwable) {
            }
        })
    }

    private fun initRVView(dataList:List<ArticleGiftInfo>){
        // The adapter gets the list exactly as the server returned it.
        val adapter=ArticleRewardRVAdapter(dataList)
        binding.rv.adapter=adapter
        binding.rv.layoutManager=LinearLayoutManager(this)
    }
}
