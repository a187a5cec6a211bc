package com.cydalin.mid.progress;

import com.cydalin.mid.base.Clip;

/**
 * A progress-bar overlay (type 18), drawn by the engine from its resource path over the whole
 * timeline.
 */
public class ProgressClip extends Clip<ProgressClip> {

    public ProgressClip(int mid, String path) {
        super(mid, path);
    }

    private ProgressClip(ProgressClip rhs) {
        super(rhs);
    }

    @Override
    public void InitClip(ProgressClip rhs) {
    }

    @Override
    public ProgressClip copy() {
        return new ProgressClip(this);
    }
}
