/*
 * Loads pages of animation screens for one category from the network for the Paging library. Each
 * call to loadSingle wraps the Retrofit request in a Single and turns its result into a Page or an
 * Error. Page keys are zero-based page indexes, sent to the server together with the requested
 * load size.
 */
package com.renrenix.chanim.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.paging.rxjava3.RxPagingSource;

import com.renrenix.chanim.network.GetDataService;
import com.renrenix.chanim.network.RetrofitClient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class CallScreenDataSource extends RxPagingSource<Integer, AnimationScreen> {
    /**
     * Built once in the constructor from the shared Retrofit client and used for every page load.
     */
    GetDataService dataService;
    /**
     * Sent as the category query value on every request.
     */
    public String category;

    public CallScreenDataSource(Context context, String category) {
        this.category = category;
        dataService = RetrofitClient.getClient(context).create(GetDataService.class);
    }

    @NonNull
    @Override
    public Single<PagingSource.LoadResult<Integer, AnimationScreen>> loadSingle(@NonNull PagingSource.LoadParams<Integer> loadParams) {
        return Single.create(emitter -> {
            final int defaultStartPage = 0;
            // A null key means the first load, which starts at page 0.
            Integer pageIndex = loadParams.getKey();
            if (pageIndex == null) {
                pageIndex = defaultStartPage;
            }

            // For example, key 3 gives prevKey 2 and nextKey 4, while page 0 has no previous page.
            Integer prevKey = pageIndex == 0 ? null : pageIndex -1;
            Integer nextKey = pageIndex +1;

            dataService.getAnimationScreens(category, pageIndex, loadParams.getLoadSize())
                .subscribe(new SingleObserver<List<AnimationScreen>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(List<AnimationScreen> list) {
                        emitter.onSuccess(new LoadResult.Page<>(list,
                            prevKey,
                            list.size() == 0 ? null : nextKey));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are passed on as a LoadResult.Error through onSuccess, so the
                        // outer Single never errors and Paging shows an error state instead.
                        emitter.onSuccess(new LoadResult.Error<>(e));
                    }
                });
        });
    }

    @Nullable
    @Override
    public Integer getRefreshKey(@NonNull PagingState<Integer, AnimationScreen> pagingState) {
        // Returning null makes every refresh start again from page 0.
        return null;
    }
}
