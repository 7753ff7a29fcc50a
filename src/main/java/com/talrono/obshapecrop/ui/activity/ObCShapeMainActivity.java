/*
 * Edits one image from "img_path": it is decoded into a sticker in the view f, can be cut by a
 * shape and drawn on a colour or gradient background. Button taps are debounced through busy, then
 * open the shape list, a bottom option panel or the save flow. A shape that comes back from the
 * list is loaded with Glide and stored as the mask. applyBackground and applyShape only store
 * state, and refreshPreview pushes that state into f and redraws. Saving draws f as laid out into
 * a bitmap, after a storage permission check below Android 10.
 */
package com.talrono.obshapecrop.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.karumi.dexter.Dexter;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;
import com.videoflyermaker.R;

import java.util.ArrayList;

import unnamed.CallbackHolder;
import unnamed.ClickListener2;
import unnamed.ConfirmDialog;
import unnamed.DrawableSticker;
import unnamed.GradientColor;
import unnamed.GradientColorFragment;
import unnamed.ImageLoader;
import unnamed.MediaSaveTask;
import unnamed.PermissionResultListener;
import unnamed.ShapeEditorCallback;
import unnamed.TaskRunner;
import unnamed.ZoomControlFragment2;

/**
 * The shape crop library's editor: the picked image ("img_path") sits in the sticker view f, where
 * the zoom panel (ZoomControlFragment2) scales it. Shape opens the shape list
 * (ObCShapeListActivity) and the shape it hands back cuts the image; Background shows the gradient
 * panel (GradientColorFragment, ShapeHolder, MultiCallback2). Save draws f into resultBitmap and,
 * with storage access (PermissionResultListener), saves it (MediaSaveTask), which hands back
 * "crop_result". Back asks first (CallbackHolder).
 */
