/*
 * Routes a colour picked in the palette by a numeric code. Only code 14 acts, writing the hex
 * string as the launcher's accent colour through the shared Launcher.instance.
 */
package app.pager;

import com.lw.hitech.innovativelauncher.Launcher;

import app.widgets.ColorPalette;

/** A colour-select callback chosen by code; 14: the palette's pick becomes the accent colour. */
public final class AccentColorSelectListener implements ColorPalette.OnColorSelectListener {
    public final int code;

    public AccentColorSelectListener(Object target, int code) {
        this.code = code;
    }

    @Override
    public void onColorSelected(String hex) {
        switch (code) {
            case 14:
                Launcher.instance.setAccentColor(hex);
                break;
            // Any other code drops the pick.
            default:
                break;
        }
    }
}
