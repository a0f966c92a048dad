/*
 * Builds a grid layout manager on the Launcher.instance context, so it can be created only after
 * Launcher.onCreate has set that instance.
 */
package com.lw.hitech.innovativelauncher.utils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lw.hitech.innovativelauncher.Launcher;

/** A GridLayoutManager on the Launcher with the given number of columns. */
public final class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(int spanCount) {
        super(Launcher.instance, spanCount);
    }
}
