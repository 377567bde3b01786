/*
 * Mutable value object: ChatAiAdapter reads content and isUser when binding a row and rewrites
 * content through updateMessage as an answer arrives.
 */
package com.garriro.wxldoctor.ai.bean;

/**
 * One line of the AI chat: the question typed by the user (isUser true) or the model's
 * answer (isUser false). An answer's content is replaced while it streams in.
 */
public class AiMessage {

    private String content;
    private boolean isUser;

    public AiMessage(String content, boolean isUser) {
        this.content = content;
        this.isUser = isUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isUser() {
        return isUser;
    }

    /**
     * Changing isUser moves the line to the other side on its next bind.
     */
    public void setUser(boolean isUser) {
        this.isUser = isUser;
    }
}
