/*
 * Records calls on any callback interface as strings in a blocking queue, which tests read in
 * order. as wraps the recorder in a dynamic proxy, and invoke turns each call into a string event
 * and notes the calling thread.
 */
package com.cyretro.ads;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Stands for any callback interface, as Unity's proxies do: prints and keeps each event. */
class Recorder extends LinkedBlockingQueue<String> implements InvocationHandler {
    /**
     * Volatile because callback threads write it and the test thread reads it; it holds the last
     * caller's thread.
     */
    volatile Thread thread;

    <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Methods without parameters get null args, so their events are the bare name; for
        // example, onAppStateChanged(true) becomes "onAppStateChanged[true]".
        String event = method.getName() + (args == null ? "" : Arrays.toString(args));
        System.out.println(method.getDeclaringClass().getSimpleName() + "." + event);
        thread = Thread.currentThread();
        // Every recorded interface method returns void, so the proxy discards the Boolean from
        // add.
        return add(event);
    }

    String next() throws InterruptedException {
        // Returns null after five seconds, so a missing event fails an assertion instead of
        // hanging the test.
        return poll(5, TimeUnit.SECONDS);
    }
}
