/*
 * Builds a view model around a posts interactor and one MutableLiveData for posts; postsData holds
 * that same object, typed as read-only LiveData.
 */
package com.norrara.presentation.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norrara.interactors.GetPostsInteractor;
import com.norrara.presentation.base.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
    private final GetPostsInteractor postsInteractor;
    private final MutableLiveData<Object> posts;
    private final LiveData<Object> postsData;
    
    public MainViewModel(GetPostsInteractor postsInteractor) {
        super();
        this.postsInteractor = postsInteractor;
        posts = new MutableLiveData<>();
        postsData = posts;
    }
}
