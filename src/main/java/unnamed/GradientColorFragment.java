/*
 * Shows a horizontal list of preset gradients read from an asset JSON file and keeps its selection
 * in step with Analytics.currentGradient. The list starts with a null slot followed by one
 * GradientColor per JSON entry, and baseCount records that size so updateSelection can tell
 * whether an extra current gradient has been inserted at position 1. A new adapter is built after
 * each load; it is redrawn when the premium state changed between pauses or when the page becomes
 * visible. The list and context are released when the fragment detaches or is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientColorFragment extends Fragment implements View.OnClickListener {

    public ShapeHolder adapter = null;
    public RecyclerView recyclerView;

    public ArrayList colorList = new ArrayList();

    /**
     * List size right after loading: the null slot plus every JSON gradient, e.g. 25 entries give
     * 26. A larger size means a current gradient that is not a preset sits at position 1.
     */
    public int baseCount;
    /**
     * Premium state last seen, compared in onResume to decide whether the adapter must redraw.
     */
    public boolean optionFlag;
    public View staticOptionView;
    public Context context;
    public ShapeEditorCallback host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionFlag = AppConfigHolder.getInstance().isPremium;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.ob_cs_fragment_background_gradient, container, false);

        recyclerView = v.findViewById(ControlIds.listAllColor);

        staticOptionView = v.findViewById(ControlIds.layStaticOption);

        if (staticOptionView != null) {
            staticOptionView.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any failure, such as a missing asset, bad JSON or an unparsable colour, is only
            // printed; the list may then be partly filled and baseCount is not updated.
            String gradientdata = DebugLog.readAssetFile(context, "obColorPickerGradientColors.json");
            JSONObject jObj = new JSONObject(gradientdata);

            // colorList is null once onDetach or onDestroy has run, which skips loading.
            if (colorList != null) {
                JSONArray jsonArray = jObj.getJSONArray("gradient_colors");
                colorList.clear();
                // slot 0 holds no gradient
                colorList.add(null);
                for (int i = 0; i < jsonArray.length(); i++) {

                    int colors[] = new int[2];
                    JSONObject gradientColorObj = jsonArray.getJSONObject(i);

                    JSONArray jsonColorArray = gradientColorObj.getJSONArray("colors");
                    // Only the first two colours of each entry are read; an entry with fewer
                    // throws and ends the loading.
                    colors[0] = Color.parseColor(Analytics2.formatColorCode(jsonColorArray.get(0).toString()));
                    colors[1] = Color.parseColor(Analytics2.formatColorCode(jsonColorArray.get(1).toString()));
                    int gradientType = gradientColorObj.getInt("gradientType");
                    // only the first ten gradients are free
                    int isFree = (i <= (10 - 1)) ? 1 : 0;

                    GradientColor ivc = new GradientColor();
                    ivc.setColorArray(colors);
                    ivc.setGradientType(gradientType);
                    ivc.setGradientRadius(30f);
                    ivc.setIsFree(isFree);

                    colorList.add(ivc);
                }
                this.baseCount = colorList.size();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (Analytics2.isContextValid(context)) {
            if (recyclerView != null) {
                recyclerView.setLayoutManager(
                        new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                // The context from onAttach is cast to Activity, so the fragment must be attached
                // to an activity.
                adapter = new ShapeHolder((Activity)context,colorList, host);
                recyclerView.setAdapter(adapter);
                // Selection is applied last, since updateSelection does nothing until the adapter
                // and list view exist.
                updateSelection();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (colorList != null) {
            colorList.clear();
            colorList = null;
        }
        if (context != null) {
            context = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onDestroy and onDetach both release the list and context; whichever runs second finds
        // them already null.
        if (colorList != null) {
            colorList.clear();
            colorList = null;
        }
        if (context != null) {
            context = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // The adapter is detached from the list view before both references are dropped.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ControlIds.cardGradient) {
            // host must be an ObCShapeMainActivity here, since it is cast to that class before
            // showEditorOption(3) is called.
            if (host != null) {
                ((ObCShapeMainActivity)host).showEditorOption(3);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws only when the premium state differs from the one last captured, then stores the
        // new state.
        if (optionFlag != AppConfigHolder.getInstance().isPremium) {
            optionFlag = AppConfigHolder.getInstance().isPremium;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the selection is matched again to the current
        // gradient.
        if (isVisibleToUser) {
            updateSelection();
        }
    }

    // Marks the current gradient as selected, placing it at position 1 when it is not one of the listed gradients.
    public final void updateSelection() {

        if (colorList != null && adapter != null && recyclerView != null) {
            // A current gradient counts only with at least two colours; otherwise the else branch
            // clears the selection.
            if (Analytics.currentGradient != null && Analytics.currentGradient.getColorArray() != null && Analytics.currentGradient.getColorArray().length > 1) {
                // The first preset judged equal by ShapeHolder.isSameGradient is replaced by the
                // current gradient object itself, selected and scrolled to, and the method
                // returns.
                for (int i = 0; i < colorList.size(); i++) {
                    if (ShapeHolder.isSameGradient(Analytics.currentGradient, (GradientColor) colorList.get(i))) {
                        colorList.remove(i);
                        colorList.add(i, Analytics.currentGradient);
                        adapter.selectedGradient = Analytics.currentGradient;
                        adapter.selectedPosition = i;
                        recyclerView.scrollToPosition(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }

                // No preset matched. With baseCount 26, a size of 27 means position 1 already
                // holds an earlier current gradient, which is swapped for the new one; a size of
                // 26 inserts it at 1, shifting the presets right. A smaller size changes nothing.
                if (colorList.size() > baseCount) {
                    colorList.remove(1);
                    colorList.add(1, Analytics.currentGradient);
                    adapter.selectedGradient = Analytics.currentGradient;
                    adapter.selectedPosition = 1;
                    recyclerView.scrollToPosition(1);
                    adapter.notifyDataSetChanged();
                } else if (colorList.size() == baseCount) {
                    colorList.add(1, Analytics.currentGradient);
                    adapter.selectedGradient = Analytics.currentGradient;
                    adapter.selectedPosition = 1;
                    recyclerView.scrollToPosition(1);
                    adapter.notifyDataSetChanged();
                }

            } else {
                // Without a usable current gradient, any entry inserted at position 1 is dropped,
                // the list scrolls to the start and no item is selected (-1).
                if (colorList.size() > baseCount) {
                    colorList.remove(1);
                }
                recyclerView.scrollToPosition(0);
                adapter.selectedGradient = null;
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
