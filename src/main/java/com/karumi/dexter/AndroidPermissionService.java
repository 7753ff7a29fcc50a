/*
 * Wraps runtime permission calls for an Activity, ignoring requests for a null activity and
 * reporting no rationale and no permanent denial below API 23.
 */
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import unnamed.ActivityPermissions;
import androidx.core.content.ContextCompat;

public class AndroidPermissionService {

  public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    if (activity == null) {
      return;
    }
    ActivityPermissions.requestPermissions(activity, permissions, requestCode);
  }

  public int checkSelfPermission(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission);
  }

  public boolean shouldShowRequestPermissionRationale(Activity activity,
      String permission) {
    if (activity == null) {
      return false;
    }
    int state = ActivityPermissions.state;
    return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
  }

  /**
   * On API 23 and up, a permission counts as permanently denied whenever no rationale should be
   * shown, which includes a null activity.
   */
  public boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
    if (Build.VERSION.SDK_INT < 23) {
      return false;
    }
    return !shouldShowRequestPermissionRationale(activity, permission);
  }
}
