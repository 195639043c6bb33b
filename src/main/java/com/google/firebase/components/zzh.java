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
 * Events published before zza() runs are queued in zzb. Afterwards zzb stays null and publish
 * dispatches directly to each handler's executor.
 */
class zzh implements Publisher, Subscriber {
    private final Executor zzc;
    private final Map<Class<?>, ConcurrentHashMap> zza = new HashMap();
    private Queue<Event<?>> zzb = new ArrayDeque();

    zzh(Executor executor) {
        this.zzc = executor;
    }

    public <T> void subscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        subscribe(cls, this.zzc, eventHandler);
    }

    public synchronized <T> void subscribe(Class<T> cls, Executor executor, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        Preconditions.checkNotNull(executor);
        if (this.zza.containsKey(cls)) {
            // Subscribing the same handler again replaces its executor rather than adding a second
            // entry.
            this.zza.get(cls).put(eventHandler, executor);
        } else {
            this.zza.put(cls, new ConcurrentHashMap());
            this.zza.get(cls).put(eventHandler, executor);
        }
    }

    public synchronized <T> void unsubscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
        Preconditions.checkNotNull(cls);
        Preconditions.checkNotNull(eventHandler);
        if (this.zza.containsKey(cls)) {
            ConcurrentHashMap concurrentHashMap = this.zza.get(cls);
            concurrentHashMap.remove(eventHandler);
            // Empty per-type maps are removed, so a later lookup for that type yields an empty
            // set.
            if (concurrentHashMap.isEmpty()) {
                this.zza.remove(cls);
            }
        }
    }

    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            if (this.zzb != null) {
                this.zzb.add(event);
                return;
            }
        }
        // Dispatch runs outside the lock. The entry set is a live ConcurrentHashMap view, so a
        // concurrent subscribe or unsubscribe won't break the iteration.
        for (Map.Entry entry : zza(event)) {
            ((Executor) entry.getValue()).execute(zzi.zza(entry, event));
        }
    }

    final void zza() {
        Queue queue;
        synchronized (this) {
            if (this.zzb != null) {
                queue = this.zzb;
                // Nulling zzb under the lock makes later publish calls bypass the queue. The
                // events already queued are replayed in order below.
                this.zzb = null;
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

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> zza(Event<?> event) {
        // Lookup is by exact event type, so handlers registered for a supertype are not matched.
        Map map = (Map) this.zza.get(event.getType());
        if (map == null) {
            return Collections.emptySet();
        }
        return map.entrySet();
    }
}
