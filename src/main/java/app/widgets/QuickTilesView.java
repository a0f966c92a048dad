/*
 * Shows four status tiles for Wi-Fi, Bluetooth, mobile data and airplane mode, each a ringed icon
 * in a corner with an enabled or disabled label beneath. The constructor fixes all geometry from
 * the rectangle size. It also installs SettingsTileGestures, which reads margin, iconRadius and
 * bottomY to hit-test the same corners. updateStates queries each setting, tints its icon and
 * stores a shortened label, and onDraw only paints what those fields hold. Attaching schedules a
 * DelayedViewUpdate for 350 ms later.
 */
package app.widgets;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.R;

import common.AppUtils;
import common.ViewHelpers;
import geometry.ArcGeometry;
import status.StatusWidget;

public final class QuickTilesView extends RelativeLayout implements StatusWidget {
    public final Drawable airplaneIcon;
    public String airplaneLabel;
    public final Drawable bluetoothIcon;
    public String bluetoothLabel;
    public final int bottomY;
    public final Paint circlePaint;
    public String colorHex;
    public String enabledText;
    public String dataLabel;
    public final Drawable dataIcon;
    public String disabledText;
    public final int dotRadius;
    public final Drawable wifiIcon;
    public final int margin;
    public final Context context;
    public final int size;
    public Typeface typeface;
    public final TextPaint textPaint;
    public float touchX;
    public float touchY;
    public final int iconRadius;
    public String wifiLabel;
    public final int textOffset;
    public boolean attached;
    public final int textMaxWidth;

    public QuickTilesView(Context context, float rectWidth, float rectHeight, String str, Typeface typeface) {
        super(context);
        // Empty labels let onDraw run before the first updateStates without handing null to
        // drawText.
        this.wifiLabel = "";
        this.bluetoothLabel = "";
        this.dataLabel = "";
        this.airplaneLabel = "";
        this.enabledText = "";
        this.disabledText = "";
        this.attached = false;
        this.context = context;
        this.typeface = typeface;
        this.size = (int) rectWidth;
        this.colorHex = str;
        // The gesture handler receives the same rectWidth, so its right-column x (width - margin)
        // matches the x drawn here.
        setOnTouchListener(new SettingsTileGestures(this, context, rectWidth));
        // For a 600 by 600 rectangle: dotRadius 10, textMaxWidth 300, iconRadius 25, textOffset
        // 70, margin 50 and bottomY 580.
        this.dotRadius = (int) (rectWidth / 60.0f);
        this.textMaxWidth = (int) (rectWidth / 2.0f);
        this.circlePaint = new Paint(1);
        this.textPaint = new TextPaint(1);
        int dotRadius = this.dotRadius;
        this.iconRadius = (dotRadius * 5) / 2;
        this.textOffset = dotRadius * 7;
        this.margin = (int) (rectWidth / 12.0f);
        // The lower row is drawn at bottomY - margin, which is 530 in the example above.
        this.bottomY = (int) (rectHeight - (dotRadius * 2));
        this.enabledText = context.getResources().getString(R.string.enabled);
        this.disabledText = context.getResources().getString(R.string.disabled);
        this.wifiIcon = getResources().getDrawable(R.drawable.wifi);
        this.bluetoothIcon = getResources().getDrawable(R.drawable.bluetooth);
        this.dataIcon = getResources().getDrawable(R.drawable.data);
        this.airplaneIcon = getResources().getDrawable(R.drawable.airplane);
    }

