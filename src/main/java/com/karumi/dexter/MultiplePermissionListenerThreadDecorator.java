/*
 * Decorates a MultiplePermissionsListener so that both of its callbacks are handed to the given
 * Thread's execute instead of running on the caller's thread. The arguments are captured as finals
 * and forwarded unchanged.
 */
package com.karumi.dexter;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class MultiplePermissionListenerThreadDecorator implements MultiplePermissionsListener {

  private final MultiplePermissionsListener listener;
  private final Thread thread;

  public MultiplePermissionListenerThreadDecorator(MultiplePermissionsListener listener, Thread thread) {
    this.thread = thread;
    this.listener = listener;
  }

  @Override
  public void onPermissionRationaleShouldBeShown(
          final List<PermissionRequest> permissions,
          final PermissionToken token) {
    // Each callback is wrapped in a Runnable, so when the listener actually runs depends on that
    // Thread's execute.
    thread.execute(new Runnable() {
      @Override
      public void run() {
        listener.onPermissionRationaleShouldBeShown(permissions, token);
      }
    });
  }

  @Override
  public void onPermissionsChecked(final MultiplePermissionsReport report) {
    thread.execute(new Runnable() {
      @Override
      public void run() {
        listener.onPermissionsChecked(report);
      }
    });
  }
}
