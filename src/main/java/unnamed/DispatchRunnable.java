/*
 * Runs one of many unrelated UI and background actions, chosen by the type given at construction,
 * against a single target object that each case casts to the type it expects. Several cases keep
 * themselves going: the video poll reposts every second, the auto-scroll reposts on each animation
 * frame and the pager advance reposts every five seconds, while the reference-queue and
 * queue-processing cases loop and block their thread. Most other cases are one-shot callbacks that
 * reset a flag, refresh a view or forward an event.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.cjt2325.cameralibrary.CaptureButton;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.eraser.EraserActivity;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

public final class DispatchRunnable implements Runnable {
    /**
     * Each case casts this to its own expected type, so a target that does not match the type
     * throws ClassCastException at run time.
     */
    public final Object target;
    /**
     * Fixed at construction; values 0 to 28 have their own cases and any other value falls to the
     * default case.
     */
    public final int type;

	public DispatchRunnable(Object request, int i) {
		this.type = i;
		this.target = request;
	}

	private final void delegateWork() {
		ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
		// The worker's delegate, result future and lock are private to work-runtime, so its public
		// startWork runs this same setup on the worker's executor: it creates the delegate named in
		// the input data, checks the delegate's constraints and starts it, or completes the future
		// with failure (no class name, no delegate, no work spec) or retry (constraints not met).
		constraintTrackingWorker.startWork();
	}

    @Override
    public final void run() {
        switch (type) {
            case 0: {
				// Divides the player position by 1000 and pushes the result to both the time label
				// and the seek bar, e.g. 65400 becomes 65.
				VideoToolsFragment videoToolsFragment = (VideoToolsFragment) target;
				if (videoToolsFragment.videoPlayer != null) {
					if (Build.VERSION.SDK_INT >= 24) {
						// On API 24 and later the narrowing to int is checked and throws
						// ArithmeticException when the value exceeds the int range; the older
						// branch casts without a check.
						long currentPosition = videoToolsFragment.videoPlayer.getCurrentPosition() / 1000;
						if (currentPosition != ((int) currentPosition))
							throw new ArithmeticException();
						videoToolsFragment.mCurrentPosition = (int) currentPosition;
					} else {
						videoToolsFragment.mCurrentPosition = (int) (videoToolsFragment.videoPlayer.getCurrentPosition() / 1000);
					}
					videoToolsFragment.updatePlayTime(videoToolsFragment.mCurrentPosition);
					videoToolsFragment.sbPlayTime.setProgress(videoToolsFragment.mCurrentPosition);
				}
				// Reposts every second even when the player is null, so polling continues.
				videoToolsFragment.mHandler.postDelayed(videoToolsFragment.runnable, 1000L);
                return;
            }
            case 1:
                FragmentHolder.runPending((FragmentHolder) target);
                return;
            case 2:
                // Sets the calling thread's priority to 10 (a higher nice value means lower
                // priority) before running the wrapped Runnable inline, so the change stays on
                // that thread afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable) target).run();
                return;
            case 3: {
                ReferenceNode.Pool objectPool = (ReferenceNode.Pool) target;
                // Blocks on the reference queue and passes on each enqueued reference. An
                // interrupt is re-flagged and the loop ends.
                while (true) {
                    try {
                        objectPool.handleReference((ReferenceNode) ((ReferenceQueue) objectPool.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 4: {
                // Only the first chosen audio is handled; an empty list does nothing, and every
                // Throwable is caught and printed so a failure never escapes the runnable.
                AudioChooserTask audioChooserTask = (AudioChooserTask) target;
				AudioChooserCallback audioChooserCallback = audioChooserTask.callback;
				List audios = audioChooserTask.audios;
				MyMusicAudioFragment musicFragment = (MyMusicAudioFragment) audioChooserCallback;
				try {
					if (audios.size() != 0) {
						AudioItem audioItem = (AudioItem) audios.get(0);
						String displayName = audioItem.displayName;
						long duration = audioItem.duration;
						DebugLog.log();
						String durationText = ActivityUtils.formatDuration(duration);
						String originalPath = audioItem.originalPath;
						String originUri = audioItem.originUri;
						Log.i("ObMyMusicAudioFragment", "onAudiosChosen: originUri: " + originUri);
						Log.i("ObMyMusicAudioFragment", "onAudiosChosen: mimeType: " + audioItem.mimeType);
						String extension = audioItem.extension;
						// Falls back to the extension taken from the original path when the item
						// carries none; if that is still null or empty, no editor is launched.
						if (extension == null) {
							extension = ActivityUtils.getExtension(originalPath);
						}
						// The path is stored first, so the invalid-file report below can read it
						// back from the fragment.
						musicFragment.pendingUrl = originalPath;
						Log.i("ObMyMusicAudioFragment", "onAudiosChosen() original path:" + originalPath);
						Log.i("ObMyMusicAudioFragment", "onAudiosChosen()  display name:" + displayName);
						Log.i("ObMyMusicAudioFragment", "onAudiosChosen() time: " + durationText);
						if (extension != null && !extension.isEmpty()) {
							Log.i("ObMyMusicAudioFragment", "onAudiosChosen() extention ".concat(extension));
							if (AdsManager.getInstance().filterFormats) {
								// With filtering on, only mp3, ogg, aac, wav, amr or mpeg pass;
								// the rest report an invalid file.
								if (!extension.equalsIgnoreCase("mp3") && !extension.equalsIgnoreCase("ogg") && !extension.equalsIgnoreCase("aac") && !extension.equalsIgnoreCase("wav") && !extension.equalsIgnoreCase("amr") && !extension.equalsIgnoreCase("mpeg")) {
									ActivityUtils.onInvalidFile(musicFragment.pendingUrl);
									// The error message is shown only while the activity is still
									// valid, the fragment is attached and the host is the audio
									// picker activity.
									if (ActivityUtils.isActivityValid(musicFragment.activity) && musicFragment.isAdded()) {
										String string = musicFragment.getString(StringRes.obaudiopicker_err_select_file);
										if (string != null) {
											try {
												if (!string.isEmpty() && ActivityUtils.isActivityValid(musicFragment.activity) && musicFragment.isAdded()) {
													Activity activity = musicFragment.activity;
													if (activity instanceof ObAudioPickerMainActivity) {
														((ObAudioPickerMainActivity) activity).showErrorMessage(string);
													}
												}
											} catch (Throwable th) {
												th.printStackTrace();
											}
										}
									}
								} else if (extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wav")) {
									musicFragment.launchAudioEditorWithRecorder(Uri.parse(originUri), originalPath, displayName, durationText);
								} else {
									musicFragment.launchAudioEditor(Uri.parse(originUri), originalPath, displayName, durationText);
								}
							} else {
								// With filtering off, any non-empty extension goes to the regular
								// editor unchecked.
								musicFragment.launchAudioEditor(Uri.parse(originUri), originalPath, displayName, durationText);
							}
						}
					}
				} catch (Throwable th) {
					th.printStackTrace();
				}
                return;
            }
            case 5: {
                ScrollTask scrollTask = (ScrollTask) target;
				// Runs only while animating; clearing the flag ends the cycle because the runnable
				// is reposted only from the last branch.
				if (scrollTask.animating) {
					boolean needsReset = scrollTask.needsReset;
					ScrollerState overScroller = scrollTask.scroller;
					// On the first frame after a reset, start time and delta time are set to now,
					// the stop time is cleared to -1 and stopValue is reset to 0.5.
					if (needsReset) {
						scrollTask.needsReset = false;
						long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
						overScroller.startTime = currentAnimationTimeMillis;
						overScroller.stopTime = -1L;
						overScroller.deltaTime = currentAnimationTimeMillis;
						overScroller.stopValue = 0.5f;
					}
					// Stops once a stop time has been set and its ramp-down duration has fully
					// elapsed after it.
					if (overScroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > overScroller.stopTime + overScroller.rampDownDuration) {
						scrollTask.animating = false;
					} else if (!scrollTask.shouldAnimate()) {
						scrollTask.animating = false;
					} else {
						boolean needsCancel = scrollTask.needsCancel;
						View view = scrollTask.targetView;
						// A pending cancel is delivered once, as a synthetic MotionEvent stamped
						// with the current uptime, to the target view and then recycled.
						if (needsCancel) {
							scrollTask.needsCancel = false;
							long uptimeMillis = SystemClock.uptimeMillis();
							MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
							view.onTouchEvent(obtain);
							obtain.recycle();
						}
						// A zero deltaTime means no start time was recorded, so no elapsed time
						// can be measured.
						if (overScroller.deltaTime == 0) {
							throw new RuntimeException("Cannot compute scroll delta before calling start()");
						}
						long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
						float value = overScroller.getValueAt(currentAnimationTimeMillis2);
						long elapsed = currentAnimationTimeMillis2 - overScroller.deltaTime;
						overScroller.deltaTime = currentAnimationTimeMillis2;
						// Scroll distance is elapsed ms × (4v − 4v²) × target velocity, where v is
						// the scroller value; e.g. v = 0.5 gives a factor of 1.0, so 16 ms at
						// velocity 2 scrolls 32 pixels, and v = 0.25 gives 0.75.
						scrollTask.listView.scrollListBy((int) (elapsed * (value * 4.0f + -4.0f * value * value) * overScroller.targetVelocity));
						WeakHashMap weakHashMap = null; // ViewCompat keeps its view map private
						// Reposts itself for the next animation frame, keeping the scroll running
						// frame by frame.
						view.postOnAnimation(this);
					}
				}
                return;
            }
            case 6:
                ((PlaybackState) target).busy = false;
                return;
            case 7:
                ((BaseFragmentTutorialVideoActivity) target).saveEnabled = true;
                return;
            case 8: {
                ViewPagerTask viewPagerTask = (ViewPagerTask) target;
				viewPagerTask.listener.onPageScrolled(viewPagerTask.position, viewPagerTask.positionOffset, viewPagerTask.positionOffsetPixels);
                return;
            }
            case 9: {
                BusinessCardMainActivity businessCardMainActivity = (BusinessCardMainActivity) target;
				// When the counter has reached the adapter count it wraps to 0, otherwise it
				// becomes the current item plus one; e.g. with 3 pages and page 2 showing, the
				// counter becomes 3, and on the next run 3 >= 3 resets it to 0.
				if (businessCardMainActivity.counter >= businessCardMainActivity.pagerAdv.getAdapter().getCount()) {
					businessCardMainActivity.counter = 0;
				} else {
					businessCardMainActivity.counter = businessCardMainActivity.pagerAdv.getCurrentItem() + 1;
				}
				businessCardMainActivity.pagerAdv.setCurrentItem(businessCardMainActivity.counter, true);
				businessCardMainActivity.handler.postDelayed(this, 5000);
                return;
            }
            case 10: {
                CaptureButton audioRecorderTask = (CaptureButton) target;
				// Probes the microphone by starting a recording and reading one minimum-size
				// buffer; an exception on start, a recording state other than 3 after start, or a
				// read returning zero or less counts as failure, and the recorder is released on
				// every path.
				audioRecorderTask.state = 3;
				int minBufferSize = AudioRecord.getMinBufferSize(44100, 16, 2);
				// The recorder's buffer is 100 times the minimum size, while only one minimum-size
				// read is taken.
				AudioRecord audioRecord = new AudioRecord(0, 44100, 16, 2, minBufferSize * 100);
				short[] buffer = new short[minBufferSize];
				boolean failed = false;
				try {
					audioRecord.startRecording();
				} catch (Exception e) {
					audioRecord.release();
					failed = true;
				}
				if (!failed) {
					if (audioRecord.getRecordingState() != 3) {
						audioRecord.stop();
						audioRecord.release();
						failed = true;
					} else {
						if (audioRecord.read(buffer, 0, minBufferSize) > 0) {
							audioRecord.stop();
							audioRecord.release();
						} else {
							audioRecord.stop();
							audioRecord.release();
							failed = true;
						}
					}
				}
				// On failure the state drops to 1 and the listener is told; with no listener set,
				// execution falls through and the bounds are still updated as on success.
				if (failed) {
					audioRecorderTask.state = 1;
					ActionListener2 actionListener = audioRecorderTask.listener;
					if (actionListener != null) {
						((CallbackHolder) actionListener).onRecordFailed();
						return;
					}
				}
				float startX = audioRecorderTask.startX;
				// Bounds run from startX to startX plus barWidth horizontally and from baseY to
				// baseY minus barHeight vertically.
				audioRecorderTask.updateBounds(startX, audioRecorderTask.barWidth + startX, audioRecorderTask.baseY, audioRecorderTask.baseY - audioRecorderTask.barHeight);
                return;
            }
            case 11:
                // Back presses that clash with state saving or a missing fragment host are
                // swallowed only when the exception message matches exactly; any other
                // IllegalStateException or NullPointerException is rethrown.
                try {
					((ComponentActivity) target).onBackPressed();
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e2) {
                    if (TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e2;
                }
            case 12:
                while (true) {
                    // processQueue returns -1 to stop, 0 to process again at once, or a positive
                    // wait in nanoseconds measured against System.nanoTime.
                    long delay = ((ChoreographerPoster) target).processQueue(System.nanoTime());
                    if (delay == -1) {
                        return;
                    }
                    if (delay > 0) {
						// Splits the delay for wait(millis, nanos); e.g. 2,500,000 ns becomes 2 ms
						// and 500,000 ns.
						long millis = delay / 1000000;
                        int nanos = (int) (delay - (millis * 1000000));
                        ChoreographerPoster poster = (ChoreographerPoster) target;
						synchronized (poster) {
							// Waits on the poster's monitor, so a notify on it can wake the loop
							// early; an interrupt is ignored and the loop re-checks the queue.
							try {
								((ChoreographerPoster) target).wait(millis, nanos);
							} catch (InterruptedException e) {
							}
						}
                    }
                }
            case 13:
                delegateWork();
                return;
            case 14: {
                ViewTransitionTask viewTransitionTask = (ViewTransitionTask) target;
				// The container finishes the view's transition before the completion callback
				// runs.
				viewTransitionTask.container.endViewTransition(viewTransitionTask.view);
				viewTransitionTask.completion.onComplete();
                return;
            }
            case 15:
                // INVISIBLE hides every view in the list while keeping its layout space.
                for (Object view : (ArrayList) target) ((View) view).setVisibility(View.INVISIBLE);
                return;
            case 16: {
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) target;
                // Calls onDismiss directly with the fragment's current dialog, which can be null
                // when none has been created.
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            }
            case 17: {
                Ml drawable = (Ml) target;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            }
            case 18: {
                StateDrawable stateDrawable = (StateDrawable) target;
				// pendingState is cleared first, so drawableStateChanged runs with no pending
				// state set.
				stateDrawable.pendingState = null;
				stateDrawable.drawableStateChanged();
                return;
            }
            case 19:
                ((SwipeHolder) target).controller.update();
                return;
            case 20: {
                EditorPreviewFragment editorPreviewFragment = (EditorPreviewFragment) target;
				// Divides the seek bar progress by 1000 before updating the time labels; e.g.
				// progress 12750 gives 12.
				EditorPreviewFragment.updateTimeLabels(editorPreviewFragment, editorPreviewFragment.sbPlayTime.getProgress() / 1000);
                return;
            }
            case 21: {
                int flag = EraserActivity.unusedFlag;
                EraserActivity eraserActivity = (EraserActivity) target;
				// Finds the audio fragment by its class-name tag; if it is not present, nothing is
				// loaded.
				AudioFragment audioFragment = (AudioFragment) eraserActivity.getSupportFragmentManager().findFragmentByTag(AudioFragment.class.getName());
				if (audioFragment != null) {
					new AudioLoadTask(audioFragment, 1).execute(new Void[0]);
                    return;
				}
                return;
            }
            case 22: {
                ScrollAnimator scrollAnimator = (ScrollAnimator) target;
				int animationState = scrollAnimator.animationState;
				ValueAnimator valueAnimator = scrollAnimator.animator;
				// From state 1 the running animation is cancelled first, from state 2 it is not,
				// and any other state leaves the animator untouched; both paths then set state 3
				// and animate to 0 over 500 ms.
				if (animationState != 1) {
					if (animationState != 2) {
						return;
					}
				} else {
					valueAnimator.cancel();
				}
				scrollAnimator.animationState = 3;
				// The animated value is read after the cancel, so the fade starts from where the
				// previous animation stopped; the cast requires the animator to hold Float values.
				valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
				valueAnimator.setDuration(500);
				valueAnimator.start();
                return;
            }
            case 23:
               ((BackgroundListFragment) target).clickPending = false;
                return;
            case 24: {
                BackgroundFragment backgroundFragment = (BackgroundFragment) target;
				TabLayout tabLayout = backgroundFragment.tabLayout;
				// Switches to the second page only when tabs exist and the pager already has a
				// child at index 1; otherwise nothing happens, and case 28 applies the same check.
				if (tabLayout != null && tabLayout.getTabCount() > 0 && backgroundFragment.viewPager.getChildAt(1) != null) {
					backgroundFragment.viewPager.setCurrentItem(1);
					return;
				}
                return;
            }
            case 25:
                ((FlyerEditorFragment) ((EditorActionHandler) target).extra).updateUndoRedoButtons();
                return;
            case 26:
                ((FlyerEditorFragment) ((EditorActionHandler) target).extra).updateUndoRedoButtons();
                return;
            case 27:
                ((StickerListFragment) target).itemClickLocked = false;
                return;
            case 28: {
                StickerFragment stickerFragment = (StickerFragment) target;
				TabLayout tabLayout2 = stickerFragment.tabLayout;
				if (tabLayout2 != null && tabLayout2.getTabCount() > 0 && stickerFragment.viewPager.getChildAt(1) != null) {
					stickerFragment.viewPager.setCurrentItem(1);
					return;
				}
                return;
            }
            default: {
				// Any unmatched type lands here: when the activity is still valid and the fragment
				// attached, the item list is handed to a new task run on the UI thread, and any
				// Throwable is printed.
				CallbackTask callbackTask = (CallbackTask) target;
				ListenerHolder listenerHolder = callbackTask.holder;
				List list = callbackTask.items;
				BaseFragment baseFragment = (BaseFragment) listenerHolder.target;
				try {
					String tag = BaseFragment.TAG;
					list.size();
					DebugLog.trace();
					if (BitmapUtil.isActivityValid(baseFragment.activity) && baseFragment.isAdded()) {
						baseFragment.activity.runOnUiThread(new BackgroundTask2(28, listenerHolder, list));
					}
				} catch (Throwable th) {
					th.printStackTrace();
				}
				return;
            }
        }
    }
}
