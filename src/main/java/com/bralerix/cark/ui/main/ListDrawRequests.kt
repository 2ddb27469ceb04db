/*
 * Shows the DrawRequest list from AuthViewModel.listDrawRequests in a vertical RecyclerView, with
 * an empty-state view when there is nothing to show. The list is fetched again on every onResume.
 * The LoadingActivity overlay stays up until the callback arrives, and that callback stores the
 * result in data, after which initData rebuilds the adapter from it. Unity ad configuration and
 * SkipAdHelper run once, in onCreate.
 */
package com.bralerix.cark.ui.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.cark.adapters.DrawRequestAdapter
import com.bralerix.cark.databinding.ActivityListDrawRequestsBinding
import com.bralerix.cark.models.DrawRequest
import com.bralerix.cark.tools.AdHelper
import com.bralerix.cark.tools.SkipAdHelper
import com.bralerix.cark.ui.auth.AuthViewModel
import com.bralerix.cark.ui.base.LoadingActivity

class ListDrawRequests : LoadingActivity() {
    lateinit var binding: ActivityListDrawRequestsBinding
    var data: List<DrawRequest>? = null
    val viewModel = AuthViewModel()
    var adHelper = AdHelper()
    var skipHelper = SkipAdHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListDrawRequestsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passes this activity to the view model before onResume issues the first request.
        viewModel.setup(this)
        binding.left.setOnClickListener {
            onBackPressed()
        }
        setupAdHelper()
        initAd()
    }

    fun setupAdHelper() {
        // Activity referansını set et
        adHelper.activity = this

        // Unity Ads için konfigürasyon
        adHelper.apply {
            unityGameID = "YOUR_UNITY_GAME_ID"
            adSource = "Unity"
            adUnitId = "Rewarded_Android"
            bannerSource = "Unity"
            bannerId = "Banner_Android"
            bannerContainer = binding.bannerContainer
            setup()
            loadBanner()
        }
    }

    fun initAd() {
        skipHelper.loadShow(this)
    }

    override fun onResume() {
        super.onResume()
        getRequests()
    }

    fun getRequests() {
        showLoading()
        viewModel.listDrawRequests {
            hideLoading()
            // A null result becomes an empty list, which shows the empty view.
            data = it.orEmpty()
            initData()
        }
    }

    fun initData() {
        // A new adapter and layout manager are attached on each refresh rather than updating the
        // existing ones.
        val adapter = DrawRequestAdapter()
        adapter.setData(data)
        if (data.isNullOrEmpty()) {
            binding.empty.visibility = View.VISIBLE
        } else {
            binding.empty.visibility = View.GONE
        }
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }
}
