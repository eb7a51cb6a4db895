/*
 * Exposes the animation screens as paged LiveData that is rebuilt whenever the filter tag changes.
 * setFilter pushes a tag, switchMap builds a new Pager over a data source for that tag, and the
 * result is cached in the view model scope so observers keep loaded pages across configuration
 * changes.
 */
package com.renrenix.chanim.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.renrenix.chanim.model.AnimationScreen;
import com.renrenix.chanim.model.CallScreenDataSource;

import kotlinx.coroutines.CoroutineScope;

public class MainViewModel extends AndroidViewModel {

    private final MutableLiveData<String> filterAnimations = new MutableLiveData<>(null);

    private final LiveData<PagingData<AnimationScreen>> pagingData;

    public MainViewModel(@NonNull Application application) {
        super(application);
        // switchMap drops the previous tag's stream, so only the latest filter's pages reach
        // observers.
        pagingData = Transformations.switchMap(filterAnimations, tag -> {
            Pager<Integer, AnimationScreen> pager = getPager(tag);
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
            return PagingLiveData.cachedIn(PagingLiveData.getLiveData(pager), viewModelScope);
        });
        setFilter(null);
    }

    private Pager<Integer, AnimationScreen> getPager(String tag) {
        // Pages of 20 items, with the next load starting 6 items from the end, no placeholders and
        // an initial load of 20; maxSize Integer.MAX_VALUE keeps every loaded page and a jump
        // threshold of Integer.MIN_VALUE leaves jumping off.
        PagingConfig config = new PagingConfig(20, 6, false, 20,
                Integer.MAX_VALUE, Integer.MIN_VALUE);
        // The factory makes a fresh data source on each refresh, as Paging needs, because an
        // invalidated source cannot be reused.
        return new Pager<>(config, () -> new CallScreenDataSource(getApplication(), tag));
    }

    public LiveData<PagingData<AnimationScreen>> getPagingData() {
        return pagingData;
    }

    public void setFilter(String tag) {
        filterAnimations.setValue(tag);
    }

}
