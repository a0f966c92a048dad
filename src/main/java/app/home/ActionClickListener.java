/*
 * Turns a click into one launcher action chosen by an integer code that is fixed at construction.
 * Depending on the code, a click expands the sliding panel, moves the launcher pager to page 0, 2
 * or 3, launches a search app by package name, or asks the owning HomeScreenBuilder to show its
 * weather or music page. The panel and pager are read from the static Launcher.instance on each
 * click, so that instance must already be set. A null panel or pager makes the click do nothing.
 */
package app.home;

import common.AppUtils;
import common.InstalledApp;

import android.view.View;

import com.lw.hitech.innovativelauncher.Launcher;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;


public final class ActionClickListener implements View.OnClickListener {
    /**
     * Code read by the switch in onClick. Codes 1 and 6 both select pager page 0.
     */
    public final int action;
    public final HomeScreenBuilder owner;

    public ActionClickListener(HomeScreenBuilder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Expand the sliding panel
                SlidingUpPanelLayout panel = Launcher.instance.slidingLayout;
                // A panel that is not yet built is skipped, so the click has no effect.
                if (panel != null) {
                    panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
                break;
            }
            case 1: {
                if (Launcher.instance.pager != null) {
                    Launcher.instance.pager.setCurrentItem(0);
                }
                break;
            }
            case 2: {
                if (Launcher.instance.pager != null) {
                    Launcher.instance.pager.setCurrentItem(3);
                }
                break;
            }
            case 3: {
                // Google search
                InstalledApp searchApp = new InstalledApp();
                searchApp.packageName = "com.google.android.googlequicksearchbox";

                AppUtils.launchApp(searchApp);
                break;
            }
            case 4: {
            owner.showWeatherPage();
            break;
            }
            case 5: {
                if (Launcher.instance.pager != null) {
                    Launcher.instance.pager.setCurrentItem(2);
                }
                break;
            }
            case 6: {
                if (Launcher.instance.pager != null) {
                    Launcher.instance.pager.setCurrentItem(0);
                }
                break;
            }
            case 7: {
                owner.showMusicPage();
                break;
            }
            case 8: {
                AppUtils.performDefaultAction();
                break;
            }
            // Any code outside 0 to 8, including a negative one, takes the same path as code 8.
            default:
                AppUtils.performDefaultAction();
                break;
        }
    }
}