    /**
     * Enabled icons take the theme color and disabled ones white. SRC_ATOP recolors only the
     * drawable's visible pixels and keeps its transparency. A null drawable is left untouched.
     */
    public final void tintIcon(Drawable drawable, boolean enabled) {
        if (drawable != null) {
            if (enabled) {
                drawable.setColorFilter(ViewHelpers.parseColor("#", colorHex),
                        PorterDuff.Mode.SRC_ATOP);
            } else {
                drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * The ring's radius is dotRadius + iconR, 35 in the example, so it sits dotRadius outside the
     * square icon bounds of side 2 * iconR.
     */
    public final void drawIconCircle(Canvas canvas, int cx, int cy, int iconR, Drawable icon) {
        canvas.drawCircle(cx, cy, dotRadius + iconR, circlePaint);
        if (icon != null) {
            icon.setBounds(cx - iconR, cy - iconR, cx + iconR, cy + iconR);
            icon.draw(canvas);
        }
    }

    /**
     * For each setting it picks enabledText or disabledText and the matching tint. It then cuts
     * the label with an end ellipsis to a third of textMaxWidth, 100 pixels in the example,
     * measured with textPaint.
     */
    public final void updateStates() {
        boolean wifiOn = AppUtils.isWifiEnabled();
        if (wifiOn) {
            wifiLabel = enabledText;
            tintIcon(wifiIcon, true);
        } else {
            wifiLabel = disabledText;
            tintIcon(wifiIcon, false);
        }
        wifiLabel = (String) TextUtils.ellipsize(wifiLabel, textPaint, ((float) textMaxWidth) / 3.0F,
                TextUtils.TruncateAt.END);
        boolean btOn = false;
        // getDefaultAdapter returns null on a device without Bluetooth, and that case counts as
        // off.
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter != null) btOn = btAdapter.isEnabled();
        if (btOn) {
            bluetoothLabel = enabledText;
            tintIcon(bluetoothIcon, true);
        } else {
            bluetoothLabel = disabledText;
            tintIcon(bluetoothIcon, false);
        }
        bluetoothLabel = (String) TextUtils.ellipsize(bluetoothLabel, textPaint, ((float) textMaxWidth) / 3.0F,
                TextUtils.TruncateAt.END);
        boolean airOn = AppUtils.isAirplaneModeOn();
        if (airOn) {
            airplaneLabel = enabledText;
            tintIcon(airplaneIcon, true);
        } else {
            airplaneLabel = disabledText;
            tintIcon(airplaneIcon, false);
        }
        airplaneLabel = (String) TextUtils.ellipsize(airplaneLabel, textPaint,
                ((float) textMaxWidth) / 3.0F, TextUtils.TruncateAt.END);
        boolean dataOn = AppUtils.isMobileDataEnabled();
        if (dataOn) {
            dataLabel = enabledText;
            tintIcon(dataIcon, true);
        } else {
            dataLabel = disabledText;
            tintIcon(dataIcon, false);
        }
        dataLabel = (String) TextUtils.ellipsize(dataLabel, textPaint, ((float) textMaxWidth) / 3.0F,
                TextUtils.TruncateAt.END);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // The Handler is bound to the calling thread's looper, so the DelayedViewUpdate runs on
        // that thread 350 ms after attach.
        new Handler().postDelayed(new DelayedViewUpdate(this, 24), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint circP = this.circlePaint;
        // setStyleAndPrefix is nested so the stroke style is set before the color. The rings are
        // stroked a quarter of dotRadius wide.
        ViewHelpers.setPaintColor(ArcGeometry.setStyleAndPrefix(circP, Paint.Style.STROKE, "#"), this.colorHex, circP);
        circP.setStrokeWidth(this.dotRadius / 4.0F);
        TextPaint tp = this.textPaint;
        tp.setStyle(Paint.Style.FILL);
        // Text size is size/32, 18.75 in the example. Center alignment puts each label's middle on
        // its tile's x.
        tp.setTextSize(this.size / 32.0f);
        tp.setColor(Color.WHITE);
        tp.setTextAlign(Paint.Align.CENTER);
        tp.setTypeface(this.typeface);
        // WiFi (top-left)
        drawIconCircle(canvas, this.margin, this.margin, this.iconRadius, this.wifiIcon);
        // Each label sits textOffset below its tile center, 70 pixels in the example.
        canvas.drawText(wifiLabel, this.margin, this.margin + this.textOffset, tp);
        // Bluetooth (top-right)
        drawIconCircle(canvas, this.size - this.margin, this.margin, this.iconRadius, this.bluetoothIcon);
        canvas.drawText(bluetoothLabel, this.size - this.margin, this.margin + this.textOffset, tp);
        // Data (bottom-left)
        drawIconCircle(canvas, this.margin, this.bottomY - this.margin, this.iconRadius, this.dataIcon);
        canvas.drawText(dataLabel, this.margin, this.bottomY - this.margin + this.textOffset, tp);
        // Airplane (bottom-right)
        drawIconCircle(canvas, this.size - this.margin, this.bottomY - this.margin, this.iconRadius, this.airplaneIcon);
        canvas.drawText(airplaneLabel, this.size - this.margin, this.bottomY - this.margin + this.textOffset,
                tp);
    }
}
