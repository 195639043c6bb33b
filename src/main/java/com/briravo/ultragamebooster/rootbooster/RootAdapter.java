package com.briravo.ultragamebooster.rootbooster;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.ads.InterstitialAd;
import com.briravo.ultragamebooster.R;
import com.briravo.ultragamebooster.model.Settings2;
import com.briravo.ultragamebooster.notification.ModeNotificationHelper;
import com.briravo.ultragamebooster.util.BoosterController;
import com.briravo.ultragamebooster.util.EventBus;
import com.briravo.ultragamebooster.util.ModeStore;

import java.util.List;

/**
 * One row per mode, in the list's order. A row's switch is on exactly when its mode is the stored
 * mode, so at most one is on.
 */
public class RootAdapter extends RecyclerView.Adapter<RootAdapter.ViewHolder> {

    /**
     * Rows follow this list's order.
     */
    private final List<Settings2> modes;
    private final Context context;
    /**
     * Handed on by RootFragment; nothing subscribes to it, so nothing is posted.
     */
    private final EventBus eventBus;
    private final InterstitialAd interstitialAd;
    private final ModeStore modeStore;
    private final ModeNotificationHelper notificationHelper;
    private final BoosterController boosterController = new BoosterController();

    public RootAdapter(List<Settings2> modes, Context context, EventBus eventBus, InterstitialAd interstitialAd) {
        this.modes = modes;
        this.context = context;
        this.eventBus = eventBus;
        this.interstitialAd = interstitialAd;
        this.modeStore = new ModeStore(context);
        this.notificationHelper = new ModeNotificationHelper(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_root_mode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getCount gives the mode number; 2 shows the Ultra texts, any other value the High ones.
        final int mode = modes.get(position).getCount();
        holder.rootModeName.setText(mode == 2 ? R.string.ultra_mode : R.string.high_mode);
        holder.rootModeDetail.setText(mode == 2 ? R.string.ultra_mode_detail : R.string.high_mode_detail);
        // The listener is removed while the stored state is shown, so binding fires nothing.
        holder.rootModeSwitch.setOnCheckedChangeListener(null);
        holder.rootModeSwitch.setChecked(modeStore.getMode() == mode);
        holder.rootModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps reach here: rebinding sets the switch while the listener is
                // removed.
                if (isChecked) {
                    // Stored before notifyDataSetChanged, so the rebind shows this row on and the
                    // other off.
                    modeStore.setMode(mode);
                    context.startService(new Intent(context, BoosterService.class));
                    notificationHelper.showMode(mode);
                    // Shown only if already loaded; otherwise no ad is shown.
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                } else {
                    // The same three steps as the notification's stop action.
                    modeStore.setMode(0);
                    notificationHelper.showMode(0);
                    // Only the off path calls applyMode in this adapter.
                    boosterController.applyMode(0);
                }
                // Rebinds every row, so the other mode's switch goes off.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Non-final and not private, since the ButterKnife binding assigns these fields.
         */
        TextView rootModeName;
        SwitchCompat rootModeSwitch;
        TextView rootModeDetail;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife reaches RootAdapter$ViewHolder_ViewBinder by this class's name.
            ButterKnife.bind(this, itemView);
        }
    }
}
