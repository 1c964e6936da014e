/*
 * Tests that a TaskQueue on a TaskRunner backed by a CachedExecutor runs ActionTasks in order on
 * pool threads and logs start, finish and failure at FINE. A failing task's exception must reach
 * the uncaught handler without stopping later tasks. An ActionTask built with 1 and an
 * Http2Connection must write its exact bytes, or close the stream when the write fails.
 */
package taskrunner

import http2.Http2Connection
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import threads.PoolThreadFactory

class TaskRunnerTest {
    private val queue = TaskQueue(TaskRunner(CachedExecutor(PoolThreadFactory("pool"))))
    private val logged = LinkedBlockingQueue<String>()
    /**
     * The runner's own logger is the one captured here; tearDown resets its level and detaches the
     * handler so later tests see no change.
     */
    private val logger = TaskRunner.backend.logger()
    private val handler = object : Handler() {
        override fun publish(record: LogRecord) { logged.add(record.message) }
        override fun flush() {}
        override fun close() {}
    }

    private fun logFine() {
        logger.level = Level.FINE
        logger.addHandler(handler)
    }

    @After
    fun tearDown() {
        logger.level = null
        logger.removeHandler(handler)
    }

    @Test
    fun runsQueuedTasksInOrderOnThePool() {
        val ran = LinkedBlockingQueue<String>()
        for (name in listOf("a", "b", "c")) {
            queue.schedule(ActionTask(0, { ran.add(name + Thread.currentThread().name) }, name))
        }
        // Each task appends its name plus its thread's name, so "apool" shows that task a ran
        // first, on a thread the factory named pool.
        assertEquals(listOf("apool", "bpool", "cpool"), List(3) { ran.poll(5, SECONDS) })
    }

    @Test
    fun logsStartAndFinish() {
        logFine()
        queue.schedule(ActionTask(0, {}, "t"))
        assertEquals("t starting", logged.poll(5, SECONDS))
        assertTrue(logged.poll(5, SECONDS).startsWith("t finished run in "))
    }

    @Test
    fun failureIsLoggedPropagatesAndTheRestRuns() {
        logFine()
        val uncaught = LinkedBlockingQueue<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            val gate = CountDownLatch(1)
            val boom = IllegalStateException()
            val ran = CountDownLatch(1)
            // The latch holds the first task until the second is queued, so the failure happens
            // while more work waits behind it.
            queue.schedule(ActionTask(0, { gate.await(); throw boom }, "bad"))
            queue.schedule(ActionTask(0, { ran.countDown() }, "next"))
            gate.countDown()
            // The thrown instance itself must reach the default handler, and the next task must
            // still run.
            assertEquals(boom, uncaught.poll(5, SECONDS))
            assertTrue(ran.await(5, SECONDS))
            assertTrue(logged.any { it.startsWith("bad failed a run in ") })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun otherKindWritesOnePing() {
        val out = ByteArrayOutputStream()
        ActionTask(1, Http2Connection(out), "ping").runOnce()
        // Compares every byte written by a single direct runOnce; no queue or thread is involved.
        assertArrayEquals(byteArrayOf(0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0), out.toByteArray())
    }

    @Test
    fun writeFailureFailsTheConnection() {
        var closed = false
        val out = object : OutputStream() {
            override fun write(b: Int) = throw IOException()
            override fun close() { closed = true }
        }
        // An IOException on write must close the stream, and runOnce must not throw it to the
        // caller.
        ActionTask(1, Http2Connection(out), "ping").runOnce()
        assertTrue(closed)
    }
}
