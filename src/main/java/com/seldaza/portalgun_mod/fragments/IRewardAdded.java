/*
 * Declares one no-argument callback, onAddReward, for classes to implement.
 */
package com.seldaza.portalgun_mod.fragments;

public interface IRewardAdded {
    void onAddReward();
}
