// Stand-in for uCrop's crop screen (com.yalantis:ucrop, not served here). It crops for real, with no
// gestures: the largest centred area of the requested aspect ratio, scaled down to the maximum result
// size, saved to the output Uri in the requested format and quality.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Reads the source image, crops and scales it on a worker thread, writes the output and finishes
 * with RESULT_OK and the output Uri, or with UCrop.RESULT_ERROR and the error.
 */
public class UCropActivity extends Activity {

    /**
     * No screen is shown and no input is taken: the crop starts at once on a new thread and the
     * activity finishes by itself, whereas uCrop's screen waits for the user to confirm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent();
                int code;
                try {
                    Uri output = crop(extras);
                    // Only the output Uri is returned; uCrop also puts the crop's aspect ratio,
                    // size and offset in the result.
                    result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
                    code = RESULT_OK;
                } catch (Throwable t) {
                    result.putExtra(UCrop.EXTRA_ERROR, t);
                    code = UCrop.RESULT_ERROR;
                }
                final Intent data = result;
                final int resultCode = code;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(resultCode, data);
                        finish();
                    }
                });
            }
        }).start();
    }

    private Uri crop(Bundle extras) throws Exception {
        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        if (input == null || output == null) {
            throw new NullPointerException("Both input and output Uri must be specified");
        }
        Bitmap source;
        String scheme = input.getScheme();
        InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(input.toString()).openStream()
                : getContentResolver().openInputStream(input);
        try {
            // The image is decoded at full size, whereas uCrop scales large images down as it
            // loads them.
            source = BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        if (source == null) {
            throw new IllegalArgumentException("Cannot decode image: " + input);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (width / (float) height > ratio) {
                cropWidth = Math.max(1, Math.round(height * ratio));
            } else {
                cropHeight = Math.max(1, Math.round(width / ratio));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        int maxX = extras.getInt(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (cropWidth > maxX || cropHeight > maxY)) {
            float scale = Math.min(maxX / (float) cropWidth, maxY / (float) cropHeight);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)), Math.max(1, Math.round(cropHeight * scale)), true);
        }
        String formatName = extras.getString(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        Bitmap.CompressFormat format = formatName != null ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
        int quality = extras.getInt(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        OutputStream out = getContentResolver().openOutputStream(output);
        try {
            cropped.compress(format, quality, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
        return output;
    }
}
