/*
 * Decides what the root screen shows: whether root access is available and which of two fixed
 * boost modes is active. It reads the current mode from ModeStore and pushes the results to
 * RootView.
 */
package com.briravo.ultragamebooster.rootbooster;

import com.stericson.RootTools.RootTools;

import java.util.ArrayList;
import java.util.List;

import com.briravo.ultragamebooster.model.Settings2;
import com.briravo.ultragamebooster.notification.ModeNotificationHelper;
import com.briravo.ultragamebooster.util.BoosterController;
import com.briravo.ultragamebooster.util.EventBus;
import com.briravo.ultragamebooster.util.ModeStore;

class RootPresenter {

    private RootView view;
    private ModeStore settings;
    private rx.Subscription disposable;

    RootPresenter(RootView view, ModeStore settings,EventBus eventBus,BoosterController boosterController,
                         ModeNotificationHelper helper) {
        this.view = view;
        this.settings = settings;
    }

    /**
     * Only the positive case reaches the view; when root is not available nothing is called, so
     * the view keeps its initial state.
     */
    void checkRoot() {
        if (RootTools.isRootAvailable()) {
            view.showRootAvailable();
        }
    }

    /**
     * Builds two entries whose count values identify the mode, 2 for ultra and 1 for high, and
     * enables the one matching settings.getMode(). For example, getMode() returning 1 enables only
     * highMode. A value of 0 or any other number enables neither entry, and the list is still
     * shown with both off.
     */
    public void loadModes() {
        List<Settings2> modes = new ArrayList<>();
        int currentMode = settings.getMode();
        Settings2 ultraMode = new Settings2();
        ultraMode.setCount(2);
        modes.add(ultraMode);


        Settings2 highMode = new Settings2();
        highMode.setCount(1);
        modes.add(highMode);


        for (Settings2 mode : modes) {
            if (mode.getCount() == currentMode) {
                mode.setEnabled(true);
            }
        }

        view.showModes(modes);
    }


    /**
     * The null check lets this be called before any subscription exists.
     */
    public void dispose() {
        if (disposable != null) {
            disposable.unsubscribe();
        }
    }
}
