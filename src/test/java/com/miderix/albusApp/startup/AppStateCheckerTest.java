/*
 * Checks that AppStateChecker runs its actions only once however often checkState is called, calls
 * every caller's callback when they finish, and reports at once after that. The first action
 * blocks on a latch, so a second call lands while the check is still running.
 */
package com.miderix.albusApp.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AppStateCheckerTest {

    @Test
    public void runsEachActionOnceAndReportsToEveryCaller() throws InterruptedException {
        AppStateChecker checker = new AppStateChecker();
        CountDownLatch secondCallMade = new CountDownLatch(1);
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        List<Runnable> actions = new ArrayList<>();
        actions.add(() -> {
            first.incrementAndGet();
            try {
                secondCallMade.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        actions.add(second::incrementAndGet);
        CountDownLatch reported = new CountDownLatch(2);

        checker.checkState(actions, reported::countDown);
        // This call arrives while the first action is held, so it must join the running check
        // instead of starting the actions again.
        checker.checkState(actions, reported::countDown);
        assertFalse(checker.isValid());
        secondCallMade.countDown();

        assertTrue(reported.await(5, TimeUnit.SECONDS));
        assertTrue(checker.isValid());
        boolean[] reportedAtOnce = {false};
        // Once the checker is valid, the callback runs before checkState returns, so the flag is
        // set without any waiting.
        checker.checkState(actions, () -> reportedAtOnce[0] = true);
        assertTrue(reportedAtOnce[0]);
        assertEquals(1, first.get());
        assertEquals(1, second.get());
    }
}
