/*
 * Plain JVM tests with no Robolectric. They cover the provider wrapper b.c.a_2, the null check
 * b.c.c_2, the native loader b_2 and the builders of the two components. Each test drives one
 * rule: the delegate runs once, a re-entrant call that yields a different value is refused, a null
 * check throws with the given message, a missing library goes to the listener or is thrown, and a
 * missing module or dependency is refused.
 */
package com.briravo.ultragamebooster;

import com.briravo.ultragamebooster.di.component.DaggerAppComponent;
import com.briravo.ultragamebooster.rootbooster.RootComponent;
import com.briravo.ultragamebooster.rootbooster.RootModule;
import com.getkeepsafe.relinker.b_2;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The library-like classes and the components' builders, on the plain JVM.
 */
public class LibraryTest {

    @Test
    public void memoizerRunsTheDelegateOnceAndCachesNullToo() {
        final AtomicInteger calls = new AtomicInteger();
        Provider<Object> memo = b.c.a_2.a(new Provider<Object>() {
            @Override
            public Object get() {
                calls.incrementAndGet();
                // Returning null shows that null is cached as a result rather than taken as "not
                // yet computed", since calls stays at 1 after two gets.
                return null;
            }
        });
        assertNull(memo.get());
        assertNull(memo.get());
        assertEquals(1, calls.get());
        // Wrapping a provider that is already wrapped returns it unchanged, adding no second
        // layer.
        assertSame(memo, b.c.a_2.a(memo));
    }

    @Test
    public void memoizerRejectsARecursiveCallWithADifferentResult() {
        final AtomicReference<Provider<String>> memo = new AtomicReference<>();
        final AtomicInteger calls = new AtomicInteger();
        memo.set(b.c.a_2.a(new Provider<String>() {
            @Override
            public String get() {
                // Call 1 re-enters the same provider; call 2 returns "inner", which is stored, and
                // call 1 then returns "outer", a different value, which brings the
                // IllegalStateException.
                if (calls.incrementAndGet() == 1) {
                    memo.get().get();
                    return "outer";
                }
                return "inner";
            }
        }));
        try {
            memo.get().get();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("circular dependency"));
        }
    }

    @Test
    public void nullChecksThrowWithTheirMessage() {
        // The one-argument form returns its argument when it is not null.
        assertEquals("x", b.c.c_2.a("x"));
        try {
            b.c.c_2.a(null, "needed");
            fail();
        } catch (NullPointerException expected) {
            assertEquals("needed", expected.getMessage());
        }
    }

    @Test
    public void relinkerReportsAMissingLibraryToItsListenerOrThrows() {
        final AtomicReference<Throwable> failure = new AtomicReference<>();
        // With a listener, the failure goes to a(Throwable) and nothing is thrown; a() must not
        // run.
        b_2.a(null, "no_such_library", null, new b_2.c_2() {
            @Override
            public void a() {
                fail("loaded");
            }

            @Override
            public void a(Throwable throwable) {
                failure.set(throwable);
            }
        });
        assertTrue(failure.get() instanceof UnsatisfiedLinkError);
        try {
            // The two-argument form passes no listener, so the UnsatisfiedLinkError reaches the
            // caller.
            b_2.a(null, "no_such_library");
            fail();
        } catch (UnsatisfiedLinkError expected) {
            // no listener: the failure reaches the caller
        }
    }

    @Test
    public void componentBuildersRejectAMissingModule() {
        try {
            // Building without an AppModule throws IllegalStateException with a message that names
            // it.
            DaggerAppComponent.builder().build();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("AppModule"));
        }
        try {
            // RootModule is given but the AppComponent dependency is not, so the message names
            // AppComponent.
            RootComponent.builder().rootModule(new RootModule(null)).build();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("AppComponent"));
        }
    }
}
