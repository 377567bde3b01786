/* Stand-in for the iFlytek SparkChain SDK's LLMFactory. */
package com.iflytek.sparkchain.core;

public class LLMFactory {
    public static LLM textGeneration(LLMConfig config) {
        return new LLM(config);
    }
}