public class ObCShapeMainActivity extends AppCompatActivity implements ShapeEditorCallback, View.OnClickListener {
    public static int T = 0;
    public static int DEFAULT_VALUE = 0;
    /**
     * The request code for the shape list; onActivityResult accepts results only for this code.
     */
    public static final int REQUEST_SHAPE = 7101;
    public static final int ACTION_SAVE = 1;
    public ObCShapeStickerView f;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Bitmap shapeBitmap;
    /**
     * This is set on each accepted tap; while it is true, further taps are dropped.
     */
    public boolean busy;
    /**
     * This is set only when the confirm dialog is actually shown, and it blocks a second one.
     */
    public boolean isDialogShowing;
    public int pendingAction;
    public int mode;
    public int editorOption;
    /**
     * -1 is the int for opaque white (0xFFFFFFFF), so the first preview has a white background;
     * -11 means no background.
     */
    public int backgroundColor = -1;
    public GradientColor backgroundGradient;
    /**
     * -1 means no shape has been chosen yet.
     */
    public int shapePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_cs_activity_main);
        this.f = findViewById(R.id.shapeStickerView);
        for (int id : new int[]{R.id.btnBack, R.id.btnSave, R.id.btnShape, R.id.btnBackground, R.id.btnZoom}) {
            findViewById(id).setOnClickListener(this);
        }
        String path = getIntent().getStringExtra("img_path");
        if (path != null) {
            if (path.startsWith("file://")) {
                path = path.substring("file://".length());
            }
            // decodeFile returns null for a missing or undecodable file, and then no sticker is
            // set.
            this.sourceBitmap = BitmapFactory.decodeFile(path);
        }
        if (this.sourceBitmap != null) {
            Drawable image = new BitmapDrawable(getResources(), this.sourceBitmap);
            this.f.J = new DrawableSticker(image, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight());
        }
        // At this point the background is white and there is no mask.
        refreshPreview(this);
    }

    @Override
    public void onClick(View view) {
        // One tap at a time: the next is taken once TaskRunner kind 22 has cleared busy.
        if (this.busy) {
            return;
        }
        // busy is set before the action runs, so a tap that arrives during the action, or within
        // the 500 ms delay, is ignored.
        this.busy = true;
        new Handler().postDelayed(new TaskRunner(this, 22), 500L);
        int id = view.getId();
        if (id == R.id.btnBack) {
            onBackPressed();
        } else if (id == R.id.btnSave) {
            this.pendingAction = ACTION_SAVE;
            // From Android 10 no write permission is requested, and saving goes straight on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                onPermissionsGranted(ACTION_SAVE);
            } else {
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // onSameThread delivers the permission result on the calling thread.
                Dexter.withContext(this).withPermissions(permissions)
                        .withListener(new PermissionResultListener(this, 7)).onSameThread().check();
            }
        } else if (id == R.id.btnShape) {
            startActivityForResult(new Intent(this, ObCShapeListActivity.class), REQUEST_SHAPE);
        } else if (id == R.id.btnBackground) {
            GradientColorFragment panel = new GradientColorFragment();
            panel.host = this;
            showOption(panel);
        } else if (id == R.id.btnZoom) {
            ZoomControlFragment2 panel = new ZoomControlFragment2();
            panel.host = this;
            showOption(panel);
        }
    }

    private void showOption(Fragment panel) {
        // commitAllowingStateLoss does not throw when the state is already saved; in that case the
        // panel is simply not restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.layOption, panel).commitAllowingStateLoss();
    }

    /** A shape picked in the list is loaded and cuts the image. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing or cancelled result, or one without an image address, leaves the current shape
        // unchanged.
        if (requestCode != REQUEST_SHAPE || resultCode != RESULT_OK || data == null || data.getStringExtra("shape_img") == null) {
            return;
        }
        // This is -1 when the extra is absent.
        final int position = data.getIntExtra("shape_position", -1);
        // The shape image is loaded with IMMEDIATE priority; applyShape and the redraw run only
        // when the bitmap is ready, and a failed load changes nothing.
        new ImageLoader(getApplicationContext()).loadImage(data.getStringExtra("shape_img"), (RequestListener) null, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap shape, Transition<? super Bitmap> transition) {
                applyShape(shape, -11, position);
                refreshPreview(ObCShapeMainActivity.this);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }, Priority.IMMEDIATE);
    }

    @Override
    public void onBackPressed() {
        // While the confirm dialog is showing, back presses do nothing.
        if (this.isDialogShowing) {
            return;
        }
        ConfirmDialog confirm = ConfirmDialog.newInstance(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog),
                getString(R.string.yes), getString(R.string.no));
        CallbackHolder answer = new CallbackHolder(this, 0);
        confirm.listener = (ClickListener2) answer::onDialogButton;
        Dialog dialog = confirm.createDialog(this);
        // createDialog may return null; in that case the flag stays false and back is not blocked.
        if (dialog != null) {
            this.isDialogShowing = true;
            dialog.show();
        }
    }

    /** The background: a colour (-11 for none) or, when it has two colours, a gradient. */
    public void applyBackground(Bitmap image, int color, GradientColor gradient) {
        // Only the state changes; the preview shows it after refreshBackground or refreshPreview
        // runs.
        this.backgroundColor = color;
        this.backgroundGradient = gradient;
    }

    /** The shape (its image; null keeps the one there) and its place in the list. */
    public void applyShape(Bitmap image, int color, int position) {
        // A null image keeps the current mask, but the position is still updated.
        if (image != null) {
            this.shapeBitmap = image;
        }
        this.shapePosition = position;
    }

    public static void refreshBackground(ObCShapeMainActivity activity) {
        refreshPreview(activity);
    }

    /** Shows the image on its background, cut to the shape. */
    public static void refreshPreview(ObCShapeMainActivity activity) {
        if (activity.f == null) {
            return;
        }
        Paint paint = null;
        int[] colors = activity.backgroundGradient != null ? activity.backgroundGradient.getColorArray() : null;
        // A gradient needs at least two colours; with zero or one, or with no gradient, the solid
        // colour is used instead.
        if (colors != null && colors.length > 1) {
            paint = new Paint();
            // The gradient runs diagonally from the view's top-left to bottom-right, with colours
            // spread evenly because positions is null; CLAMP extends the end colours past the
            // ends.
            paint.setShader(new LinearGradient(0, 0, activity.f.getWidth(), activity.f.getHeight(), colors, null, Shader.TileMode.CLAMP));
        } else if (activity.backgroundColor != -11) {
            paint = new Paint();
            paint.setColor(activity.backgroundColor);
        }
        activity.f.backgroundPaint = paint;
        // A null shape bitmap leaves the image uncut.
        activity.f.mask = activity.shapeBitmap;
        activity.f.invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void showEditorOption(int option) {
        this.editorOption = option;
    }

    /** Goes on with what asked for storage access: saving draws the view and saves it. */
    public void onPermissionsGranted(int action) {
        this.pendingAction = action;
        // Before layout, the width or height is 0, and nothing is saved or reported.
        if (action == ACTION_SAVE && this.f.getWidth() > 0 && this.f.getHeight() > 0) {
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1080 view takes about 4.7 MB.
            this.resultBitmap = Bitmap.createBitmap(this.f.getWidth(), this.f.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing f includes its background paint and mask, so the saved image matches the
            // preview.
            this.f.draw(new Canvas(this.resultBitmap));
            new MediaSaveTask(this, 4).execute(new Bitmap[]{this.resultBitmap});
        }
    }

    public void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void releaseResources() {
        // This only drops these fields' references; f may still hold the shape bitmap as its mask.
        this.sourceBitmap = null;
        this.resultBitmap = null;
        this.shapeBitmap = null;
    }
}
