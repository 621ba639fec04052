package it.mxm345.core;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

class TraceIdBroker {

    private final AtomicReference<UUID> mTraceIdReference;

    public TraceIdBroker() {
        mTraceIdReference = new AtomicReference<>(UUID.randomUUID());
    }

    /**
     * provides current id
     * @return the latest valid id
     */
    public String current() {
        return mTraceIdReference.get().toString();
    }

    /**
     * renew the id and provides back it
     * @return the new value
     */
    public String next() {
        // The loop always installs this call's id; it retries only while other threads replace the
        // id in between. The returned id may already be superseded by a concurrent next().
        UUID newId = UUID.randomUUID();
        UUID oldId;
        do {
            oldId = this.mTraceIdReference.get();
        } while (!mTraceIdReference.compareAndSet(oldId, newId));
        return newId.toString();
    }

}
