/*
 * Sends each posted object to the subscribers present at that moment, through an RxJava
 * PublishSubject serialised for posting from several threads. Subscribers added later miss earlier
 * events.
 */
package com.briravo.ultragamebooster.util;

public class EventBus {
    private final rx.subjects.Subject<Object, Object> subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());

    public void post(Object object) {
        subject.onNext(object);
    }

    public rx.Observable<Object> getObservable(){
        return subject;
    }
}
