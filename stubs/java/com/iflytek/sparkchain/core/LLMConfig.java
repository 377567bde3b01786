/* Stand-in for the iFlytek SparkChain SDK's LLMConfig (the LLM service cannot be had here). */
package com.iflytek.sparkchain.core;

public class LLMConfig {
    private String domain;

    public static LLMConfig builder() {
        return new LLMConfig();
    }

    public LLMConfig domain(String domain) {
        this.domain = domain;
        return this;
    }

    public String getDomain() {
        return domain;
    }
}
