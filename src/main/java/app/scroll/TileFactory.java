/*
 * Builds the colour grid's preview tiles. Each tile draws the inherited ArcIconView rings over a
 * translucent rounded square, then fills their centre with the tile's colour. createTile gives
 * each tile a fixed icon-sized layout, so getWidth and getHeight return the icon size even before
 * any parent lays it out.
 */
package app.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import app.home.ArcIconView;
import theme.ThemeCatalog;
import theme.ThemeColors;

import com.lw.hitech.innovativelauncher.Launcher;

/** Makes the colour grid's preview tiles: the accent rings of ArcIconView around a disc of the tile's colour. */
public final class TileFactory {

    private TileFactory() {
    }

    /** item: the tile's colour, hex without '#'. The tile is laid out at the Launcher's icon size. */
    public static View createTile(String item, Context context, ThemeCatalog catalog) {
        // context must be the Launcher; any other Context throws ClassCastException here.
        Tile tile = new Tile((Launcher) context, item, catalog);
        int size = Launcher.instance.getIconSize();
        tile.layout(0, 0, size, size);
        return tile;
    }

    /** One tile: a rounded square in the theme's deep shade, the rings, and the colour in the centre. */
    public static final class Tile extends ArcIconView {
        public final String color;
        public final ThemeCatalog catalog;
        /**
         * The paint and the rectangle are reused by every draw, so onDraw allocates nothing.
         */
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final RectF rect = new RectF();

        public Tile(Launcher launcher, String color, ThemeCatalog catalog) {
            super(launcher);
            this.color = color;
            this.catalog = catalog;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            rect.set(0, 0, getWidth(), getHeight());
            paint.setStyle(Paint.Style.FILL);
            // Alpha 0x40 over the selected theme's second colour, so colors[1] must be six hex
            // digits without '#'.
            paint.setColor(Color.parseColor("#40" + ((ThemeColors) catalog.themes.get(catalog.selected)).colors[1]));
            // The corner radius is a tenth of the width: a 144-pixel tile gets 14.4-pixel corners.
            canvas.drawRoundRect(rect, rect.width() * 0.1f, rect.width() * 0.1f, paint);
            drawIcon(canvas, paint, rect);
            // drawIcon leaves arcBounds on its innermost circle; the disc sits inside its outline.
            arcBounds.inset(strokeWidth, strokeWidth);
            // Style and colour are set again because drawIcon drew with this same paint. The inset
            // just above trims strokeWidth from each side, so a 60-pixel ring with a stroke of 4
            // leaves a 52-pixel disc.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#" + color));
            canvas.drawOval(arcBounds, paint);
        }
    }
}
