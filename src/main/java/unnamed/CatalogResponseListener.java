/*
 * Handles the result of a catalog request. When built for the home feature screen, it merges the
 * new catalog items and JSON items into that fragment's two lists, skipping ids already present.
 * It keeps a marker entry at the end of each list and notifies the adapters. When built for any
 * other screen, it passes the response to PickerResponses.onCatalogResponse with that screen.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.app.Activity;

import com.android.volley.Response;

import java.util.ArrayList;

public final class CatalogResponseListener implements Response.Listener {
  /**
   * Set only by the home-screen constructor. A null value sends onResponse down the picker path.
   */
  public final HomeFeatureFragment fragment;
  /** The picker screen that asked, when it is not the home screen. */
  public final Object host;
  public CatalogResponseListener(HomeFeatureFragment fragment) {
    this.fragment = fragment;
    this.host = null;
  }

  /**
   * Each picker constructor leaves fragment null, so onResponse delegates instead of merging.
   */
  public CatalogResponseListener(BackgroundFragment fragment) {
    this.fragment = null;
    this.host = fragment;
  }

  public CatalogResponseListener(BackgroundListFragment fragment) {
    this.fragment = null;
    this.host = fragment;
  }

  public CatalogResponseListener(StickerFragment fragment) {
    this.fragment = null;
    this.host = fragment;
  }

  public CatalogResponseListener(StickerListFragment fragment) {
    this.fragment = null;
    this.host = fragment;
  }

  public CatalogResponseListener(StickerCategoryFragment fragment) {
    this.fragment = null;
    this.host = fragment;
  }

  @Override
  public void onResponse(Object obj) {
    if (fragment == null) {
      PickerResponses.onCatalogResponse(host, obj);
      return;
    }
    CatalogResponse catalog = (CatalogResponse) obj;
    int counts = HomeFeatureFragment.defaultZero;
    HomeFeatureFragment hfFragment = this.fragment;
    // The three show calls run before the liveness check, so the home views are shown even when
    // the activity is gone or the response is null.
    hfFragment.showCollectionContent();
    hfFragment.showCollectionList();
    hfFragment.showFeaturedList();
    // Nothing is merged unless the activity is alive and a response arrived. A response with null
    // data changes neither list and refreshes neither list.
    if (AppUtils.isContextAlive(hfFragment.activity) && catalog != null) {
      if (catalog.getData() != null) {
        if (catalog.getData().getCatalogList().size() > 0) {
          ArrayList<CatalogItem2> list = catalog.getData().getCatalogList();
          ArrayList<CatalogItem2> tmpList = new ArrayList<>();
          // An empty collection list takes the whole response. Otherwise each incoming item is
          // compared by catalog id against every existing item, and only unseen ids are kept; for
          // example, existing ids 3 and 7 with incoming ids 7 and 9 keep only 9.
          if (hfFragment.collectionItems.size() == 0) {
            tmpList.clear();
            tmpList.addAll(list);
          } else if (list != null && list.size() != 0) {
            for (CatalogItem2 item : list) {
              int catId = item.getCatalogId();
              boolean itemExists = false;
              for (CatalogItem2 modelItem : (ArrayList<CatalogItem2>) hfFragment.collectionItems) {
                if (modelItem != null && modelItem.getCatalogId() != null && modelItem.getCatalogId().intValue() == catId) {
                  itemExists = true;
                }
              }
              if (!itemExists) {
                tmpList.add(item);
                // Only items added by the id comparison have their thumbnail prefetched. The
                // loader is created on first use and stored on the fragment.
                String thumbnailImg = item.getThumbnailImg();
                if (hfFragment.thumbnailLoader == null) {
                  Activity activity = hfFragment.activity;
                  hfFragment.thumbnailLoader = new ImageLoader(activity);
                }
                hfFragment.thumbnailLoader.loadImage(thumbnailImg, new LoadListener(5), new ImageErrorListener(10), Priority.NORMAL);
              }
            }
          }
          ArrayList<CatalogItem2> tmpList2 = new ArrayList<>(tmpList);
          // New items are added only when there are some and the adapter exists; otherwise the
          // fragment's refresh helper runs instead.
          if (tmpList2.size() > 0 && hfFragment.collectionAdapter != null) {
            hfFragment.collectionItems.addAll(tmpList2);
            if (hfFragment.collectionItems.size() > 0) {
              for (int i3 = 0; i3 < hfFragment.collectionItems.size(); i3++) {
                // The first entry with id -155 is removed and a fresh one is appended, so that
                // entry moves behind the items just added.
                if (hfFragment.collectionItems.get(i3) != null && ((CatalogItem2) hfFragment.collectionItems.get(i3)).getCatalogId() != null && ((CatalogItem2) hfFragment.collectionItems.get(i3)).getCatalogId().intValue() == -155) {
                  hfFragment.collectionItems.remove(i3);
                  break;
                }
              }
            }
            hfFragment.collectionItems.add(new CatalogItem2(-155));
            CategoryAdapter categoryAdapter = hfFragment.collectionAdapter;
            categoryAdapter.notifyDataSetChanged();
          } else {
            HomeFeatureFragment.refreshCollectionList(hfFragment);
          }
        } else {
          HomeFeatureFragment.refreshCollectionList(hfFragment);
        }
        // The JSON list goes through the same merge by json id, with -123 as the marker id instead
        // of -155.
        if (catalog.getData().getJsonList().size() > 0) {
          ArrayList<JsonItem> list2 = catalog.getData().getJsonList();
          ArrayList<JsonItem> tmpList3 = new ArrayList<>();
          if (hfFragment.featuredItems.size() == 0) {
            tmpList3.clear();
            tmpList3.addAll(list2);
          } else if (list2 != null && list2.size() != 0) {
            for (JsonItem item2 : list2) {
              int jsonId = item2.getJsonId();
              boolean itemExists2 = false;
              for (JsonItem modelItem2 : (ArrayList<JsonItem>) hfFragment.featuredItems) {
                if (modelItem2 != null && modelItem2.getJsonId() != null && modelItem2.getJsonId().intValue() == jsonId) {
                  itemExists2 = true;
                }
              }
              if (!itemExists2) {
                tmpList3.add(item2);
              }
            }
          }
          tmpList3.toString();
          if (tmpList3.size() > 0) {
            for (int i5 = 0; i5 < tmpList3.size(); i5++) {
              JsonItem jsonItem = tmpList3.get(i5);
              // Unlike the collection path, an incoming entry with id -123 is dropped from the new
              // items before they are added; only the first match is removed.
              if (jsonItem != null && jsonItem.getJsonId().intValue() == -123) {
                tmpList3.remove(i5);
                break;
              }
            }
          }
          tmpList3.toString();
          ArrayList<JsonItem> tmpList4 = new ArrayList<>(tmpList3);
          if (tmpList4.size() > 0 && hfFragment.featuredAdapter != null) {
            hfFragment.featuredItems.addAll(tmpList4);
            if (hfFragment.featuredItems.size() > 0) {
              for (int i7 = 0; i7 < hfFragment.featuredItems.size(); i7++) {
                if (hfFragment.featuredItems.get(i7) != null && ((JsonItem) hfFragment.featuredItems.get(i7)).getJsonId() != null && ((JsonItem) hfFragment.featuredItems.get(i7)).getJsonId().intValue() == -123) {
                  hfFragment.featuredItems.remove(i7);
                  break;
                }
              }
            }
            // Removing the old -123 entry and appending a new one keeps the marker at the end of
            // the featured list.
            hfFragment.featuredItems.add(new JsonItem(-123));
            RatioFeaturedAdapter featuredAdapter = hfFragment.featuredAdapter;
            featuredAdapter.notifyDataSetChanged();
          } else {
            HomeFeatureFragment.refreshFeaturedList(hfFragment);
          }
        } else {
          HomeFeatureFragment.refreshFeaturedList(hfFragment);
        }
      }
    }
  }
}
