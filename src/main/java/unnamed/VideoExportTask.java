/*
 * Builds and launches an FFmpeg export that composites a flyer's looping video layers between a
 * captured background image and a captured frame image, optionally with a music track. run()
 * renders the background image view and then the card view (with video layers hidden) to PNG
 * files. It then works out the output canvas size and walks the layer list to build input, scale,
 * crop, overlay and audio-merge filter fragments, joining them into one command line. Results are
 * written into fields of the editor fragment (capture URIs, canvas size, output path, dialog
 * views), and later steps read what earlier ones stored, so the order of steps matters. The
 * command runs asynchronously after a progress dialog is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arthenica.mobileffmpeg.Config;
import com.ui.BusinessCardApplication;
import com.ui.feature_layout.view.ExoPlayerTextureView;
import com.videoflyermaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Runnable carrying everything one export needs; all work happens in run(), which touches views,
 * and Android allows that only on the thread that created them.
 */
public final class VideoExportTask implements Runnable {
    public final FlyerEditorFragment editor;
    public final boolean hasSelectedVideos;
    public final ArrayList layers;
    public final int aspectMode;
    /**
     * One-element scratch arrays: only index 0 is read or written, holding the current layer's
     * size and position in export pixels, and each layer overwrites the previous values.
     */
    public final float[] widths, heights, xPositions, yPositions;
    /**
     * One-element flag set to true once any video layer contributes its own audio; it is written
     * into the array passed to the constructor, so whoever holds that array can read it after
     * run().
     */
    public final boolean[] hasAudio;

    public VideoExportTask(FlyerEditorFragment editor, boolean hasSelectedVideos, ArrayList layers, int aspectMode, float[] widths, float[] heights, float[] xPositions, float[] yPositions, boolean[] hasAudio) {
        this.editor = editor;
        this.hasSelectedVideos = hasSelectedVideos;
        this.layers = layers;
        this.aspectMode = aspectMode;
        this.widths = widths;
        this.heights = heights;
        this.xPositions = xPositions;
        this.yPositions = yPositions;
        this.hasAudio = hasAudio;
    }

