/*
 * Checks that a zzh publisher holds back events published before zza is called. The test then
 * expects the held events and later ones to go to the subscribers for the event's type. The
 * executor runs each task on the calling thread, so delivery is finished by the time each call
 * returns.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;

public class zzhTest {
    /**
     * Runs each task at once on the calling thread, so each assert can directly follow the call it
     * checks.
     */
    private final Executor direct = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    @Test
    public void queuesEventsUntilStartedThenDeliversToEachSubscriber() {
        final List<String> received = new ArrayList<>();
        EventHandler<String> handler = new EventHandler<String>() {
            @Override
            public void handle(Event<String> event) {
                received.add(event.getPayload());
            }
        };
        zzh publisher = new zzh(direct);
        publisher.subscribe(String.class, handler);

        publisher.publish(new Event<>(String.class, "queued"));
        assertEquals(0, received.size());
        // After zza, the held "queued" event is expected to be delivered, then "direct". The
        // Integer event has no subscriber, and the event published after unsubscribe reaches
        // nobody.
        publisher.zza();
        publisher.publish(new Event<>(String.class, "direct"));
        publisher.publish(new Event<>(Integer.class, 1));
        publisher.unsubscribe(String.class, handler);
        publisher.publish(new Event<>(String.class, "after unsubscribe"));

        assertEquals(java.util.Arrays.asList("queued", "direct"), received);
    }
}
