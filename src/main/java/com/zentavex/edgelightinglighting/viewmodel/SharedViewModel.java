package com.zentavex.edgelightinglighting.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State MainActivity shares with its fragments and dialogs: the tutorial and the paywall being
 * closed, and whether the tutorial's start button may be pressed (once the ad has answered).
 */
public class SharedViewModel extends ViewModel {
    private final MutableLiveData<Boolean> tutorClosed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> premiumClosed = new MutableLiveData<>();
    private final MutableLiveData<Boolean> startButtonState = new MutableLiveData<>(false);

    public LiveData<Boolean> getIsTutorClosed() {
        return tutorClosed;
    }

    public boolean getTutorClosed() {
        return Boolean.TRUE.equals(tutorClosed.getValue());
    }

    public void setTutorClosed(boolean closed) {
        tutorClosed.setValue(closed);
    }

    public LiveData<Boolean> getIsPremiumClosed() {
        return premiumClosed;
    }

    public boolean getPremiumClosed() {
        return Boolean.TRUE.equals(premiumClosed.getValue());
    }

    public void setPremiumClosed(boolean closed) {
        premiumClosed.setValue(closed);
    }

    public LiveData<Boolean> getTutorialStartButtonState() {
        return startButtonState;
    }

    public void updateStartButtonState(boolean enabled) {
        startButtonState.setValue(enabled);
    }
}