    @Override
    public final void run() {
        final ArrayList arrayList;
        float canvasWidth;
        float canvasHeight;
        String audioFilter;
        final FlyerEditorFragment flyerEditorFragment = this.editor;
        if (this.hasSelectedVideos) {
            arrayList = this.layers;
            // A null or empty layer list ends the export silently, with no message, unlike the
            // no-selection case at the end of run().
            if (arrayList == null || arrayList.size() <= 0 || arrayList.size() <= 0) {
                return;
            }
            Bitmap bitmap;
            flyerEditorFragment.getClass();
            String path = "";
            try {
                // The background image view is rendered through its drawing cache and the bitmap
                // is copied, so destroying the cache afterwards leaves the copy intact; the copy
                // is saved as a PNG that becomes FFmpeg input 0.
                if (flyerEditorFragment.backgroundImage != null) {
                    flyerEditorFragment.backgroundImage.setDrawingCacheEnabled(true);
                    flyerEditorFragment.backgroundImage.buildDrawingCache(true);
                    bitmap = Bitmap.createBitmap(flyerEditorFragment.backgroundImage.getDrawingCache());
                    if (bitmap != null && !bitmap.isRecycled()) {
                        if (flyerEditorFragment.backgroundImage.getDrawingCache() != null) {
                            flyerEditorFragment.backgroundImage.destroyDrawingCache();
                        }
                        path = MediaFileUtils.saveBitmapToFile(flyerEditorFragment.activity, bitmap, BusinessCardApplication.tempDir, "background_image", Bitmap.CompressFormat.PNG);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // If no capture happened or it failed, path is still empty here, and that empty path
            // is what gets converted.
            flyerEditorFragment.exportResolution = MediaFileUtils.toFileUriString(path);
            // Reset so that a failed or skipped frame capture below cannot reuse the background
            // image path.
            path = "";
            if (flyerEditorFragment.backgroundImage != null && flyerEditorFragment.cardView != null) {
                ArrayList videoLayerList = flyerEditorFragment.videoLayerList;
                videoLayerList.size();
                // The current background colour and drawable are saved before being cleared, so
                // the finally block can restore them; clearing them keeps the background image out
                // of the card capture, since it is supplied separately as input 0.
                String bgColor = ColorState.backgroundColor;
                Drawable drawable = flyerEditorFragment.backgroundImage.getDrawable();
                flyerEditorFragment.backgroundImage.setBackgroundColor(0);
                flyerEditorFragment.backgroundImage.setImageDrawable(null);
                videoLayerList.size();
                try {
                    // Video layers live in frameStickerContainer (their views are looked up there
                    // later), so hiding it keeps them out of the frame PNG; they come back as live
                    // video inputs instead.
                    if (flyerEditorFragment.frameStickerContainer != null) {
                        flyerEditorFragment.frameStickerContainer.setVisibility(View.GONE);
                    }
                    flyerEditorFragment.prepareForCapture();
                    if (flyerEditorFragment.backgroundTransparentView != null) {
                        flyerEditorFragment.backgroundTransparentView.setVisibility(View.GONE);
                    }
                    flyerEditorFragment.controlsLayout.getVisibility();
                    flyerEditorFragment.controlsLayout.setVisibility(View.VISIBLE);
                    flyerEditorFragment.cardView.setDrawingCacheEnabled(true);
                    flyerEditorFragment.cardView.buildDrawingCache(true);
                    bitmap = Bitmap.createBitmap(flyerEditorFragment.cardView.getDrawingCache());
                    if (bitmap != null && !bitmap.isRecycled()) {
                        if (flyerEditorFragment.cardView.getDrawingCache() != null) {
                            flyerEditorFragment.cardView.destroyDrawingCache();
                        }
                        path = MediaFileUtils.saveBitmapToFile(flyerEditorFragment.activity, bitmap, BusinessCardApplication.tempDir, "frame_image", Bitmap.CompressFormat.PNG);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    path = "";
                } finally {
                    // The editor is restored whether the capture worked or not.
                    flyerEditorFragment.backgroundImage.setImageDrawable(drawable);
                    if (flyerEditorFragment.backgroundTransparentView != null) {
                        flyerEditorFragment.backgroundTransparentView.setVisibility(View.VISIBLE);
                    }
                    if (flyerEditorFragment.frameStickerContainer != null) {
                        flyerEditorFragment.frameStickerContainer.setVisibility(View.VISIBLE);
                    }
                    flyerEditorFragment.applyFrameMode(flyerEditorFragment.isBackgroundFrame);
                    try {
                        // The colour is parsed after a hash prefix is added; a value that fails to
                        // parse is caught here so it cannot interrupt the rest of the restore.
                        if (bgColor != null && !bgColor.isEmpty()) {
                            flyerEditorFragment.backgroundImage.setBackgroundColor(Color.parseColor(AppUtils.withHashPrefix(bgColor)));
                        }
                    } catch (Throwable colorError) {
                        colorError.printStackTrace();
                    }
                }
            }
            // The frame capture becomes the input right after the video inputs, index
            // videoLayerCount + 1, which is the index scaleFilter and the final overlay refer to.
            flyerEditorFragment.exportTitle = MediaFileUtils.toFileUriString(path);
            int aspectMode = this.aspectMode;
            if (aspectMode == 1) {
                // Fit the longer side to 1080 and keep the other side even
                float lastRotation = flyerEditorFragment.lastRotation;
                float lastScaleX = flyerEditorFragment.lastScaleX;
                // lastRotation and lastScaleX serve as the editor canvas width and height, and the
                // export size is written into touchStartY (width) and pinchStartScale (height).
                // Example: a 1000 x 562 canvas gives round(562 / 1000 * 1080) = 607. That is odd,
                // so it is bumped to 608 and the export is 1080 x 608. Equal sides give 1080 x
                // 1080.
                if (lastRotation > lastScaleX) {
                    flyerEditorFragment.pinchStartScale = (float) Math.round((lastScaleX / lastRotation) * 1080.0f);
                    flyerEditorFragment.touchStartY = 1080.0f;
                    if (flyerEditorFragment.pinchStartScale % 2.0f != 0.0f) {
                        flyerEditorFragment.pinchStartScale += 1.0f;
                    }
                } else if (lastScaleX > lastRotation) {
                    flyerEditorFragment.touchStartY = (float) Math.round((lastRotation / lastScaleX) * 1080.0f);
                    flyerEditorFragment.pinchStartScale = 1080.0f;
                    if (flyerEditorFragment.touchStartY % 2.0f != 0.0f) {
                        flyerEditorFragment.touchStartY += 1.0f;
                    }
                } else {
                    flyerEditorFragment.touchStartY = 1080.0f;
                    flyerEditorFragment.pinchStartScale = 1080.0f;
                }
                canvasWidth = flyerEditorFragment.touchStartY;
                canvasHeight = flyerEditorFragment.pinchStartScale;
            } else {
                // Any other aspectMode exports at the editor canvas size unchanged, so layer
                // coordinates need no rescaling below.
                canvasWidth = flyerEditorFragment.lastRotation;
                canvasHeight = flyerEditorFragment.lastScaleX;
            }
            arrayList.toString();
            String videoFilter = "";
            String maps = "";
            String finalOverlay = "";
            String overlayFilter = "";
            String inputs = "";
            String scaleFilter = "";
            String crfMode = "";
            int audioCount = 0;
            int videoLayerCount = 0;

            // Each non-null layer whose view holds a texture view with a non-empty video URL
            // becomes one FFmpeg video input. videoLayerCount is that input's index, starting at 1
            // because input 0 is the background.
            for (int i = 0; i < arrayList.size(); ++i) {
                FrameImageSticker sticker = (FrameImageSticker) arrayList.get(i);
                if (sticker != null) {
                    float[] layerHeight = this.heights;
                    float[] layerWidth = this.widths;
                    float[] layerY = this.yPositions;
                    float[] layerX = this.xPositions;
                    // Layer geometry is rescaled from editor pixels to export pixels: with a
                    // 1000-wide canvas exported at 1080, a layer 500 wide at x 250 becomes 540
                    // wide at x 270.
                    if (aspectMode == 1) {
                        layerWidth[0] = (sticker.getWidth() * canvasWidth) / flyerEditorFragment.lastRotation;
                        layerHeight[0] = (sticker.getHeight() * canvasHeight) / flyerEditorFragment.lastScaleX;
                        layerX[0] = (sticker.getXPos() * canvasWidth) / flyerEditorFragment.lastRotation;
                        layerY[0] = (sticker.getYPos() * canvasHeight) / flyerEditorFragment.lastScaleX;
                    } else {
                        layerWidth[0] = sticker.getWidth();
                        layerHeight[0] = sticker.getHeight();
                        layerX[0] = sticker.getXPos();
                        layerY[0] = sticker.getYPos();
                    }
                    // The layer's view is looked up in frameStickerContainer; layers without a
                    // view or without a video URL are skipped and add no input.
                    View layerView = ErrorUtils.findLayerView(sticker, 1, flyerEditorFragment.frameStickerContainer);
                    if (layerView != null) {
                        ExoPlayerTextureView exoPlayerTextureView = (ExoPlayerTextureView) layerView.findViewById(R.id.exoTextureView);
                        if (exoPlayerTextureView != null && exoPlayerTextureView.getVideoUrl() != null && exoPlayerTextureView.getVideoUrl().length() > 0) {
                            // Preview playback is paused before the export starts, and the music
                            // player too when a music path is set.
                            exoPlayerTextureView.pausePlayback();
                            if (flyerEditorFragment.audioPath != null && !flyerEditorFragment.audioPath.isEmpty()) {
                                flyerEditorFragment.pausePlayer();
                            }
                            exoPlayerTextureView.updateMuteState();
                            exoPlayerTextureView.hasVideoTrack();
                            // A video's own audio counts only when original audio is not disabled,
                            // updateMuteState() returns false and the view reports a video track.
                            // The same test at the map step adds its [k:a] label, so audioCount
                            // matches the number of labels merged.
                            if (!(flyerEditorFragment.isDisableOriginalAudio || exoPlayerTextureView.updateMuteState() || !exoPlayerTextureView.hasVideoTrack())) {
                                audioCount++;
                                this.hasAudio[0] = true;
                            }
                            videoLayerCount++;
                            // Android Matrix values 2 and 5 are the x and y translation, in view
                            // pixels.
                            float[] matrixValues = new float[9];
                            exoPlayerTextureView.getMatrix().getValues(matrixValues);
                            float translateX = matrixValues[2];
                            float translateY = matrixValues[5];
                            float scaleX = exoPlayerTextureView.getScaleX();
                            float scaleY = exoPlayerTextureView.getScaleY();
                            int measuredWidth = exoPlayerTextureView.getMeasuredWidth();
                            int measuredHeight = exoPlayerTextureView.getMeasuredHeight();
                            // These ratios convert view pixels to export pixels along each axis
                            // and scale the translation below.
                            float widthRatio = layerWidth[0] / ((float) measuredWidth);
                            float heightRatio = layerHeight[0] / ((float) measuredHeight);
                            float scaleRatio = Math.max(widthRatio, heightRatio);
                            float width = exoPlayerTextureView.getWidth();
                            float height = exoPlayerTextureView.getHeight();
                            RectF rectF = new RectF(0.0f, 0.0f, width, height);
                            exoPlayerTextureView.getMatrix().mapRect(rectF);
                            float mappedLeft = (rectF.left * scaleRatio) + layerX[0];
                            float mappedTop = (rectF.top * scaleRatio) + layerY[0];
                            rectF.width();
                            rectF.height();
                            if (translateY >= 0.0f) {
                                Math.round(translateY * heightRatio);
                                Math.round(layerY[0]);
                            } else {
                                Math.round(layerY[0]);
                            }
                            if (translateX >= 0.0f) {
                                Math.round(translateX * widthRatio);
                                Math.round(layerX[0]);
                            } else {
                                Math.round(layerX[0]);
                            }
                            int scaledWidth = Math.round(layerWidth[0] * scaleX);
                            int scaledHeight = Math.round(layerHeight[0] * scaleY);
                            float rotation = exoPlayerTextureView.getRotation();
                            String videoUrl = exoPlayerTextureView.getVideoUrl();
                            if (rotation != 0.0f) {
                                Math.round(mappedLeft);
                                Math.round(mappedTop);
                            }
                            inputs = inputs.concat(" -re -stream_loop -1 -i " + videoUrl);
                            // Placement is the layer origin plus the view translation in export
                            // pixels, and size is the layer size times the view scale. Example:
                            // layer x 270, translateX 20 and widthRatio 1.08 give offset
                            // round(21.6) = 22 and videoX 292; a 540-wide layer at scaleX 1.5
                            // gives videoWidth 810.
                            int offsetX = Math.round(translateX * widthRatio);
                            int videoX = Math.round(layerX[0]) + offsetX;
                            int offsetY = Math.round(translateY * heightRatio);
                            int videoY = Math.round(layerY[0]) + offsetY;
                            int videoWidth = Math.round(layerWidth[0] * scaleX);
                            int videoHeight = Math.round(layerHeight[0] * scaleY);
                            Math.round(rectF.right * widthRatio);
                            Math.round(layerX[0]);
                            Math.round(rectF.bottom * heightRatio);
                            Math.round(layerY[0]);
                            float left = layerX[0];
                            float top = layerY[0];
                            float cropWidth = layerWidth[0];
                            float boundsHeight = layerHeight[0];
                            float overlayX = (float) videoX;
                            float overlayY = (float) videoY;
                            float videoW = (float) videoWidth;
                            float cropHeight = (float) videoHeight;
                            // If the scaled video lies fully inside the layer rectangle it is only
                            // scaled; otherwise it is scaled and then cropped to the overlap.
                            // Either chain is labelled [videoN].
                            if (left <= overlayX && top <= overlayY && left + cropWidth >= overlayX + videoW && boundsHeight + top >= overlayY + cropHeight) {
                                videoFilter = videoFilter.concat(CrashReporter.buildIndexedPair(videoLayerCount, videoWidth, "[", ":v]scale=", ":") + videoHeight + "[video" + videoLayerCount + "];");
                            } else {
                                // Crop the scaled video to the part that lies inside the layer bounds
                                float cropX = left > overlayX ? left - overlayX : 0.0f;
                                float cropY = top > overlayY ? top - overlayY : 0.0f;
                                // cropX and cropY are the offsets into the video where the layer
                                // starts, zero when the video starts inside the layer. Width
                                // examples: layer 100..500 with video 50..550 gives cropX 50 and
                                // keeps the layer width 400; layer 100..500 with video 50..450
                                // gives 400 - 50 = 350; layer 0..400 with video 100..600 gives 500
                                // - 200 = 300.
                                float layerRight = left + cropWidth;
                                float videoRight = overlayX + videoW;
                                if (layerRight < videoRight) {
                                    if (cropX == 0.0f) {
                                        cropWidth = videoW - (videoRight - layerRight);
                                    }
                                } else if (cropX == 0.0f) {
                                    cropWidth = videoW;
                                } else {
                                    cropWidth -= layerRight - videoRight;
                                }
                                float ceil = (float) Math.ceil(cropWidth);
                                float layerTop = layerY[0];
                                float layerH = layerHeight[0];
                                float layerBottom = layerTop + layerH;
                                float videoBottom = overlayY + cropHeight;
                                // Height follows the same cases as width, re-deriving the top
                                // offset inline; when the layer starts above the video and ends
                                // below it, the full video height is kept.
                                if (layerBottom < videoBottom) {
                                    if ((layerTop > overlayY ? layerTop - overlayY : 0.0f) != 0.0f) {
                                        cropHeight = layerH;
                                    } else {
                                        cropHeight -= videoBottom - layerBottom;
                                    }
                                } else if ((layerTop > overlayY ? layerTop - overlayY : 0.0f) != 0.0f) {
                                    cropHeight = layerH - (layerBottom - videoBottom);
                                }
                                // Both crop sizes are rounded up to whole pixels, while cropX and
                                // cropY are passed as they are.
                                float ceil2 = (float) Math.ceil(cropHeight);
                                videoFilter = videoFilter.concat(CrashReporter.buildIndexedPair(videoLayerCount, scaledWidth, "[", ":v]scale=", ":") + scaledHeight + ",crop=" + ceil + ":" + ceil2 + ":" + cropX + ":" + cropY + "[video" + videoLayerCount + "];");
                            }
                            // A video that starts before the layer edge has been cropped at that
                            // edge, so it is overlaid at the layer origin instead of its own
                            // position.
                            if (layerX[0] > overlayX) {
                                overlayX = layerX[0];
                            }
                            if (layerY[0] > overlayY) {
                                overlayY = layerY[0];
                            }
                            if (overlayFilter != null) {
                                // Overlays are chained: the first video goes onto the scaled
                                // background [bg_layer], giving [out1], and each later one goes
                                // onto the previous result, so video N yields [outN] and later
                                // layers draw on top.
                                if (videoLayerCount == 1) {
                                    overlayFilter = overlayFilter.concat("[bg_layer][video" + videoLayerCount + "]overlay=" + overlayX + ":" + overlayY + "[out" + videoLayerCount + "];");
                                } else if (videoLayerCount > 1) {
                                    overlayFilter = overlayFilter.concat(CrashReporter.buildIndexedPair(videoLayerCount - 1, videoLayerCount, "[out", "][video", "]overlay=") + overlayX + ":" + overlayY + "[out" + videoLayerCount + "];");
                                }
                            }
                            // The final frame overlay and its scale step are rebuilt for each video
                            // input, so the ones for the last video input that was added remain.
                            if (videoLayerCount > 0) {
                                finalOverlay = "".concat(ErrorUtils.wrapIndex(videoLayerCount, "[out", "][image]overlay=0:0[out") + (videoLayerCount + 1) + "]");
                            }
                            if (videoLayerCount > 0) {
                                // The frame image input is scaled to the even canvas size and
                                // labelled [image] for the final overlay.
                                scaleFilter = "".concat("[" + (videoLayerCount + 1) + ":v]scale=trunc(" + canvasWidth + "/2)*2:trunc(" + canvasHeight + "/2)*2[image];");
                            }
                            if (maps != null && !flyerEditorFragment.isDisableOriginalAudio && !exoPlayerTextureView.updateMuteState() && exoPlayerTextureView.hasVideoTrack()) {
                                maps = maps.concat("[" + videoLayerCount + ":a]");
                            }
                            // Rate factor 25 is added only in the 1080 fit mode, and only once a
                            // video layer has been added.
                            if (aspectMode == 1) {
                                crfMode = "-crf 25 ";
                            }
                        }
                    }
                }
            }
            // trunc(x/2)*2 rounds each canvas side down to an even value, so 1079 becomes 1078;
            // the scaled background is labelled [bg_layer].
            String scaleText = "".concat(" [0:v]scale=trunc(" + canvasWidth + "/2)*2:trunc(" + canvasHeight + "/2)*2[bg_layer];");
            String backgroundInput = "".concat(" -re -i " + flyerEditorFragment.exportResolution);
            String frameInput = "".concat(" -re -i " + flyerEditorFragment.exportTitle);
            // With own audio, the collected labels feed one amerge; if videos 1 and 2 both carry
            // audio this gives [1:a][2:a]amerge=inputs=2[a], mapped with -ac 2.
            if (hasAudio[0]) {
                maps = maps.concat("amerge=inputs=" + audioCount + "[a]");
            }
            String outputMaps;
            if (hasAudio[0]) {
                outputMaps = "".concat(" -map [out" + (videoLayerCount + 1) + "] -map [a] -ac " + audioCount + " ");
            } else {
                outputMaps = "".concat(" -map [out" + (videoLayerCount + 1) + "] ");
            }
            // The semicolon separates the final overlay from the amerge chain that follows it;
            // without audio the graph ends at the overlay.
            String overlayEnd = hasAudio[0] ? finalOverlay.concat(";") : finalOverlay;

            String audioInput;
            String audioMap;
            // Music is added only when a path is set and audioReplaced is false. It is cached
            // locally, looped, taken from input videoLayerCount + 2 (after the frame image), and
            // muted once time passes audioDuration seconds.
            if (!flyerEditorFragment.audioReplaced && flyerEditorFragment.audioPath != null && !flyerEditorFragment.audioPath.isEmpty()) {
                flyerEditorFragment.audioPath = MediaFileUtils.toFileUriString(MediaFileUtils.cacheVideoFile(flyerEditorFragment.activity, flyerEditorFragment.audioPath));
                audioInput = "".concat(" -re -stream_loop -1 -i " + flyerEditorFragment.audioPath);
                audioMap = "".concat("-map " + (videoLayerCount + 2) + ":a ");
                audioFilter = "".concat("-af \"volume=volume=0:enable='gt(t," + flyerEditorFragment.audioDuration + ")'\" ");
            } else {
                audioFilter = "";
                audioInput = "";
                audioMap = "";
            }

            // The name is the localized save_video string plus the current time in milliseconds,
            // so exports made at different milliseconds get distinct names.
            String fileName = flyerEditorFragment.getString(R.string.save_video) + System.currentTimeMillis();
            // On API 29 and above the output goes in the directory getInternalDirectory returns
            // for exportedFileDir; below that it goes under Movies/appName.
            if (Build.VERSION.SDK_INT >= 29) {
                File file = new File(MediaFileUtils.getInternalDirectory(flyerEditorFragment.activity, BusinessCardApplication.exportedFileDir));
                flyerEditorFragment.lastImagePath = CrashReporter.concat(ErrorUtils.appendAndBuild(new StringBuilder().append(file.getAbsolutePath()), File.separator, fileName), ".mp4");
            } else {
                String separator = File.separator;
                flyerEditorFragment.lastImagePath = PathUtils.join(MediaFileUtils.createMediaUri(flyerEditorFragment.activity, Environment.DIRECTORY_MOVIES + separator + BusinessCardApplication.appName, "", ""), separator, fileName, ".mp4");
            }
            String lastImage = flyerEditorFragment.lastImagePath;
            // Input order fixes the indexes the filter graph uses: background 0, videos 1..N,
            // frame image N+1, music N+2. -ss 0 -t templateDuration bounds the output length,
            // since the looped inputs never end by themselves.
            StringBuilder ffmpegBuilder = new StringBuilder();
            ffmpegBuilder.append(backgroundInput);
            ffmpegBuilder.append(inputs);
            ffmpegBuilder.append(frameInput);
            ffmpegBuilder.append(audioInput);
            ffmpegBuilder.append(" -filter_complex");
            ErrorUtils.appendAll(ffmpegBuilder, scaleText, videoFilter, scaleFilter, overlayFilter);
            ffmpegBuilder.append(overlayEnd);
            ffmpegBuilder.append(maps);
            ffmpegBuilder.append(" -ss 0 -t ");
            ffmpegBuilder.append(flyerEditorFragment.templateDuration);
            ffmpegBuilder.append(outputMaps);
            ffmpegBuilder.append(audioMap);
            ffmpegBuilder.append(audioFilter);
            ffmpegBuilder.append(crfMode);
            ffmpegBuilder.append("-y ");
            ffmpegBuilder.append("-preset ultrafast ");
            ffmpegBuilder.append(lastImage);
            String ffmpegCommand = ffmpegBuilder.toString();
            Config.b();
            Config.a = new StopEditingListener(flyerEditorFragment);
            flyerEditorFragment.frameCount = 0;
            // The progress dialog is shown only while the activity is alive and the fragment
            // attached; it cannot be cancelled, and its bar and text views are stored on the
            // fragment.
            if (AppUtils.isContextAlive(flyerEditorFragment.activity) && flyerEditorFragment.isAdded()) {
                try {
                    View dialogView = flyerEditorFragment.activity.getLayoutInflater().inflate(R.layout.dialog_exit, null);
                    flyerEditorFragment.exportProgressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);
                    flyerEditorFragment.durationText3 = (TextView) dialogView.findViewById(R.id.txtProgress);
                    AlertDialog.Builder builder = new AlertDialog.Builder(flyerEditorFragment.activity, android.R.style.Theme_Material_Light_Dialog_Alert);
                    builder.setCancelable(false);
                    builder.setView(dialogView);
                    flyerEditorFragment.alertDialog = builder.show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            System.currentTimeMillis();
            // The command runs asynchronously, and run() returns without waiting; the Dispatcher
            // receives the fragment and the command string.
            FfmpegExecutor.executeAsync(ffmpegCommand, new Dispatcher(13, flyerEditorFragment, ffmpegCommand));
            return;
        }
        // Reached only when hasSelectedVideos is false.
        flyerEditorFragment.showMessage("Please select at least 1 video");
    }
}
