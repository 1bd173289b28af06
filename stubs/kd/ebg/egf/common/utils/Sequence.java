// Stand-in for the platform's sequence generator: a timestamp and a process-wide counter.
package kd.ebg.egf.common.utils;

import java.util.concurrent.atomic.AtomicLong;

public class Sequence {
    private static final AtomicLong COUNTER = new AtomicLong();

    public static String genSequence() {
        return System.currentTimeMillis() + "" + COUNTER.incrementAndGet();
    }
}
