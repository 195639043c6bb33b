/*
 * Static entry points that pass a context, a name and an optional extra string and listener to a
 * new com.getkeepsafe.relinker.c_2 instance. The file also declares four callback interfaces.
 */
package com.getkeepsafe.relinker;

import android.content.Context;

import java.io.File;

public class b_2 {
    public interface b_3 {
        String[] a();
        String a(String value);
        void c(String value);
        String b(String value);
        void d(String value);
    }

    public interface a_2 {
        void a(Context context, String[] values, String name, File file, com.getkeepsafe.relinker.c_2 instance);
    }

    public interface c_2 {
        void a();
        void a(Throwable throwable);
    }

    public interface d_2 {
        void a(String value);
    }

    public static void a(Context context, String name) {
        // Short form that passes null for both the extra string and the listener.
        a(context, name, null, null);
    }

    public static void a(Context context, String name, String extra, c_2 listener) {
        new com.getkeepsafe.relinker.c_2().a(context, name, extra, listener);
    }
}
