package com.talrono.obshapecrop.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.GradientColor;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;
import unnamed.ShapeEditorCallback;

/**
 * The shape crop library's editor: the picked image ("img_path") is placed in a shape on a
 * colour or gradient background (ShapeHolder, MultiCallback2, TaskDispatcher), zoomed with the
 * sticker view f (ZoomControlFragment2), and saved (MediaSaveTask) as "crop_result". It needs
 * storage permission (PermissionResultListener, ConfirmDialog).
 */
public class ObCShapeMainActivity extends AppCompatActivity implements ShapeEditorCallback {
    public static int T = 0;
    public static int DEFAULT_VALUE = 0;
    public ObCShapeStickerView f;
    public ImageView previewView;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public boolean busy;
    public boolean isDialogShowing;
    public int pendingAction;
    public int mode;
    public int editorOption;
    public int backgroundColor = -1;
    public GradientColor backgroundGradient;
    public int shapePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        this.previewView = new ImageView(this);
        root.addView(this.previewView);
        setContentView(root);
        String path = getIntent().getStringExtra("img_path");
        if (path != null) {
            if (path.startsWith("file://")) {
                path = path.substring("file://".length());
            }
            this.sourceBitmap = BitmapFactory.decodeFile(path);
        }
        refreshPreview(this);
    }

    public void applyBackground(Bitmap image, int color, GradientColor gradient) {
        this.backgroundColor = color;
        this.backgroundGradient = gradient;
    }

    public void applyShape(Bitmap image, int color, int position) {
        this.shapePosition = position;
    }

    public static void refreshBackground(ObCShapeMainActivity activity) {
        refreshPreview(activity);
    }

    /** Draws the image over the chosen colour or gradient into resultBitmap. */
    public static void refreshPreview(ObCShapeMainActivity activity) {
        if (activity.sourceBitmap == null) {
            return;
        }
        int width = activity.sourceBitmap.getWidth();
        int height = activity.sourceBitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] colors = activity.backgroundGradient != null ? activity.backgroundGradient.getColorArray() : null;
        if (colors != null && colors.length > 1) {
            paint.setShader(new LinearGradient(0, 0, width, height, colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(activity.backgroundColor);
        }
        canvas.drawRect(0, 0, width, height, paint);
        canvas.drawBitmap(activity.sourceBitmap, 0, 0, null);
        activity.resultBitmap = result;
        if (activity.previewView != null) {
            activity.previewView.setImageBitmap(result);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void showEditorOption(int option) {
        this.editorOption = option;
    }

    public void onPermissionsGranted(int action) {
        this.pendingAction = action;
    }

    public void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void releaseResources() {
        this.sourceBitmap = null;
        this.resultBitmap = null;
        if (this.previewView != null) {
            this.previewView.setImageBitmap(null);
        }
    }
}
