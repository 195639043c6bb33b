/*
 * Shows the memory in use against the total memory, both in MB, and lets the Boost button kill
 * background apps and show the new figure. onCreate computes the total once into totalMb and reads
 * the used figure through MemoryUtil. The first display and each click both go through
 * showUsedMemory, which formats the two numbers together. The ad is loaded at creation and shown
 * after every boost.
 */
package com.briravo.ultragamebooster;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.briravo.ultragamebooster.util.AdManager;
import com.briravo.ultragamebooster.util.MemoryHelper;
import com.briravo.ultragamebooster.util.MemoryMonitor;
import com.briravo.ultragamebooster.util.MemoryUtil;

/**
 * Memory screen: the memory in use and the total, in MB, and a Boost button that kills background
 * apps and shows the memory in use after it.
 */
public class Function extends AppCompatActivity {

    private AdManager adManager;
    private TextView memoryText;
    private long totalMb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function);
        adManager = new AdManager(this, null);
        adManager.loadAd();

        memoryText = (TextView) findViewById(R.id.memoryText);
        // getTotalMemory returns bytes.
        totalMb = MemoryHelper.getTotalMemory(this) / 1048576L;
        // Starts at 0 so that a failing read shows 0 MB in use instead of ending the screen.
        long usedMb = 0L;
        try {
            usedMb = MemoryUtil.getUsedMemory(this);
        } catch (Throwable throwable) {
            timber.log.Timber.e(throwable);
        }
        showUsedMemory(usedMb);

        findViewById(R.id.boostButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value cleanMemory returns is shown as the MB in use after the kill.
                showUsedMemory(new MemoryMonitor(Function.this).cleanMemory());
                adManager.showAd();
            }
        });
    }

    /**
     * Relies on totalMb having been set in onCreate before the first call.
     */
    private void showUsedMemory(long usedMb) {
        memoryText.setText(getString(R.string.memory_used, usedMb, totalMb));
    }
}
