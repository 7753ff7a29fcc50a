/*
 * Zoom panel that resizes the BaseSticker held by the host's ObCShapeStickerView. The zoom-out
 * button scales the sticker's matrix by 0.99 per step, the zoom-in button makes one call on the
 * sticker view per step, and the seek bar scales by 1.1 or 0.9 per change depending on direction.
 * A button press applies one step at once and posts a repeat task after 200 ms, which release or
 * cancel removes. pendingDirection records which button went down, so the release, routed through
 * onStopTrackingTouch, logs the matching analytics event, while a plain seek bar drag logs
 * seekbar_use. host must be an ObCShapeMainActivity, and while it is null no zoom happens.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

public class ZoomControlFragment2 extends Fragment implements SeekBar.OnSeekBarChangeListener
, View.OnClickListener
    ,View.OnTouchListener {

	/**
	 * Cast to ObCShapeMainActivity wherever it is used, so any other ShapeEditorCallback would
	 * throw ClassCastException.
	 */
	public ShapeEditorCallback host;

	public SeekBar seekBar;
	/**
	 * Last progress seen from the user; it starts at 15 to match the initial seek bar position set
	 * in onCreateView.
	 */
	public int progressValue = 15;
	public MaterialButton zoomOutButton;
	public MaterialButton zoomInButton;
	public Handler handler;
	public TaskRunner repeatTask;
	public final int repeatDelayMs = 200;
	/**
	 * -1 for none, 0 after zoom-out goes down, zoomInDirection (1) after zoom-in;
	 * onStopTrackingTouch reads it and resets it to -1 after logging a button event.
	 */
	public int pendingDirection = -1;
	public final int zoomInDirection = 1;

	/**
	 * Returns at once if the activity is invalid or the fragment is not added; otherwise it
	 * shrinks the sticker by 1% about originCenter, so 200 px wide becomes 198.
	 */
	public final void zoomOutStep() {
		if (!Logger2.isActivityValid(getActivity()) || !isAdded()) {
			return;
		}

		if(this.host != null) {
			ObCShapeStickerView controlView = ((ObCShapeMainActivity)this.host).f;

		
			if (controlView != null) {
		
				controlView.c();
					
				if (!controlView.h()) {
						
					BaseSticker sticker = controlView.J;
						
					if (sticker != null) {
						
						Matrix sm = controlView.w;
						// The sticker's matrix is copied into the view's Matrix first, so the
						// scale is applied on top of its current transform instead of replacing
						// it.
						sm.set(sticker.matrix);

						PointF originCenter = controlView.C;

						float sc = 0.99f;
						sm.postScale(sc,sc,originCenter.x,originCenter.y);

						controlView.J.setMatrix(sm);

						controlView.invalidate();

					}
			
				}

			}
		}
		
	}

	/**
	 * Same guards as zoomOutStep, but no matrix is built here; the step is a single call on the
	 * sticker view.
	 */
	public final void zoomInStep() {
		if (!Logger2.isActivityValid(getActivity()) || !isAdded()) {
			return;
		}

		if(this.host != null) {
			ObCShapeStickerView controlView = ((ObCShapeMainActivity)this.host).f;

		
			if(controlView != null) {
				controlView.i();
			}
		}
		
	}

	 @Override
	    public void onClick(View v) {

        // Cancel pops the top entry of the parent fragment manager's back stack; with no entry
        // there, nothing is popped, and any Throwable is printed rather than thrown.
        if(v.getId() == ControlIds.btnCancel) {
			try{
				FragmentManager fm2 = getFragmentManager();

				if (fm2 != null && fm2.getBackStackEntryCount() > 0) {

					fm2.popBackStack();

				} else {
					getChildFragmentManager().getBackStackEntryCount();

				}

			} catch (Throwable th){
				th.printStackTrace();
			}		
        }
       
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(LayoutIds.ob_cs_zoom_ui_control_fragment, container, false);

		this.zoomInButton = view.findViewById(ControlIds.btnZoomIn);

		this.zoomOutButton = view.findViewById(ControlIds.btnZoomOut);

		this.seekBar = view.findViewById(ControlIds.sbControl);

		// Matches progressValue's starting value, so the first user move is compared against 15.
		this.seekBar.setProgress((int) 15.0f);
				
		return view;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Dropping the view references lets those views be collected after the fragment is
		// destroyed.
		if (this.seekBar != null)  this.seekBar = null ;
        		
		if (this.zoomInButton != null) this.zoomInButton = null ;
        

        if (this.zoomOutButton != null)  this.zoomOutButton = null ;
        
	}

	@Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// Programmatic setProgress calls arrive with fromUser false and are ignored, as are moves
		// while host is null.
		if (!fromUser || this.host == null) {
            return;
        }
	
       boolean isZoomInItem  = false ;
		int priProg = seekBar.getProgress();

		// Direction comes only from comparing with the previous progress: 15 to 18 zooms in, 18 to
		// 12 zooms out, and the size of the jump does not change the factor.
		if(priProg <= 15) {

            if(priProg <= progressValue) {

                isZoomInItem = false ;
            }  else {

                isZoomInItem = true ;
            }

        } else {                 

               if(priProg <= progressValue) {

                 isZoomInItem = false ;
            }  else {

                isZoomInItem = true ;
            }

        }
       
	   // Stored before scaling, so the next change is compared with this one.
	   this.progressValue = priProg;

       ObCShapeStickerView sve = ((ObCShapeMainActivity)this.host).f;
   
        if(sve != null) {
                
				sve.c();
				
				if (!sve.h()) {
						
					BaseSticker sticker = sve.J;
					if (sticker != null) {
						Matrix sm = sve.w;
						// Each user change applies a fixed factor: 200 px grows to 220 with 1.1,
						// and 0.9 then gives 198, so moving up then down does not return to the
						// start.
						sm.set(sticker.matrix);

						if(isZoomInItem) {
							PointF originCenter = sve.C;
							
							float sc = 1.1f;
							
							sm.postScale(sc , sc,originCenter.x, originCenter.y);
						} else {
							PointF originCenter = sve.C;
							float sc = 0.9f;
							sm.postScale(sc, sc,originCenter.x, originCenter.y);
						}
									
						sve.J.setMatrix(sm);
						
						sve.invalidate();
					}
					
				}
		
		}
        
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			try {
				// The bar clamps to its range, so progressValue is re-read instead of set to 360;
				// before onCreateView, seekBar is null and the exception is caught and printed.
				this.seekBar.setProgress(360);
				this.progressValue = this.seekBar.getProgress();
			}
			catch (Throwable throwable) {
				throwable.printStackTrace();
			}

		}
	}

	  @Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	  @Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// A button release logs btn_increase or btn_decrease and clears the direction; with no
		// button pending, the release is a seek bar drag and logs seekbar_use.
		int action = pendingDirection;


		if (action == zoomInDirection) {
			AnalyticsTracker tracker = ShapeCropManager.getInstance().analytics;
			EventLogger.logEvent("btn_increase", "cropshape_menu_adjustment_size");
			pendingDirection = -1;

		} else if (action == 0) {
			AnalyticsTracker tracker = ShapeCropManager.getInstance().analytics;
			EventLogger.logEvent("btn_decrease", "cropshape_menu_adjustment_size");
			pendingDirection = -1;
		} else {

			AnalyticsTracker tracker = ShapeCropManager.getInstance().analytics;
			EventLogger.logEvent("seekbar_use", "cropshape_menu_adjustment_size");
		}

	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {


		switch (motionEvent.getAction()) {

			case MotionEvent.ACTION_DOWN:
				if (view.getId() == ControlIds.btnZoomOut) {
					// The first step runs on the press itself, before any repeat.
					pendingDirection = 0;
					zoomOutStep();
				} else if (view.getId() == ControlIds.btnZoomIn) {
					pendingDirection = zoomInDirection;
					zoomInStep();
				}
				// Pressed state is set by hand because returning true below keeps the button's own
				// touch handling from running.
				view.setPressed(true);
				if (handler == null) {
					handler = new Handler();
				}
				Handler repeatHandler = handler;
				if (repeatTask == null) {
					repeatTask = new TaskRunner(this, 24);
				}
				// Posted once per press; handler and repeatTask are created on first use and
				// reused, so release can remove the same task.
				repeatHandler.postDelayed(repeatTask, repeatDelayMs);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Release reuses onStopTrackingTouch for its analytics event, but only while the
				// fragment can still reach its activity.
				if (Logger2.isActivityValid(getActivity()) && isAdded() && seekBar != null) {
					onStopTrackingTouch(seekBar);
				}
				if (handler != null && repeatTask != null) {
					handler.removeCallbacks(repeatTask);
				}
				view.setPressed(false);
				break;
		}
		// Consuming every event keeps these buttons from producing click events of their own.
		return true;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

        // Touch listeners rather than click listeners drive the buttons, so a held press can
        // repeat.
        if(this.zoomInButton != null)   this.zoomInButton.setOnTouchListener(this);
		if(this.zoomOutButton != null)  this.zoomOutButton.setOnTouchListener(this);

        if(Logger2.isActivityValid(getActivity()) && this.seekBar != null) {
			this.seekBar.setOnSeekBarChangeListener(this);
			// The thumb drawable is set only when the activity is valid, since getActivity
			// supplies the context for it.
			this.seekBar.setThumb(ContextCompat.getDrawable(getActivity(), DrawableResources.ob_cs_ic_bkg_op_thumb));
		}

		
	}
}
