/*
 * Zoom control panel that turns zoom-button touches and seek-bar drags into calls on an
 * EditorCallbacks2 listener, which must be set from outside. Portrait uses a horizontal SeekBar.
 * Other orientations use a VerticalSeekBar plus a cancel button that pops the back stack. Each
 * user drag compares progress with lastProgress to report zoom in or out, and lifting a finger
 * reports onZoomTouchEnd. Showing the fragment resets both bars and lastProgress to
 * ColorState.defaultProgress. The listener is cleared in onDestroy and onDetach, and after that
 * every call is skipped.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.videoflyermaker.R;

public class ZoomControlFragment extends BaseFragment4 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    public EditorCallbacks2 listener;

    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public ImageView cancelButton;

    public SeekBar seekBar;
    public VerticalSeekBar verticalSeekBar;

    /**
     * The previous progress value, used to tell the direction of the next drag step.
     */
    public int lastProgress = (int) ColorState.defaultProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getFloat("zoom");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.text_zoom_ui_control_fragment, parent, false);
        try {

            zoomInButton = view.findViewById(R.id.btnZoomIn);
            zoomOutButton = view.findViewById(R.id.btnZoomOut);

            // Only the current orientation's views are looked up. The other orientation's fields
            // stay null, which is why later code checks orientation or null.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                seekBar = view.findViewById(R.id.uiControl);
                seekBar.setProgress((int) ColorState.defaultProgress);
            } else {
                cancelButton = view.findViewById(R.id.btnCancel);
                verticalSeekBar = view.findViewById(R.id.sbControl);
                verticalSeekBar.setProgress((int) ColorState.defaultProgress);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Relies on onCreateView having found the views for the same orientation.
        zoomInButton.setOnTouchListener(this);
        zoomOutButton.setOnTouchListener(this);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            seekBar.setOnSeekBarChangeListener(this);
        } else {
            cancelButton.setOnClickListener(this);
            verticalSeekBar.setOnSeekBarChangeListener(this);
        }
    }

    /**
     * Resets lastProgress together with the bar, so the next drag is compared against the default.
     * Null checks cover calls made before the view exists or after onDestroyView.
     */
    public final void syncSeekBarProgress() {
        lastProgress = (int) ColorState.defaultProgress;
        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seekBar != null) seekBar.setProgress((int) ColorState.defaultProgress);
            } else {
                if (verticalSeekBar != null) verticalSeekBar.setProgress((int) ColorState.defaultProgress);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unhooks the listeners and drops references to the views. The editor listener is kept
        // until onDestroy or onDetach.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (verticalSeekBar != null) {
            verticalSeekBar.setOnSeekBarChangeListener(null);
            verticalSeekBar = null;
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }

        if (zoomInButton != null) {
            zoomInButton.setOnTouchListener(null);
            zoomInButton = null;
        }

        if (zoomOutButton != null) {
            zoomOutButton.setOnTouchListener(null);
            zoomOutButton = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onZoomTouchEnd();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are forwarded. setProgress in syncSeekBarProgress reports fromUser as
        // false, so a reset does not send a zoom step.
        if (fromUser && listener != null)
            syncZoom(seekBar);
    }

    /**
     * The rule is the same on either side of 15. Progress above lastProgress means zoom in, and
     * anything else means zoom out. For example, with lastProgress 20, progress 22 zooms in and
     * stores 22, and then 21 zooms out.
     */
    private void syncZoom(SeekBar seekBar) {

        int currentProgress = seekBar.getProgress();
        boolean isZoomIn = true;

        if (currentProgress > 15) {
            if (currentProgress > lastProgress) {
                lastProgress = currentProgress;
                isZoomIn = true;
            } else {
                lastProgress = currentProgress;
                isZoomIn = false;
            }
        } else {
            if (currentProgress > lastProgress) {
                lastProgress = currentProgress;
                isZoomIn = true;
            } else {
                lastProgress = currentProgress;
                isZoomIn = false;
            }
        }
        if (listener != null)
            listener.onZoomProgress(isZoomIn);
    }

    @Override
    public void onClick(View view) {
        // Only the landscape cancel button registers this listener. It pops the parent manager's
        // back stack when that stack has entries and otherwise pops nothing.
        if (view.getId() == R.id.btnCancel) {

            try {
                androidx.fragment.app.FragmentManager fragmentManager = this.getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    this.getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Every motion event on a zoom button, including down, move and up, calls the press
        // method, so holding and moving a finger fires it repeatedly.
        switch (view.getId()) {
            case R.id.btnZoomIn:
                if (listener != null)
                    listener.onZoomInPressed();
                break;
            case R.id.btnZoomOut:
                if (listener != null)
                    listener.onZoomOutPressed();
                break;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null)
                listener.onZoomTouchEnd();
        }

        // Returning true consumes the touch, so the buttons never receive click events.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible to the user, for example in a pager, the zoom tracking
        // starts from the default again.
        if (isVisibleToUser) {
            syncSeekBarProgress();
        }
    }
}
