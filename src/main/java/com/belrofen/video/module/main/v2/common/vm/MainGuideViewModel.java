/*
 * Holds two one-way flags that tell observers when the avatar guide and the talking photo guide
 * have finished showing. Each flag is written only through its private MutableLiveData and is
 * exposed read-only as LiveData.
 */
package com.belrofen.video.module.main.v2.common.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class MainGuideViewModel extends ViewModel {

    @NotNull
    private final MutableLiveData<Boolean> _hasAvatarGuideShowFinish = new MutableLiveData<>();

    @NotNull
    private final LiveData<Boolean> hasAvatarGuideShowFinish = _hasAvatarGuideShowFinish;

    @NotNull
    private final MutableLiveData<Boolean> _hasTalkingPhotoGuideShowFinish = new MutableLiveData<>();

    @NotNull
    private final LiveData<Boolean> hasTalkingPhotoGuideShowFinish =
            _hasTalkingPhotoGuideShowFinish;

    @NotNull
    public final LiveData<Boolean> getHasAvatarGuideShowFinish() {
        return hasAvatarGuideShowFinish;
    }

    @NotNull
    public final LiveData<Boolean> getHasTalkingPhotoGuideShowFinish() {
        return hasTalkingPhotoGuideShowFinish;
    }

    public final void showAvatarGuideFinish() {
        // postValue may be called from any thread, and the value reaches observers later on the
        // main thread. Before any call the flag holds null rather than false.
        _hasAvatarGuideShowFinish.postValue(true);
    }

    public final void showTalkingPhotoGuideFinish() {
        _hasTalkingPhotoGuideShowFinish.postValue(true);
    }
}
