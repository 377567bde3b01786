package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK client (the served SDK needs native code and the vendor's
 * server): one in-memory chat and group store for this process.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Signs out; the local conversations stay, as the SDK keeps them per device. */
    public int logout(boolean unbindToken) {
        // Always 0 here, unbindToken ignored; the SDK may return an error code.
        return 0;
    }
}
