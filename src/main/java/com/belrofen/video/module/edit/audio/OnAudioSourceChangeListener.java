/*
 * Single-method callback handed a non-null SceneEntity together with the STTRepository.Source it
 * is now associated with.
 */
package com.belrofen.video.module.edit.audio;

import com.belrofen.video.module.common.project.SceneEntity;
import com.belrofen.video.module.edit.di.sst.STTRepository;

import org.jetbrains.annotations.NotNull;

public interface OnAudioSourceChangeListener {
    void onSourceChange(@NotNull SceneEntity sceneEntity, @NotNull STTRepository.Source source);
}
