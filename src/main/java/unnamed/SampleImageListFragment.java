/*
 * Fragment that lists sample template images in a vertical RecyclerView. onCreate fills imageList
 * from the card source; if that yields nothing, it falls back to offline catalog entries whose
 * stored JSON is parsed with Gson. onViewCreated then binds an adapter to that same list, so
 * onCreate must run first. Visibility changes are handed to VisibleHintTask through a posted
 * Handler message.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.Iterator;

public class SampleImageListFragment extends Fragment {


    public RecyclerView recyclerView;
    public SampleImageAdapter adapter;
    public CatalogRepository offlineCardViewModel;
    public final ArrayList imageList = new ArrayList();

    public MultiCallback cardSource;

    public SampleImageListFragment() {
        String str = ApiConstants.KEY;

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The application context keeps both objects from referencing the activity.
        if (getActivity() != null) {
            this.cardSource = new MultiCallback(getActivity().getApplicationContext());
            this.offlineCardViewModel = new CatalogRepository(getActivity().getApplicationContext());
        }
        ArrayList arrayList2 = this.imageList;
        // The list is cleared first, so running onCreate again on the same instance does not
        // duplicate entries.
        arrayList2.clear();
        Iterator it = this.cardSource.getAllCards().iterator();
        while (it.hasNext()) {
            CardObj cardObj = (CardObj) it.next();
            // Each card becomes a FlyerTemplate built from its sample image, featured flag, 0,
            // json id and free flag.
            arrayList2.add(new FlyerTemplate(cardObj.getSampleImage(), cardObj.getIsFeatured(), 0, cardObj.getJsonId(), cardObj.getIsFree()));
        }
        // The offline fallback runs only when the card source returned no cards.
        if (arrayList2 != null && arrayList2.size() == 0) {
            OfflineImages offlineImages = new OfflineImages();
            ArrayList arrayList3 = new ArrayList();
            Gson gson = new Gson();
            ArrayList arrayList4 = new ArrayList();
            CatalogRepository catalogRepository = this.offlineCardViewModel;
            if (catalogRepository != null) {
                arrayList4.clear();
                arrayList4.addAll(catalogRepository.getCatalogItems());
            }
            Iterator it2 = arrayList4.iterator();
            while (it2.hasNext()) {
                CatalogItem2 catalogItem2 = (CatalogItem2) it2.next();
                // Only items whose is_offline is exactly 1 contribute; a null value is skipped
                // rather than unboxed.
                if (catalogItem2.getIs_offline() != null && catalogItem2.getIs_offline().intValue() == 1) {
                    OfflineImages offlineImages2 = gson.fromJson(catalogItem2.getOffline_json(), OfflineImages.class);
                    ArrayList arrayList5 = new ArrayList();
                    Iterator<FlyerTemplate> it3 = offlineImages2.getImageList().iterator();
                    while (it3.hasNext()) {

                        arrayList5.add(it3.next());
                    }
                    // Images keep catalog order, and within each item the order of its JSON list.
                    arrayList3.addAll(arrayList5);
                }
            }
            offlineImages.setImageList(arrayList3);
            ArrayList arrayList6 = new ArrayList();
            Iterator<FlyerTemplate> it4 = offlineImages.getImageList().iterator();
            while (it4.hasNext()) {
                FlyerTemplate next = it4.next();
                arrayList6.add(next);
            }
            arrayList2.addAll(arrayList6);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View inflate = layoutInflater.inflate(R.layout.fragment_sample_img_list, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllImgByCat);

        return inflate;
    }


    @Override
    public final void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = getActivity().getApplicationContext();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(layoutManager2);
        // The adapter gets imageList itself, so the entries added in onCreate are already present;
        // the adapter starts with enabled set to false.
        this.adapter = new SampleImageAdapter(getActivity(), new ImageLoader(getActivity().getApplicationContext()), this.imageList);
        this.adapter.enabled = false;
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.listener = new MultiCallbackAdapter(this, 18);
    }


    @Override
    public final void setUserVisibleHint(final boolean z) {
        super.setUserVisibleHint(z);

        // A delay of 0 still defers the task to a later turn of the current thread's looper, after
        // setUserVisibleHint returns.
        new Handler().postDelayed(new VisibleHintTask(0, this, z), 0L);
    }
}
