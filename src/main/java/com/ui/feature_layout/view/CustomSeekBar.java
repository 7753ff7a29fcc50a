/*
 * Paints a music clip over a seek bar's track. A mirrored wave image fills from the left edge up
 * to a point tied to the current progress. The clip's duration is drawn just inside that point,
 * and the clip name is ellipsized into the space before the duration. The constructor prepares the
 * paints, shared font and wave bitmap once, and onDraw recomputes every position from the
 * progress, max, width and thumb offset on each pass.
 */
package com.ui.feature_layout.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.videoflyermaker.R;

public class CustomSeekBar extends AppCompatSeekBar {

    public String musicName = "";
    public String musicDuration = "";
    public final TextPaint wavePaint;
    public final TextPaint titlePaint;
    public final TextPaint durationPaint;
    public final Context context;
    public final Rect musicNameBounds, durationBounds;
    public final Bitmap waveBitmap;

    public CustomSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Matrix matrix = new Matrix();

        this.context = context;
        //configure text paint
        Resources resources = getResources();
        AssetManager assetManager = resources.getAssets();
        // Both text paints share this face loaded from the app assets.
        Typeface montserrat = Typeface.createFromAsset(assetManager, "fonts/montserrat_medium.ttf");
        titlePaint = new TextPaint();
        titlePaint.setColor(Color.WHITE);
        titlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setStyle(Paint.Style.FILL);
        // title text
        titlePaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()));
        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setLinearText(true);
        // Overrides the white set above, so the title is drawn in the timeline purple.
        titlePaint.setColor(context.getResources().getColor(R.color.timeline_text_purple));
        titlePaint.setTypeface(montserrat);

        //duration text paint
        durationPaint = new TextPaint();
        durationPaint.setColor(Color.WHITE);
        durationPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        durationPaint.setStyle(Paint.Style.FILL);
        //duration time text.
        durationPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        // As with the title, this color replaces the earlier white.
        durationPaint.setColor(context.getResources().getColor(R.color.timeline_text_purple));
        durationPaint.setTypeface(montserrat);

        // Has no color of its own; the bitmap shader set in onDraw supplies its pixels.
        wavePaint = new TextPaint();
        wavePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        musicNameBounds = new Rect();
        durationBounds = new Rect();

        // decodeResource returns null if the image cannot be decoded, which onDraw checks before
        // building the shader.
        waveBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.img_vs_timeline_music_wave);

    }

    /**
     * Scales by densityDpi over the 160 dpi baseline; for example, 5 dp at 480 dpi gives 15 px.
     */
    public static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        return dp * (density / 160);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String duration = musicDuration + "  ";
        titlePaint.getTextBounds(musicName, 0, musicName.length(), musicNameBounds);
        durationPaint.getTextBounds(duration, 0, duration.length(), durationBounds);
        int currentProgress = getProgress();
        int maxWidth = getWidth() - (getThumbOffset() * 2);
        // Maps progress onto the track width less one thumb offset at each end; with width 1000,
        // offset 20, max 100 and progress 50, maxWidth is 960 and xProgress is 480.
        float xProgress = (float) currentProgress * maxWidth / getMax();
        float widthRatio = 1.0F - (float) currentProgress / getMax();
        // end of the wave area, shifted so the duration label stays inside the track
        float xText = widthRatio * durationBounds.width() / 2.0F + xProgress - durationBounds.width() / 2 + (musicDuration.isEmpty() ? 0 : getThumbOffset() / musicDuration.length());
        int namePadding = musicName.length() == 1 ? 0 : getThumbOffset() / (musicName.length() - 1);

        if (waveBitmap != null) {
            // A new shader is built on every draw, anchored at the view's top-left, and MIRROR
            // flips alternate copies of the wave image to fill the rectangle.
            BitmapShader bitmapShader = new BitmapShader(waveBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
            this.wavePaint.setShader(bitmapShader);
        }
        // The wave stops 5 dp short of xText.
        Rect waveRect = new Rect(0, 0, (int)(xText-dpToPx(context, 5)), getHeight());
        canvas.drawRect(waveRect, this.wavePaint);
        // Right-aligns the duration so it ends 10 dp before xText, inside the wave; its two
        // trailing spaces widen the measured bounds.
        float xDurationText = xText - durationBounds.width() - dpToPx(context, 10);
        float font = durationPaint.getTextSize() / 2;
        // Text is drawn from its baseline, so adding half the text size to the vertical center
        // roughly centers it.
        float yText = getHeight() / 2 + (font);
        canvas.drawText(duration, xDurationText,  yText, durationPaint);


        // The title starts 5 dp in and may run to xText minus the label width minus 15 dp, which
        // is exactly xDurationText, so it ends where the duration begins; longer names are cut
        // with an ellipsis at the end.
        CharSequence musicTitle = TextUtils.ellipsize(musicName, titlePaint, xText - durationBounds.width() - dpToPx(context, 15), TextUtils.TruncateAt.END);
        canvas.drawText(musicTitle, 0, musicTitle.length(), dpToPx(context, 5), getHeight() / 2 + (titlePaint.getTextSize() / 2), titlePaint);
    }

    /**
     * Does not request a redraw; the new value shows on the next onDraw.
     */
    public void setMusicDuration(String musicDuration) {
        this.musicDuration = musicDuration;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

}
