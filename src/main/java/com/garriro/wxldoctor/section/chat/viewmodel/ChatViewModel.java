/*
 * Deletes a chat conversation and publishes the outcome through a LiveData that the screen
 * observes.
 */
package com.garriro.wxldoctor.section.chat.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garriro.wxldoctor.common.net.Resource;
import com.hyphenate.chat.EMClient;

public class ChatViewModel extends ViewModel {
    private final MutableLiveData<Resource<Boolean>> deleteObservable = new MutableLiveData<>();

    public LiveData<Resource<Boolean>> getDeleteObservable() {
        return deleteObservable;
    }

    /**
     * Deletes the conversation with its messages.
     */
    public void deleteConversationById(String conversationId) {
        // The true flag also removes the conversation's stored messages. The call returns whether
        // deletion succeeded.
        boolean deleted = EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
        // setValue must run on the main thread, so this method must be called there. A failure
        // publishes an error resource with code -1.
        deleteObservable.setValue(deleted ? Resource.success(true) : Resource.error(-1, "删除失败"));
    }
}
