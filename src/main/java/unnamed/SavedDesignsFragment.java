package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The saved designs kept in the template database; a design chosen for deletion is removed after
 * the confirm dialog (DeleteDialogCallback -> MultiCallbackAdapter) and the list reloaded.
 */
public class SavedDesignsFragment extends Fragment {
    public Activity activity;
    public TemplateDatabase database;
    public RecyclerView.Adapter adapter;
    public final ArrayList<FlyerTemplate> designs = new ArrayList<>();
    public FlyerTemplate selectedTemplate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
    }

    public void updateList(ArrayList<FlyerTemplate> templates) {
        this.designs.clear();
        if (templates != null) {
            this.designs.addAll(templates);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
