package com.zalvitra.model

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalvitra.network.GetDataService
import com.zalvitra.network.RetrofitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages the themes of one category (null: all) from the server. Keys are zero-based page numbers;
 * a page shorter than asked for is the last.
 */
class CallScreenDataSource(context: Context, private val category: String?) : PagingSource<Int, CallScreen>() {
    private val service = RetrofitProvider.getRetrofit(context).create(GetDataService::class.java)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CallScreen> {
        val page = params.key ?: 0
        return try {
            val items = withContext(Dispatchers.IO) {
                service.getCallScreens(category, page, params.loadSize).blockingGet()
            }
            LoadResult.Page(
                data = items,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (items.size < params.loadSize) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CallScreen>): Int? = null
}
