/*
 * Decodes the image named by the arguments, shows it full-size in an ImageView and turns finger
 * strokes into erase or restore paths in bitmap coordinates. Each finished stroke is appended to
 * four parallel undo lists and clears the redo lists. refreshCanvas always rebuilds the picture
 * from the untouched original by replaying every undo stroke, so undo and redo only need to move
 * list entries between the lists. When attached to an EraserActivity, the fragment registers
 * itself as that activity's editorFragment and updates its undo and redo buttons after each
 * stroke.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ui.eraser.EraserActivity;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The eraser screen that EraserActivity hosts (arguments: the launching extras with "img_path"):
 * strokes erase the image; each stroke keeps its path, points, brush size and mode on the undo
 * lists, and EraserActivity moves them between the undo and redo lists and redraws
 * (refreshCanvas). Loading the image reports through CallbackAdapter (finishLoading,
 * setImageLoaded).
 */
public class AudioFragment extends Fragment {
    /**
     * These values are what undoModes stores; refreshCanvas treats any value other than
     * MODE_RESTORE as erase.
     */
    public static final int MODE_ERASE = 0;
    public static final int MODE_RESTORE = 1;

    public EraserActivity activity;
    public View progressView;
    public ImageView imageView;
    public String imagePath;
    public Bitmap originalBitmap;
    public Bitmap editedBitmap;
    public boolean imageLoaded;
    public boolean modified;
    /**
     * Index i of each of the four undo lists describes the same stroke, and the redo lists follow
     * the same rule. If the size or mode list is shorter, refreshCanvas falls back to width 20 and
     * erase.
     */
    public final ArrayList<Path> undoPaths = new ArrayList<>();
    public final ArrayList<Vector> undoPoints = new ArrayList<>();
    public final ArrayList<Integer> undoSizes = new ArrayList<>();
    public final ArrayList<Integer> undoModes = new ArrayList<>();
    public final ArrayList<Path> redoPaths = new ArrayList<>();
    public final ArrayList<Vector> redoPoints = new ArrayList<>();
    public final ArrayList<Integer> redoSizes = new ArrayList<>();
    public final ArrayList<Integer> redoModes = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an EraserActivity host gets the back-reference; with any other host, activity stays
        // null and onStroke skips the button updates.
        if (context instanceof EraserActivity) {
            this.activity = (EraserActivity) context;
            this.activity.editorFragment = this;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without an img_path argument the path stays null, no bitmap is decoded, and strokes
            // and redraws do nothing.
            this.imagePath = args.getString("img_path");
        }
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        android.widget.FrameLayout root = new android.widget.FrameLayout(inflater.getContext());
        this.imageView = new ImageView(inflater.getContext());
        // FIT_XY stretches the bitmap over the whole view, which is why onStroke scales x and y by
        // separate factors.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        this.imageView.setOnTouchListener((v, event) -> onStroke(event));
        root.addView(this.imageView);
        this.progressView = new android.widget.ProgressBar(inflater.getContext());
        root.addView(this.progressView, new android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String path = this.imagePath;
        if (path != null && path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        this.originalBitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        // When decoding fails, originalBitmap stays null and imageLoaded is false; the progress
        // bar is hidden either way.
        setImageLoaded(this.originalBitmap != null);
        if (this.originalBitmap != null) {
            refreshCanvas(false);
        }
        finishLoading();
    }

    public int brushSize = 40;
    public int brushMode = MODE_ERASE;
    public Path currentPath;
    public Vector currentPoints;

    /**
     * A finger stroke erases (or restores) along its path: the stroke goes on the undo lists with
     * the brush size and mode, the redo lists are cleared and the activity's counters updated.
     */
    public boolean onStroke(android.view.MotionEvent event) {
        // The zero-width check also keeps the scale factors below from dividing by zero before the
        // view has been laid out.
        if (this.originalBitmap == null || this.imageView == null || this.imageView.getWidth() == 0) {
            return false;
        }
        // For example, a 1000-pixel-wide bitmap in a 500-pixel view gives scaleX 2, so a touch at
        // x=100 lands at x=200 in the bitmap.
        float scaleX = this.originalBitmap.getWidth() / (float) this.imageView.getWidth();
        float scaleY = this.originalBitmap.getHeight() / (float) this.imageView.getHeight();
        float x = event.getX() * scaleX;
        float y = event.getY() * scaleY;
        switch (event.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                // A new path starts only on DOWN; a MOVE or UP that arrives without one is ignored
                // because currentPath is null.
                this.currentPath = new Path();
                this.currentPath.moveTo(x, y);
                this.currentPoints = new Vector();
                this.currentPoints.add(new android.graphics.PointF(x, y));
                return true;
            case android.view.MotionEvent.ACTION_MOVE:
                if (this.currentPath != null) {
                    this.currentPath.lineTo(x, y);
                    this.currentPoints.add(new android.graphics.PointF(x, y));
                }
                return true;
            case android.view.MotionEvent.ACTION_UP:
                if (this.currentPath != null) {
                    this.undoPaths.add(this.currentPath);
                    this.undoPoints.add(this.currentPoints);
                    this.undoSizes.add(this.brushSize);
                    this.undoModes.add(this.brushMode);
                    // A new stroke empties the redo lists, because the strokes in them were undone
                    // from a history that no longer exists.
                    this.redoPaths.clear();
                    this.redoPoints.clear();
                    this.redoSizes.clear();
                    this.redoModes.clear();
                    this.currentPath = null;
                    refreshCanvas(false);
                    if (this.activity != null) {
                        // Undo is shown fully enabled and redo dimmed, since the redo list has
                        // just been emptied.
                        this.activity.setUndoAlpha(1.0f);
                        this.activity.setRedoAlpha(0.5f);
                        this.activity.updateUndoRedoCounts(this.undoPaths.size(), this.redoPaths.size());
                    }
                }
                return true;
            // Other actions, CANCEL among them, are not handled; the path in progress stays in
            // currentPath until the next DOWN replaces it.
            default:
                return false;
        }
    }

    public void setImageLoaded(boolean loaded) {
        this.imageLoaded = loaded;
    }

    public void finishLoading() {
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the image again and replays the strokes of the undo list: erase strokes clear the
     * pixels under them, restore strokes paint the original back.
     */
    public void refreshCanvas(boolean keepRedo) {
        if (this.originalBitmap == null) {
            return;
        }
        // Only a call with keepRedo false sets modified; a call with true leaves the flag as it
        // was.
        if (!keepRedo) {
            this.modified = true;
        }
        // Each redraw copies the original and replays all strokes, so the cost grows with the
        // stroke count, but undo needs no stored bitmaps.
        Bitmap result = this.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        result.setHasAlpha(true); // erased pixels stay transparent in an image that had no alpha
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (int i = 0; i < this.undoPaths.size(); i++) {
            paint.setStrokeWidth(i < this.undoSizes.size() ? this.undoSizes.get(i) : 20);
            int mode = i < this.undoModes.size() ? this.undoModes.get(i) : MODE_ERASE;
            if (mode == MODE_RESTORE) {
                paint.setXfermode(null);
                // Restore draws the original's own pixels through a shader; the canvas is the same
                // size as the original, so the shader's coordinates line up with the stroke.
                paint.setShader(new android.graphics.BitmapShader(this.originalBitmap,
                        android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP));
            } else {
                paint.setShader(null);
                // CLEAR sets the pixels under the stroke to fully transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }
            canvas.drawPath(this.undoPaths.get(i), paint);
        }
        this.editedBitmap = result;
        if (this.imageView != null) {
            this.imageView.setImageBitmap(result);
        }
    }
}
