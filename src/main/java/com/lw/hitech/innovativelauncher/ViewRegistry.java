/*
 * Sends settings changes to registered views, which are kept in three lists by the interface they
 * implement. Views join through the add methods, and no method here removes them, so they stay for
 * the registry's lifetime. Launcher.onStateChanged reads the four named widget fields, so these
 * must be set before the first broadcast arrives.
 */
package com.lw.hitech.innovativelauncher;

import animation.SpinnerTarget;

import app.widgets.BatteryGaugeView;
import app.widgets.CalendarWidget;
import app.widgets.ClockView;
import app.widgets.QuickTilesView;

import java.util.ArrayList;
import java.util.List;

import theme.RefreshableThemeable;
import theming.LabelTarget;

/**
 * Keeps the views the pages register and pushes changes to them: a new accent colour to the
 * colour and text views, a language change and a reload to the text views, the animation setting
 * to the spinning views. The four home widgets the Launcher updates on system changes are kept by
 * name.
 */
public final class ViewRegistry {
    /**
     * The lists do not check for duplicates: a view added twice receives every push twice.
     */
    public final List<LabelTarget> colorViews = new ArrayList<>();
    public final List<SpinnerTarget> animatedViews = new ArrayList<>();
    public final List<RefreshableThemeable> textViews = new ArrayList<>();
    public ClockView clockView;
    public CalendarWidget calendarView;
    public QuickTilesView headerView;
    public BatteryGaugeView batteryView;

    public void addColorView(LabelTarget view) {
        colorViews.add(view);
    }

    public void addAnimatedView(SpinnerTarget view) {
        animatedViews.add(view);
    }

    public void addTextView(RefreshableThemeable view) {
        textViews.add(view);
    }

    /** hex: the accent colour as six hex digits without '#'. */
    public void setColorHex(String hex) {
        // colorViews are updated before textViews; a view registered in both lists is set twice.
        for (LabelTarget view : colorViews) {
            view.setColorHex(hex);
        }
        for (RefreshableThemeable view : textViews) {
            view.setColorHex(hex);
        }
    }

    public void refreshText() {
        for (LabelTarget view : colorViews) {
            view.refresh();
        }
        for (RefreshableThemeable view : textViews) {
            view.onLocaleChanged();
        }
    }

    public void reloadSettings() {
        for (RefreshableThemeable view : textViews) {
            view.onSettingsChanged();
        }
        // The flag is read once per reload from Launcher.settings, so this needs Launcher.onCreate
        // to have set settings.
        boolean animated = Launcher.settings.isAnimationEnabled();
        for (SpinnerTarget view : animatedViews) {
            view.setSpinning(animated);
        }
    }
}
