package com.briravo.ultragamebooster;

import android.preference.PreferenceManager;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Ping overlay: the round trip to the ping host in milliseconds, measured once a second off the
 * main thread, and a dash while the host doesn't answer. The host is the default preferences'
 * PING_HOST.
 */
public class msservice extends OverlayService {
    private final ExecutorService pinger = Executors.newSingleThreadExecutor();
    /**
     * volatile because the pinger thread writes it and the main thread reads it.
     */
    private volatile String lastPing = "- ms";

    public msservice() {
        super("ms", "Ping Monitor", "mschn", 4);
    }

    @Override
    String nextFigure() {
        // Read every second, so a changed host takes effect at the next refresh.
        final String host = PreferenceManager.getDefaultSharedPreferences(this).getString("PING_HOST", "8.8.8.8");
        pinger.execute(new Runnable() {
            @Override
            public void run() {
                long start = System.nanoTime();
                try {
                    // isReachable waits up to 1000 ms; the time includes the name lookup, and 23
                    // ms shows as "23 ms".
                    boolean answered = InetAddress.getByName(host).isReachable(1000);
                    lastPing = answered ? (System.nanoTime() - start) / 1000000 + " ms" : "- ms";
                } catch (IOException e) {
                    lastPing = "- ms";
                }
            }
        });
        // Returns the last finished result; the ping queued just now shows at a later refresh.
        return lastPing;
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts a ping in progress before the overlay is removed.
        pinger.shutdownNow();
        super.onDestroy();
    }
}
