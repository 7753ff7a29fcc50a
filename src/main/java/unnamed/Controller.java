package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ui.activity.EditActivity;
import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * The "MY DESIGN" page of the home screen: the designs the user saved, newest change first. A
 * design's sheet (re-edit, delete, duplicate, share, preview) acts on selectedTemplate; the home
 * activity then opens it in the editor (selectedOption == optionEdit) or full screen
 * (optionPreview).
 */
public class Controller extends Fragment {
    public final int optionEdit = 1;
    public final int optionPreview = 2;

    public Activity activity;
    /** The saved designs shown, in list order. */
    public final ArrayList templates = new ArrayList();
    public FlyerTemplate selectedTemplate;
    public int selectedOption;
    /** Where the list comes from when it is refreshed after a change; may be unset. */
    public DataSource2 dataSource;

    private RecyclerView listView;
    private TextView emptyView;
    private CardAdapter adapter;
    private Gson gson;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_design, container, false);
        listView = view.findViewById(R.id.listMyDesign);
        emptyView = view.findViewById(R.id.txtEmptyMyDesign);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activity == null || listView == null) {
            return;
        }
        listView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new CardAdapter(1, new ImageLoader(activity), activity, templates);
        adapter.helper = new ListenerHolder(this, 17);
        listView.setAdapter(adapter);
    }

    /** The list is read again each time the page shows, so designs saved meanwhile appear. */
    @Override
    public void onResume() {
        super.onResume();
        loadDesigns();
    }

    /** Reloads the list after the data changed. */
    public void updateData(DataBundle data) {
        loadDesigns();
    }

    private void loadDesigns() {
        if (activity == null || !isAdded()) {
            return;
        }
        ArrayList<FlyerTemplate> designs = new TemplateDatabase(activity).getAllTemplates();
        templates.clear();
        templates.addAll(designs);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(templates.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        }
        return gson;
    }

    /**
     * Opens the design in the editor: from its saved JSON (offline or re-edit), or from its
     * catalog json id. Square and tall designs open in portrait.
     */
    public void openEditScreen(int isOffline, int jsonId, String json, String sampleImg, float width, float height,
            int reEditId, Integer isFree) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("orientation", width - height <= 0.0f ? 1 : 0);
        intent.putExtra("json_obj", json);
        intent.putExtra("is_offline", isOffline);
        intent.putExtra("json_id", jsonId);
        intent.putExtra("sample_img", sampleImg);
        intent.putExtra("sample_width", width);
        intent.putExtra("sample_height", height);
        intent.putExtra("re_edit_id", reEditId);
        intent.putExtra("is_free", isFree != null ? isFree.intValue() : 0);
        intent.putExtra("is_come_from_my_design", true);
        startActivity(intent);
    }

    public void showMessageDialog(String title, String message) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Drops the list and the views' references. */
    public void release() {
        templates.clear();
        selectedTemplate = null;
        if (listView != null) {
            listView.setAdapter(null);
        }
        adapter = null;
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }
}
