/*
 * Stand-in for the iFlytek SparkChain SDK's LLM (the online model cannot be had here). arun answers
 * on a worker thread, as the SDK does, streaming (a short pause per part) an answer built from the question in parts; the
 * last part has status 2. stop drops the parts not yet sent.
 */
package com.iflytek.sparkchain.core;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LLM {
    private static final int PART = 4;
    private final LLMConfig config;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private LLMCallbacks callbacks;
    private volatile int run;
    /** No network: while set (by a test), arun fails to start and no callback follows. */
    public static volatile boolean offline;

    LLM(LLMConfig config) {
        this.config = config;
    }

    public void registerLLMCallbacks(LLMCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Returns 0 when the request starts, else an error code. */
    public int arun(String question, Object usrContext) {
        if (offline || callbacks == null || question == null || question.trim().isEmpty()) {
            return 18301;
        }
        final int mine = ++run;
        final String sid = UUID.randomUUID().toString();
        final String answer = answer(question.trim());
        worker.execute(() -> {
            for (int i = 0; i < answer.length() && mine == run; i += PART) {
                pause();
                int end = Math.min(answer.length(), i + PART);
                int status = end == answer.length() ? 2 : (i == 0 ? 0 : 1);
                callbacks.onLLMResult(new LLMResult(sid, answer.substring(i, end), status,
                        question.length(), answer.length()), usrContext);
            }
        });
        return 0;
    }

    /** The parts come in over the network, one after another. */
    private static void pause() {
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        run++;
    }

    /** The model's reply: the question taken up again, with its length, under the configured domain. */
    private String answer(String question) {
        return "[" + config.getDomain() + "] 关于“" + question + "”（" + question.length() + "字）的回答：" + question;
    }
}
