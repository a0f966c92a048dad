/*
 * Puts a ListView of the launcher's installed apps into the given drawer layout. The adapter
 * builds each row itself, so layout resource 0 is never inflated. A tap launches the app at the
 * tapped position of the same appList the adapter shows.
 */
package app.pager;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.hitech.innovativelauncher.Launcher;

import common.AppUtils;
import common.InstalledApp;

/** Fills the app drawer with the installed apps, icon and label per row; a tap launches the app. */
public final class SlidingPanelHelper {
    public final RelativeLayout drawer;
    public final ListView appsList;

    public SlidingPanelHelper(RelativeLayout drawer) {
        this.drawer = drawer;
        final Launcher launcher = Launcher.instance;
        appsList = new ListView(launcher);
        appsList.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        appsList.setAdapter(new ArrayAdapter<InstalledApp>(launcher, 0, launcher.appList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is cast back to TextView, which holds because this adapter only
                // ever creates TextViews.
                TextView row = convertView != null ? (TextView) convertView : new TextView(launcher);
                InstalledApp app = getItem(position);
                // Half the launcher's icon size: 144 gives 72-pixel icons, and integer division
                // drops an odd pixel.
                int iconSize = launcher.getIconSize() / 2;
                // setCompoundDrawables draws the drawable at its current bounds, so the bounds are
                // set here before it is attached.
                app.icon.setBounds(0, 0, iconSize, iconSize);
                row.setCompoundDrawables(app.icon, null, null, null);
                row.setCompoundDrawablePadding(launcher.unitSize);
                row.setPadding(launcher.unitSize, launcher.unitSize, launcher.unitSize, launcher.unitSize);
                row.setText(app.label);
                row.setTextColor(Color.WHITE);
                row.setTypeface(launcher.getTypeface());
                return row;
            }
        });
        appsList.setOnItemClickListener((list, row, position, id) ->
                AppUtils.launchApp((InstalledApp) launcher.appList.get(position)));
        drawer.addView(appsList);
    }
}
