/*
 * Lists the installed apps that are not system apps and, on a tap, kills background apps through
 * MemoryMonitor and then launches the tapped app. onCreateView builds the AppInfo list once
 * through loadApps. AppAdapter binds an icon and a label to each row, and each ViewHolder's click
 * listener looks up its row's app and calls the fragment's boost.
 */
package com.briravo.ultragamebooster.app;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.briravo.ultragamebooster.R;
import com.briravo.ultragamebooster.model.AppInfo;
import com.briravo.ultragamebooster.util.MemoryMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Apps tab: the installed apps that are not system apps. Tapping one boosts it: background apps
 * are killed, then the app is opened.
 */
public class AppFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root of the inflated layout is itself the RecyclerView, so it is returned as the
        // fragment's view.
        RecyclerView appList = (RecyclerView) inflater.inflate(R.layout.fragment_app, container, false);
        appList.setLayoutManager(new LinearLayoutManager(getActivity()));
        appList.setAdapter(new AppAdapter(loadApps()));
        return appList;
    }

    private List<AppInfo> loadApps() {
        PackageManager packageManager = getActivity().getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // Flag 0 asks for no extra metadata; each ApplicationInfo is filtered on its own flags
        // below.
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // A nonzero AND means FLAG_SYSTEM is set, and that app is left out.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                AppInfo app = new AppInfo();
                app.setPackageName(info.packageName);
                // Label and icon are resolved once here, so scrolling never queries the package
                // manager again.
                app.setLabel(packageManager.getApplicationLabel(info).toString());
                app.setIcon(packageManager.getApplicationIcon(info));
                apps.add(app);
            }
        }
        return apps;
    }

    /**
     * Memory is cleaned before the launch intent is looked up, so the kill happens even when the
     * app then cannot be opened.
     */
    void boost(AppInfo app) {
        new MemoryMonitor(getActivity()).cleanMemory();
        Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage gives null for a package with no launcher activity; such an
        // app gets a toast instead.
        if (launchIntent == null) {
            Toast.makeText(getActivity(), R.string.no_launch_intent, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(launchIntent);
        }
    }

    class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {
        /**
         * The list from loadApps, held as given; adapter positions index straight into it.
         */
        private final List<AppInfo> apps;

        AppAdapter(List<AppInfo> apps) {
            this.apps = apps;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            AppInfo app = apps.get(position);
            holder.appIcon.setImageDrawable(app.getIcon());
            holder.appLabel.setText(app.getLabel());
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView appIcon;
            final TextView appLabel;

            ViewHolder(View itemView) {
                super(itemView);
                appIcon = (ImageView) itemView.findViewById(R.id.appIcon);
                appLabel = (TextView) itemView.findViewById(R.id.appLabel);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the tap happens, not when the holder is
                        // created, so a reused holder opens the app it currently shows.
                        boost(apps.get(getAdapterPosition()));
                    }
                });
            }
        }
    }
}
