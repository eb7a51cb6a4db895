/*
 * Holds main screen state that outlives the view: the category list fetched once at construction,
 * the selected category index and the current filter. Each new filter value makes switchMap build
 * a fresh Pager over CallScreenDataSource and exposes its PagingData, cached in the view model's
 * scope. When the category request fails nothing is set, and a response without a body sets null.
 */
package com.zalvitra.ui.main;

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

import com.zalvitra.model.CallScreen;
import com.zalvitra.model.CallScreenDataSource;
import com.zalvitra.model.Category;
import com.zalvitra.network.GetDataService;
import com.zalvitra.network.RetrofitProvider;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainViewModel extends AndroidViewModel {

    private final MutableLiveData<List<Category>> categoriesLiveData = new MutableLiveData<>();
    /**
     * Starts with a null value, so switchMap builds a pager for the null category before any
     * category is chosen.
     */
    private final MutableLiveData<String> filterCallScreen = new MutableLiveData<>(null);
    /**
     * Index 1 is the initial selection; MainFragment unboxes this value, so it must not be set to
     * null.
     */
    private final MutableLiveData<Integer> categorySelectedIndex = new MutableLiveData<>(1);
    private final LiveData<PagingData<CallScreen>> pagingData;

    public MainViewModel(@NonNull Application application) {
        super(application);
        pagingData = Transformations.switchMap(filterCallScreen, filter -> {
            final Pager<Integer, CallScreen> pager = getPager(filter);
            final CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(MainViewModel.this);
            // cachedIn keeps loaded pages in viewModelScope, so an observer from a recreated view
            // gets the same data instead of a reload.
            return PagingLiveData.cachedIn(PagingLiveData.getLiveData(pager), coroutineScope);
        });
        loadCategories();
    }

    private Pager<Integer, CallScreen> getPager(String category) {
        return new Pager<>(
                new PagingConfig(20, 6, false, 20, Integer.MAX_VALUE, Integer.MIN_VALUE),
                () -> new CallScreenDataSource(getApplication(), category));
    }

    private void loadCategories() {
        final GetDataService service = RetrofitProvider.getRetrofit(getApplication()).create(GetDataService.class);
        service.getCategories().enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                // Retrofit runs Android callbacks on the main thread, which setValue requires.
                MainViewModel.this.categoriesLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
            }
        });
    }

    public LiveData<List<Category>> getCategoriesLiveData() {
        return categoriesLiveData;
    }

    public MutableLiveData<Integer> getCategorySelectedIndex() {
        return categorySelectedIndex;
    }

    public LiveData<PagingData<CallScreen>> getPagingData() {
        return pagingData;
    }

    public void setCategorySelectedIndex(int categorySelectedIndex) {
        this.categorySelectedIndex.setValue(categorySelectedIndex);
    }

    public void setFilter(String filter) {
        this.filterCallScreen.setValue(filter);
    }
}
