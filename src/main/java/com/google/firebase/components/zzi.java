package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The task that zzh.publish hands to a subscriber's executor: it passes the event to that
 * subscriber's handler.
 */
final class zzi implements Runnable {
    private final Map.Entry<EventHandler<Object>, Executor> entry;
    private final Event<?> event;

    private zzi(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
        this.entry = entry;
        this.event = event;
    }

    /**
     * Each call binds one handler and executor entry to one event.
     */
    static Runnable zza(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
        return new zzi(entry, event);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        // The cast is unchecked: the handler's event type is erased to Object. It runs on
        // whichever thread the entry's executor uses.
        entry.getKey().handle((Event<Object>) event);
    }
}
