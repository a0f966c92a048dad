package h7;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.k_2;
import com.lw.hitech.innovativelauncher.Launcher;

import common.AppUtils;

/** Builds the side panel's app page: the installed apps in a scrolling list, a tap launches one. */
public final class SidePanelFactory {
    public final int type;

    public SidePanelFactory(int type) {
        this.type = type;
    }

    public RelativeLayout createPage() {
        Launcher launcher = Launcher.instance;
        RelativeLayout page = new RelativeLayout(launcher);
        page.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        ScrollView scroll = new ScrollView(launcher);
        page.addView(scroll, new RelativeLayout.LayoutParams(-1, -1));
        LinearLayout list = new LinearLayout(launcher);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = launcher.unitSize * 2;
        list.setPadding(padding, padding, padding, padding);
        scroll.addView(list);
        int iconSize = launcher.getIconSize() / 2;
        for (Object item : launcher.appList) {
            final k_2 app = (k_2) item;
            LinearLayout row = new LinearLayout(launcher);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, padding / 2, 0, padding / 2);
            ImageView icon = new ImageView(launcher);
            icon.setImageDrawable(app.icon);
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView label = new TextView(launcher);
            label.setText(app.label);
            label.setPadding(padding, 0, 0, 0);
            AppUtils.applyTextStyle(label, 16, launcher.getFontSize(), launcher.textColor, launcher.getTypeface(), 0);
            row.addView(label);
            row.setOnClickListener(v -> AppUtils.launchApp(app));
            list.addView(row);
        }
        return page;
    }
}
