package com.cydalin.mid.composite;

import com.cydalin.mid.base.Clip;

/**
 * A clip that groups other clips into one composite on the timeline (type 20); it has no media of
 * its own.
 */
public class CompositeClip extends Clip<CompositeClip> {

    public CompositeClip(int mid) {
        super(mid);
    }

    private CompositeClip(CompositeClip rhs) {
        super(rhs);
    }

    @Override
    public void InitClip(CompositeClip rhs) {
    }

    @Override
    public CompositeClip copy() {
        return new CompositeClip(this);
    }
}
