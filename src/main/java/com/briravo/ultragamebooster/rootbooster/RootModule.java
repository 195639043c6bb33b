/*
 * Holds the RootView given at construction and creates the screen's other objects on request
 * through the factories. Each create method returns a new object per call, so single shared
 * instances come from DoubleCheck in RootComponent.
 */
package com.briravo.ultragamebooster.rootbooster;

import android.content.Context;
import android.content.SharedPreferences;

import com.briravo.ultragamebooster.notification.ModeNotificationHelper;
import com.briravo.ultragamebooster.util.BoosterController;
import com.briravo.ultragamebooster.util.ModeStore;

 public class RootModule  {
  private RootView rootView;

  public RootModule(RootView rootView) {
    this.rootView = rootView;
  }

   BoosterController createRootSettings() {
    return new BoosterController();
  }

   ModeNotificationHelper createNotificationHelper(Context context) {
      return new ModeNotificationHelper(context);
  }

   RootView getRootView() {
    return rootView;
  }

   /**
    * ModeStore takes the editor first and the preferences second, the reverse of this method's
    * parameter order.
    */
   ModeStore createSettings(SharedPreferences preferences, SharedPreferences.Editor editor) {
    return new ModeStore(editor, preferences);
  }
}
