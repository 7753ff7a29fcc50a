/*
 * Routes SeekBar events to one of six kinds of owner, chosen by the kind code: 0 video trimmer, 1
 * card editor players, 2 hue picker, 3 opacity picker, 4 editor scale, and any other code the
 * video time dialog. The owner is held as a plain Object and cast on every call, so a target that
 * does not match its kind throws ClassCastException. Each callback switches on the same code, so
 * all three SeekBar events reach one owner.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.google.android.exoplayer2.Player;
import com.talrono.obcolorpicker.ui.view.ObColorPickerHuePicker;
import com.talrono.obcolorpicker.ui.view.ObColorPickerOpacityPicker;
import com.ui.videotrimmer.K4LVideoTrimmer;
import com.videoflyermaker.R;

import java.util.Objects;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   /**
    * The single object every callback casts and acts on; the constructor that takes only a kind
    * leaves it null.
    */
   public final Object target;
   public final int kind;

   private void ignoreFirst(SeekBar seekBar) {
   }

   private void ignoreSecond(SeekBar seekBar) {
   }

   private void ignoreThird(SeekBar seekBar) {
   }

   private void ignoreFourth(SeekBar seekBar) {
   }

   private void ignoreFifth(SeekBar seekBar) {
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      Object target = this.target;
      switch(this.kind) {
         case 0:
            K4LVideoTrimmer.onSeekBarProgressChanged((K4LVideoTrimmer) target, progress, fromUser);
            return;
         case 1:
            // Only drags by the user seek the players; progress set by code is ignored.
            if (!fromUser) {
               return;
            }

            CardEditorFragment fragment = (CardEditorFragment)target;
            Player mainPlayer = fragment.mainPlayer;
            // Both players must exist, or the drag changes nothing.
            if (mainPlayer == null) {
               return;
            }

            Player videoPlayer = fragment.videoPlayer;
            if (videoPlayer == null) {
               return;
            }

            // Progress counts seconds, and seekTo takes milliseconds. For example, progress 7
            // seeks to 7000.
            mainPlayer.seekTo(progress * 1000);
            Player player = fragment.videoPlayer;
            // The second player seeks modulo its own duration, so a shorter video wraps around.
            // For example, progress 25 with a duration of 10000 ms seeks to 5000.
            player.seekTo((int)((float)progress * 1000.0F) % player.getDuration());
            fragment.videoPlayer.getDuration();
            CardEditorFragment.updateTimeLabels(fragment, progress);
            return;
         case 2:
            ObColorPickerHuePicker huePicker = (ObColorPickerHuePicker)target;
            ColorChangeListener listener = huePicker.listener;
            if (listener != null) {
               // With notifyOnRelease set, a drag sends only onColorChanging, and
               // onStopTrackingTouch sends the final onColorChanged. Without it, every change goes
               // straight to onColorChanged.
               if (huePicker.notifyOnRelease) {
                  listener.onColorChanging(progress);
                  return;
               }

               listener.onColorChanged(progress);
            }

            return;
         case 3:
            ((ObColorPickerOpacityPicker)target).setOp(progress);
            return;
         case 4:
            EditorFragment editor = (EditorFragment)target;
            // The raw progress is stored before the scale is worked out from it.
            editor.seekProgress = progress;
            View view = editor.targetView;
            if (view != null) {
               // Scale comes from progress and the target view's size. With no target view the
               // scale falls back to 1.0, and applyScale runs in both cases.
               editor.scaleFactor = EditorFragment.calculateScale(progress, view.getWidth(), editor.targetView.getHeight());
            } else {
               editor.scaleFactor = 1.0F;
            }

            editor.applyScale();
            return;
         default:
            VideoTimeDialogFragment dialog = (VideoTimeDialogFragment)target;
            float trimDuration = dialog.trimDuration;
            if (!fromUser) {
               return;
            }

            // If the dialog bar's progress exceeds musicDuration, the new progress becomes
            // selectedDuration and the labels refresh. Otherwise the bar snaps to musicDuration.
            // For example, with musicDuration 30, a bar at 45 gives 45, while a bar at 20 is set
            // to 30.
            if (dialog.musicDuration < dialog.seekBar.getProgress()) {
               float musicDuration = dialog.musicDuration;
               dialog.seekBar.getProgress();
               dialog.selectedDuration = (float)progress;
               if (dialog.seekBar != null) {
                  String musicPath = dialog.musicPath;
                  if (musicPath != null) {
                     // An empty music path leaves both labels unchanged; a null path also skips
                     // them.
                     if (musicPath.isEmpty()) {
                        return;
                     }

                     dialog.seekBar.setMusicName(MediaFileUtils.getFileName(dialog.musicPath));
                     // The label shows selectedDuration formatted with the value_time_duration
                     // string resource.
                     dialog.seekBar.setMusicDuration(String.format(dialog.getString(R.string.value_time_duration), dialog.selectedDuration));
                  }
               }
            } else {
               float musicDuration = dialog.musicDuration;
               dialog.seekBar.getProgress();
               dialog.seekBar.setProgress((int)dialog.musicDuration);
            }

            return;
      }
   }

   /**
    * Kinds 1 and 3 and the dialog kind ignore the start of a touch.
    */
   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      switch(this.kind) {
         case 0:
            K4LVideoTrimmer trimmer = (K4LVideoTrimmer) this.target;
            // Pending handler messages with code 2 are cancelled, and the video pauses, so
            // playback does not move the position while the user drags.
            trimmer.messageHandler.removeMessages(2);
            trimmer.videoView.pause();
            trimmer.playView.setVisibility(View.VISIBLE);
            trimmer.setPlaying(false);
            return;
         case 1:
            return;
         case 2:
            ColorChangeListener listener = ((ObColorPickerHuePicker)this.target).listener;
            if (listener != null) {
               listener.onTrackingStarted();
               return;
            }
            return;
         case 3:
            return;
         case 4:
            EditorFragment.onSeekStarted((EditorFragment)this.target);
            return;
         default:
      }
   }

   /**
    * Kinds 1 and 3 and the dialog kind ignore the end of a touch.
    */
   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      switch(this.kind) {
         case 0:
            K4LVideoTrimmer.onSeekBarStopped((K4LVideoTrimmer) this.target, seekBar);
            return;
         case 1:
            return;
         case 2:
            ObColorPickerHuePicker huePicker = (ObColorPickerHuePicker)this.target;
            if (!huePicker.notifyOnRelease) {
               return;
            }

            // Reads the final value from the bar passed in, not the picker, and reports it only in
            // release-notify mode.
            int progress = seekBar.getProgress();
            ColorChangeListener listener = huePicker.listener;
            if (listener != null) {
               listener.onColorChanged(progress);
            }
            return;
         case 3:
            return;
         case 4:
            EditorFragment.onSeekStopped((EditorFragment)this.target);
            return;
         default:
      }
   }

   public SeekBarListener(int kind) {
      this(null, kind);
   }

   public SeekBarListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
