package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * A button of the "my design" sheet. The sheet closes, then the action runs on the selected
 * design: 0 opens it again in the editor and 4 shows its image full screen (both through the home
 * screen's card click, after its ad), 1 deletes it, 2 saves a copy of it and 3 shares its image.
 */
public final class DesignActionListener implements View.OnClickListener {
    public final Controller controller;
    public final BottomSheetDialog dialog;
    public final int action;

    public DesignActionListener(Controller controller, BottomSheetDialog dialog, int action) {
        this.controller = controller;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        FlyerTemplate design = controller.selectedTemplate;
        if (design == null || !AppUtils.isContextAlive(controller.activity)) {
            return;
        }
        switch (action) {
            case 0:
                controller.selectedOption = controller.optionEdit;
                ((NEWBusinessCardMainActivity) controller.activity).onCardClick();
                return;
            case 1:
                if (design.getReEdit_Id() != null) {
                    new DesignDao(controller.activity).delete(design.getReEdit_Id());
                    refreshList();
                }
                return;
            case 2: {
                // The copy is a new design of its own, so it keeps no id of the original.
                FlyerTemplate copy = design;
                try {
                    copy = design.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                copy.setReEdit_Id(null);
                new DesignDao(controller.activity).insertDesign(new Gson().toJson(copy));
                refreshList();
                return;
            }
            case 3:
                AppUtils.shareImage(controller.activity, design.getSampleImg(), "");
                return;
            default:
                controller.selectedOption = controller.optionPreview;
                ((NEWBusinessCardMainActivity) controller.activity).onCardClick();
        }
    }

    private void refreshList() {
        controller.updateData(controller.dataSource != null ? controller.dataSource.getData() : null);
    }
}
