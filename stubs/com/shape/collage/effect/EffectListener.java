// Stand-in for com.shape.collage's EffectListener (the collage library is not to be had): told which
// effect preview HomeFeatureLayout's user tapped.
package com.shape.collage.effect;

public interface EffectListener {
    void selectFrame(int index);
}
