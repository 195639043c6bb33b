package com.briravo.ultragamebooster.util;

public class EventBus {
    private final d.l.c_2<Object, Object> subject = new d.l.b_2<>(d.l.a_2.a());

    /**
     * Every object posted is delivered to current subscribers of getObservable().
     */
    public void post(Object object) {
        subject.a(object);
    }

    public d.b_2<Object> getObservable(){
        return subject;
    }
}
