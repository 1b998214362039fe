/*
 * Builds a home screen that fills four scrolling sections and a banner from a view model, and
 * shows a notice text. It also opens other screens or web pages on taps. onViewCreated first wires
 * views, adapters and click handlers in initView, then observes the view model's LiveData. The
 * list observers replace their section's list contents and tell the adapter to redraw. The banner
 * takes its data through setDatas instead, and the notice goes straight into a text view. The
 * lists and adapters are fields, so they outlive a destroyed view and are attached again to each
 * new one.
 */
package com.talrolia.club.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.Banner
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.GameBean
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.FragmentHomeBinding
import com.talrolia.club.home.adapter.ChatRoleAdapter
import com.talrolia.club.home.adapter.GameRVAdapter
import com.talrolia.club.home.adapter.HomeBannerAdapter
import com.talrolia.club.home.adapter.HotArticleAdapter
import com.talrolia.club.home.adapter.RecommendAdapter
import com.talrolia.club.home.viewmodel.HomeFragViewModel
import com.talrolia.club.search.SearchActivity
import com.talrolia.club.user.InviteActivity
import com.youth.banner.indicator.CircleIndicator

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    /**
     * viewModels() scopes the view model to this fragment, so its data survives view recreation
     * but not the fragment's removal.
     */
    private val viewModel: HomeFragViewModel by viewModels()
    private val chatRoleList = arrayListOf<ChatGPTBean>()
    /**
     * Each list is a val handed to its adapter at construction, so updates must change its
     * contents in place rather than swap in a new list.
     */
    private val chatRoleAdapter = ChatRoleAdapter(chatRoleList)

    private val hotList = arrayListOf<ArticleDetails>()
    private val hotAdapter = HotArticleAdapter(hotList)

    private val bannerList = arrayListOf<Banner>()
    private val bannerAdapter = HomeBannerAdapter(bannerList)

    private val gameList = arrayListOf<GameBean>()
    private val gameAdapter = GameRVAdapter(gameList)

    private val recommendList = arrayListOf<ChatGPTBean>()
    private val recommendAdapter = RecommendAdapter(recommendList)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and adapters are set up before any observer is registered, so the first emitted
        // value always finds its adapter attached.
        initView()
        // Observers use viewLifecycleOwner, so updates stop when the view is destroyed, even if
        // the fragment itself lives on. Each list takes each emitted section in whole, since a new
        // view is handed the last one again.
        viewModel.chatRoleLiveData.observe(viewLifecycleOwner) {
            // Clearing before adding replaces the section instead of appending, and
            // notifyDataSetChanged then redraws every row, because no item-level change is
            // reported.
            chatRoleList.clear()
            chatRoleList.addAll(it)
            chatRoleAdapter.notifyDataSetChanged()
        }

        viewModel.hotArticleLiveData.observe(viewLifecycleOwner) {
            hotList.clear()
            hotList.addAll(it)
            hotAdapter.notifyDataSetChanged()
        }

        viewModel.gameLiveData.observe(viewLifecycleOwner) {
            gameList.clear()
            gameList.addAll(it)
            gameAdapter.notifyDataSetChanged()
        }

        viewModel.bannerLiveData.observe(viewLifecycleOwner) {
            bannerAdapter.setDatas(it)
        }

        viewModel.recommendLiveData.observe(viewLifecycleOwner) {
            recommendList.clear()
            recommendList.addAll(it)
            recommendAdapter.notifyDataSetChanged()
        }

        viewModel.noticeLiveData.observe(viewLifecycleOwner) {
            binding.noticeView.text = it
        }
    }

    private fun initView() = binding.run {
        chatRoleView.adapter = chatRoleAdapter
        // Four columns per row, so ten roles fill three rows of 4, 4 and 2.
        chatRoleView.layoutManager = GridLayoutManager(activity, 4)
        hotArticleView.adapter = hotAdapter
        // Hot articles and recommendations scroll sideways, while games scroll vertically.
        hotArticleView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        gameView.adapter = gameAdapter
        gameView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recommendView.adapter = recommendAdapter
        recommendView.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        searchView.setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        moreGpt.setOnClickListener {
            startActivity(Intent(activity, ShareGPTActivity::class.java))
        }

        // The banner is tied to the fragment itself rather than to viewLifecycleOwner, so it
        // follows the fragment's lifecycle.
        banner.addBannerLifecycleObserver(this@HomeFragment)
        banner.setIndicator(CircleIndicator(activity))
        banner.setAdapter(bannerAdapter)

        robView.setOnClickListener {
            // The page title and address travel as the "title" and "url" extras of the intent to
            // WebActivity.
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title", "疯狂抢")
            intent.putExtra("url", "http://jingpage.com/#/fqb?app_key=YOUR_FQB_APP_KEY")
            startActivity(intent)
        }
        rewardView.setOnClickListener {
                // Unlike the web entries, this handler opens a local screen with no extras.
                startActivity(Intent(activity, InviteActivity::class.java))
        }

        nineView.setOnClickListener {
            val intent = Intent(requireActivity(), WebActivity::class.java)
            intent.putExtra("title", "9.9包邮")
            intent.putExtra("url", "http://jingpage.com/#/nineMail?app_key=YOUR_NINE_MAIL_APP_KEY")
            startActivity(intent)
        }
    }

}
