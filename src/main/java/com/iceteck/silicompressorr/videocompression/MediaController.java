/*
 * Copies the compressed samples of one track from a MediaExtractor straight into a TrackMuxer,
 * without decoding, limited to a start and end time in microseconds. readAndWriteTrack uses
 * findTrack to pick the first audio or video track and selects it. It then registers the track's
 * format with the muxer and loops reading, writing and advancing sample by sample, and unselects
 * the track when done. The enabled flag starts true and is cleared only by disable.
 */
package com.iceteck.silicompressorr.videocompression;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import unnamed.TrackMuxer;

@SuppressLint("NewApi")
public class MediaController {
    public static volatile MediaController Instance = null;

    public static File cacheFile;

    public String outputPath;

    /**
     * Copies the samples of the first audio or video track into the muxer.
     * Returns the time of the first copied sample when start is positive, else -1.
     */
    @TargetApi(16)
    public final long readAndWriteTrack(MediaExtractor extractor, TrackMuxer mediaMuxer, MediaCodec.BufferInfo info, long start, long end, boolean isAudio) throws IOException {
        // findTrack returns -5 when no matching track exists, so this method returns -1 without
        // touching the extractor selection or the muxer.
        int trackIndex = findTrack(extractor, isAudio);
        if (trackIndex >= 0) {
            extractor.selectTrack(trackIndex);
            MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
            int muxerTrackIndex = mediaMuxer.addTrack(trackFormat, isAudio);
            // The direct buffer below is sized from the format's max input size so that every
            // sample fits; the track format must carry this key.
            int maxInputSize = trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            if (start > 0) {
                // Seeking lands on the sync sample at or before start, so the first copied sample
                // can come before start. With start 2,000,000 us and a sync frame at 1,500,000 us,
                // startTime becomes 1,500,000.
                extractor.seekTo(start, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            } else {
                extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            }
            ByteBuffer buffer = ByteBuffer.allocateDirect(maxInputSize);
            boolean inputDone = false;
            long startTime = -1;
            while (!inputDone) {
                // Only this track is selected, so -1 here means the extractor has run out of
                // samples.
                int trackIndexFromClip = extractor.getSampleTrackIndex();

                if (trackIndexFromClip == trackIndex) {
                    // The caller's info object is reused for every sample; a negative size marks
                    // end of stream and is reset to 0 before the loop stops.
                    info.size = extractor.readSampleData(buffer, 0);

                    if (info.size < 0) {
                        info.size = 0;
                        inputDone = true;
                    } else {
                        info.presentationTimeUs = extractor.getSampleTime();

                        if (start > 0 && startTime == -1) {
                            startTime = info.presentationTimeUs;
                        }

                        // A negative end copies to the end of the track; otherwise the first
                        // sample at or past end stops the loop without being written.
                        if (end < 0 || info.presentationTimeUs < end) {

                            info.offset = 0;
                            info.flags = extractor.getSampleFlags();


                            mediaMuxer.writeSampleData(muxerTrackIndex, buffer, info, isAudio);
                            extractor.advance();
                        } else {
                            inputDone = true;
                        }
                    }
                } else if (trackIndexFromClip == -1) {
                    inputDone = true;
                }
            }

            // Unselecting frees the extractor for a later call on the other track type.
            extractor.unselectTrack(trackIndex);
            return startTime;
        }
        return -1;
    }

    @TargetApi(16)
    public final int findTrack(MediaExtractor extractor, boolean audio) {
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (audio) {
                if (mime.startsWith("audio/")) {
                    return i;
                }
            } else {
                if (mime.startsWith("video/")) {
                    return i;
                }
            }
        }
        return -5;
    }

    public final void disable() {
        if (enabled) {
            enabled = false;
        }
    }

    public boolean enabled = true;
}
