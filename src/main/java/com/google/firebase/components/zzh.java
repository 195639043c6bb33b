/*
 * Event bus that maps each event class to its handlers and the executor each one runs on, and
 * holds back delivery until zza is called. Before that, publish only appends to pendingEvents. zza
 * then takes the queue under the lock and replays it through publish, which submits one task per
 * registered handler to that handler's executor. Subscription changes and handler lookup take this
 * object's lock, but tasks are submitted outside it.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Events published before zza() runs are queued in pendingEvents. Afterwards pendingEvents stays
 * null and publish dispatches directly to each handler's executor.
 */
class zzh implements Publisher, Subscriber {
    private final Executor defaultExecutor;
    /**
     * Keyed by event class, each inner map runs from handler to executor, so a handler has one
     * executor per class.
     */
    private final Map<Class<?>, ConcurrentHashMap> handlers = new HashMap();
    private Queue<Event<?>> pendingEvents = new ArrayDeque();

    zzh(Executor executor) {
        this.defaultExecutor = executor;
    }

    public <T> void subscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        subscribe(cls, this.defaultExecutor, eventHandler);
    }

    public synchronized <T> void subscribe(Class<T> cls, Executor executor, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        Preconditions.checkNotNull(executor);
        if (this.handlers.containsKey(cls)) {
            // Subscribing the same handler again for a class replaces its executor rather than
            // adding a second entry.
            this.handlers.get(cls).put(eventHandler, executor);
        } else {
            this.handlers.put(cls, new ConcurrentHashMap());
            this.handlers.get(cls).put(eventHandler, executor);
        }
    }

    public synchronized <T> void unsubscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        if (this.handlers.containsKey(cls)) {
            ConcurrentHashMap concurrentHashMap = this.handlers.get(cls);
            concurrentHashMap.remove(eventHandler);
            // Removing an emptied class entry makes getHandlers return the empty set for that
            // type.
            if (concurrentHashMap.isEmpty()) {
                this.handlers.remove(cls);
            }
        }
    }

    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // pendingEvents is non-null only before zza has run; in that case the event is kept
            // for replay and no handler runs now.
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        // The set is a view over a ConcurrentHashMap and is iterated after the lock is released,
        // so handlers added or removed meanwhile may or may not be seen.
        for (Map.Entry entry : getHandlers(event)) {
            ((Executor) entry.getValue()).execute(zzi.zza(entry, event));
        }
    }

    final void zza() {
        Queue queue;
        synchronized (this) {
            if (this.pendingEvents != null) {
                queue = this.pendingEvents;
                // Nulling pendingEvents under the lock makes later publish calls bypass the queue.
                // The events already queued are replayed in order below.
                this.pendingEvents = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            Iterator it = queue.iterator();
            while (it.hasNext()) {
                publish((Event) it.next());
            }
        }
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
        // Lookup uses the event's exact type, so handlers subscribed to a supertype are not found.
        Map map = this.handlers.get(event.getType());
        if (map == null) {
            return Collections.emptySet();
        }
        return map.entrySet();
    }
}
