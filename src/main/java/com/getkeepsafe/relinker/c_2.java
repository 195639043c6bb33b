package com.getkeepsafe.relinker;

import android.content.Context;

/**
 * Loads a native library by name. The listener hears a() on success and a(throwable) on failure;
 * without a listener a failure is thrown to the caller.
 */
public class c_2 {
    public void a(Context context, String name, String version, b_2.c_2 listener) {
        try {
            System.loadLibrary(name);
        } catch (Throwable throwable) {
            if (listener == null) {
                // Rethrowing a caught Throwable compiles without a throws clause because the try
                // block throws only unchecked errors.
                throw throwable;
            }
            listener.a(throwable);
            return;
        }
        // The success callback runs only after loading returns normally; a failure has already
        // returned.
        if (listener != null) {
            listener.a();
        }
    }
}
