/*
 * Lays out rows of four square tiles inside a rounded panel tinted with the accent color, then
 * draws one child View per tile. The constructor computes every tile rectangle once from the given
 * width and height, then calls rebuildTiles. rebuildTiles fills tileViews from items in the same
 * row-major order, so index i in tileRects and in tileViews refer to the same tile. onDraw paints
 * the panel in three passes. It then draws each tile view scaled by iconScale, so that a view laid
 * out at the launcher icon size fits its tile.
 */
package app.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.lw.hitech.innovativelauncher.Launcher;

import java.util.ArrayList;
import java.util.List;

import common.ViewHelpers;
import theme.ThemeCatalog;
import theme.ThemeColors;

public final class TileGridView extends View {
    public final List<String> items;
    public final Context context;
    public final int rows;
    public final Paint paint;
    /**
     * Filled once in the constructor, so later size changes do not move the tiles.
     */
    public final ArrayList<RectF> tileRects;
    public final RectF bounds;
    public ThemeCatalog theme;
    public final float iconScale;
    public final float iconOffset;
    /**
     * Parallel to tileRects. onDraw fetches one view per rectangle, so this list must hold at
     * least as many views as there are rectangles.
     */
    public final ArrayList<View> tileViews;
    public final int columns;

    public TileGridView(Context context, int width, int height, ArrayList<String> items, ThemeCatalog theme, int rows) {
        super(context);
        this.items = items;
        this.theme = theme;
        this.rows = rows;
        this.columns = 4;
        setWillNotDraw(false);
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStrokeWidth(2.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.RED);
        this.tileRects = new ArrayList<RectF>();
        this.bounds = new RectF(0.0f, 0.0f, width, height);

        // Example: width 1000 gives gridWidth 850, startX 75, spacing 42.5 and tileSize (850 -
        // 212.5) / 4 = 159.375.
        int gridWidth = width * 85 / 100;

        int startX = (width - gridWidth) / 2;

        float spacing = gridWidth * 0.05f;
        float tileSize = (gridWidth - spacing * (columns + 1)) / columns;

        // Center the rows vertically
        int startY = (height - (int) ((rows + 1) * spacing + rows * tileSize)) / 2;

        float topOffset = startY + spacing;
        for (int r = 0; r < rows; ++r) {
            // Each tile starts one spacing after the one before, so both rows and columns have a
            // gap at either end.
            float left = startX + spacing;
            for (int c = 0; c < columns; ++c) {
                RectF rect = new RectF();
                rect.left = left;
                rect.top = topOffset;
                rect.right = left + tileSize;
                rect.bottom = topOffset + tileSize;
                tileRects.add(rect);
                left = rect.right + spacing;
            }
            topOffset = topOffset + tileSize + spacing;
        }

        // Example: tileSize 159.375 with an icon size of 100 gives iconScale 1.59375 and
        // iconOffset (100 - 159.375) / 2 = -29.6875.
        this.iconScale = tileSize / Launcher.instance.getIconSize();
        this.iconOffset = (Launcher.instance.getIconSize() - Launcher.instance.getIconSize() * this.iconScale) / 2.0f;
        tileViews = new ArrayList<>();
        rebuildTiles();
    }

    public final void rebuildTiles() {
        // Clearing first means the method can be called again without duplicating views.
        tileViews.clear();

        // The gradient is created but never applied
        new LinearGradient(
                bounds.left, bounds.top, bounds.right, bounds.bottom,
                new int[]{
                        ViewHelpers.parseColor("#", ((ThemeColors) theme.themes.get(theme.selected)).colors[0]),
                        ViewHelpers.parseColor("#", ((ThemeColors) theme.themes.get(theme.selected)).colors[1])
                },
                new float[]{0, 1},
                Shader.TileMode.CLAMP
        );

        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                // Row-major index. items must hold at least rows * 4 entries, or List.get throws
                // IndexOutOfBoundsException.
                int i = r * columns + c;
                tileViews.add(TileFactory.createTile(items.get(i), context, theme));
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#000000"));
        // An opaque black base goes first, so the "#33"-prefixed accent fill that follows is laid
        // over black rather than over whatever lies behind the view.
        canvas.drawRoundRect(this.bounds, this.bounds.width() * 0.07f, this.bounds.width() * 0.07f, this.paint);


        this.paint.setColor(Color.parseColor("#33" + Launcher.instance.getAccentColor()));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(this.bounds, this.bounds.width() * 0.07f, this.bounds.width() * 0.07f, this.paint);

        this.paint.setColor(Color.parseColor("#" + Launcher.instance.getAccentColor()));
        this.paint.setStyle(Paint.Style.STROKE);
        // The outline pass uses the stroke width of 2 set in the constructor.
        canvas.drawRoundRect(this.bounds, this.bounds.width() * 0.07f, this.bounds.width() * 0.07f, this.paint);

        // draw tiles + icons
        for (int i = 0; i < this.tileRects.size(); i++) {
            // save and restore keep each tile's scale and translate from carrying over into the
            // next tile.
            canvas.save();

            // scale around center
            canvas.scale(this.iconScale, this.iconScale,
                    this.tileRects.get(i).centerX(),
                    this.tileRects.get(i).centerY());

            // draw at rect position
            canvas.translate(this.tileRects.get(i).left - this.iconOffset,
                    this.tileRects.get(i).top - this.iconOffset);
            tileViews.get(i).draw(canvas);

            canvas.restore();
        }
    }
}
