/*
 * Runs a chat screen that streams answers from an iFlytek SparkChain text model into a
 * RecyclerView. init builds the list and views, creates the model and registers llmCallbacks, then
 * calls startSyncChat for a welcome reply. startChat adds the user's question and raises token;
 * onLLMResult drops results whose token differs, and on the UI thread appends each chunk to msg
 * and to a single answer item. The shared flag sessionFinished blocks new questions until the
 * final chunk (status 2) or an error arrives.
 */
package com.garriro.wxldoctor.ai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.iflytek.sparkchain.core.LLM;
import com.iflytek.sparkchain.core.LLMCallbacks;
import com.iflytek.sparkchain.core.LLMConfig;
import com.iflytek.sparkchain.core.LLMError;
import com.iflytek.sparkchain.core.LLMEvent;
import com.iflytek.sparkchain.core.LLMFactory;
import com.iflytek.sparkchain.core.LLMResult;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.ai.adapter.ChatAiAdapter;
import com.garriro.wxldoctor.ai.bean.AiMessage;
import com.garriro.wxldoctor.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AiChatActivity extends BaseActivity{
    private static final String TAG = "AEE_Chat";


    private RecyclerView chatRecyclerView;
    private ChatAiAdapter chatAiAdapter;

    private List<AiMessage> messageList;

    /**
     * True when no answer is streaming; startChat refuses input while false, and only the status-2
     * result, onLLMError or a failed start set it back.
     */
    private boolean sessionFinished = true;
    private TextView btn_startChat;
    private EditText inputText;

    private LLM llm;

    /**
     * Starts this screen from any Context with an explicit intent and no extras.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AiChatActivity.class);
        context.startActivity(intent);
    }

    // Identifies the current request; results carrying another value are ignored
    private int token = 0;

    @Override
    protected void init() {
        setWhiteNavigationBar();
        chatRecyclerView = findViewById(R.id.chat_recycler_view);

        messageList = new ArrayList<>();
        chatAiAdapter = new ChatAiAdapter(messageList);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatRecyclerView.setAdapter(chatAiAdapter);
        initView();
        initButtonClickListener();
        // Must run before startSyncChat, which calls llm.arun without the null check that
        // startChat has.
        setLLMConfig();

        // Ask the model for a welcome message
        startSyncChat();
    }

    /**
     * Builds a text-generation model for the "generalv3.5" domain and registers llmCallbacks on
     * it, so every streamed part, event and error of later arun calls reaches this activity.
     */
    private void setLLMConfig() {
        Log.d(TAG, "setLLMConfig");
        LLMConfig llmConfig = LLMConfig
                .builder()
                .domain("generalv3.5");
        llm = LLMFactory.textGeneration(llmConfig);
        llm.registerLLMCallbacks(llmCallbacks);
    }

    /**
     * Returns the device's ANDROID_ID, or an empty string if the lookup throws.
     */
    private String getAndroidId() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    // Answer text collected so far
    StringBuffer msg = new StringBuffer();

    // 0 until the answer item has been added to the list
    int addIndex = 0;
    int received = 0;
    /**
     * Asks the model to stop the current request; does nothing but log when no model has been
     * created.
     */
    private void stopChat(){
        if (llm == null) {
            Log.e(TAG,"startChat failed,please setLLMConfig before!");
            return;
        }
        llm.stop();
    }

    /**
     * Sends a fixed prompt under the current token, 0 on the first call. Its streamed answer is
     * shown like a normal reply. A request that fails to start sends no callback, so the session
     * is finished here.
     */
    private void startSyncChat(){
        String userText = "使用:晨光健康为角色,展示一段用户使用AI的欢迎语,100字以内";
        sessionFinished =false;
        if (llm.arun(userText, token) != 0) {
            sessionFinished = true;
        }

    }

    /**
     * Sends the text in inputText as a new question. Order matters: the answer buffer is reset and
     * the user item added before arun, so the first chunk creates a fresh answer item below the
     * question.
     */
    private void startChat() {
        if (llm == null) {
            Log.e(TAG,"startChat failed,please setLLMConfig before!");
            return;
        }
        // No new question while an answer is still being generated
        if (!sessionFinished) {
            showToast(this,"内容正在生成请稍后");
            return;
        }
        // Reached only once the previous answer has finished, so this stop ends no running stream.
        stopChat();

        String userText = inputText.getText().toString();
        Log.d(TAG,"用户输入："+userText);
        // Empty input returns here, so no item is added and token is not raised.
        if (TextUtils.isEmpty(userText)) {
            return;
        }
        addIndex = 0;
        msg.setLength(0);
        messageList.add(new AiMessage(userText,true));

        chatAiAdapter.notifyItemInserted(messageList.size() - 1);
        chatRecyclerView.scrollToPosition(messageList.size() - 1);
        // A new token makes onLLMResult ignore late parts of earlier requests, which still carry
        // their older token. For example, the welcome reply runs with 0 and the first question
        // with 1.
        token++;
        int error  = llm.arun(userText,token);

        // On a failed start the question stays in the list and the input text is kept;
        // sessionFinished is still true, so the user can send again.
        if (error != 0) {
            Log.e(TAG,"SparkChain failed:\n" +  error);
            return;
        } else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    inputText.setText("");
                }
            });
        }

        sessionFinished = false;
    }


    /**
     * Receives the streamed results of arun. Results go to the UI thread through runOnUiThread
     * before the list, adapter or views are touched.
     */
    LLMCallbacks llmCallbacks = new LLMCallbacks() {
        @Override
        public void onLLMResult(LLMResult llmResult, Object usrContext) {
            // usrContext is the int token given to arun; it is unboxed and compared with the
            // current token.
            int local_token =(int) usrContext;
            if (token != local_token){
                return;
            }
            Log.d(TAG,"onLLMResult\n");
            Log.d(TAG,"onLLMResult sid:" + llmResult.getSid());
            String content = llmResult.getContent();
            Log.d(TAG,"onLLMResult:" + content);
            int status = llmResult.getStatus();
            // A part without content adds nothing, but its status is still checked below, so a
            // final empty part still ends the session.
            if(content!=null){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        received =1;
                        msg.append(content);
                        Log.d(TAG,"拼接了*****:"+msg.toString());
                        // Example: the parts "Hel" then "lo" first add an item reading "Hel" and
                        // set addIndex to 1, then update the last item to "Hello".
                        if (addIndex ==0) {
                            addIndex =1;
                            messageList.add(new AiMessage(msg.toString(),false));
                            chatAiAdapter.notifyItemInserted(messageList.size() - 1);

                        }else{
                            chatAiAdapter.updateMessage(messageList.size() - 1,msg.toString());
                        }
                        chatRecyclerView.scrollToPosition(messageList.size() - 1);

                    }
                });

            }


            // Status 2 marks the last part of the answer
            if (status == 2) {
                Log.d(TAG,"结束了" + "completionTokens:" + llmResult.getCompletionTokens() + "promptTokens:"+ llmResult.getPromptTokens()+ "totalTokens:" + llmResult.getTotalTokens());
                runOnUiThread(() ->{
                    Log.d(TAG, "回答完成*****:"+msg.toString());
                    chatRecyclerView.scrollToPosition(messageList.size() - 1);


                    toend();
                });

                // Set on the callback thread, not inside the posted runnable, so startChat accepts
                // a new question as soon as the final part arrives.
                sessionFinished = true;

            }
        }

        @Override
        public void onLLMEvent(LLMEvent llmEvent, Object usrContext) {
            Log.d(TAG,"onLLMEvent\n");
            Log.w(TAG,"onLLMEvent: " +llmEvent.getEventID() + " " + llmEvent.getEventMsg());


        }

        // Logs the error and ends the session. It checks no token, so an error from any request
        // lets a new question be sent.
        @Override
        public void onLLMError(LLMError llmError, Object usrContext) {
            Log.d(TAG,"onLLMError\n");
            Log.d(TAG,"onLLMError sid:" + llmError.getSid());
            Log.d(TAG,"errCode:" + llmError.getErrCode() + "errDesc:" + llmError.getErrMsg());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

            sessionFinished = true;

        }
    };


    private void initButtonClickListener() {
        // After sending, the list scrolls to its last item, which is the new question when one was
        // added.
        btn_startChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startChat();
                toend();
            }
        });

        // Tapping the input field also scrolls to the last message.
        inputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toend();
            }
        });

    }


    private void initView() {
        btn_startChat = findViewById(R.id.test_start);
        inputText = findViewById(R.id.test_input);

    }

    /**
     * Converts dp to pixels; the added 0.5 rounds to nearest when the result is truncated to an
     * int. Example: density 2.0 and 10 dp give 20.5. A null context gives 0.
     */
    private float dp2px(Context context, float dipValue) {
        if (null == context){
            return 0;
        }
        float m = context.getResources().getDisplayMetrics().density;
        return dipValue * m + 0.5f;
    }

    /**
     * Posts the toast to the UI thread, so it can be called from any thread.
     */
    public static void showToast(final Activity context, final String content) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context,content,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_chat;
    }
    /**
     * Scrolls to the last message; an empty list returns early because size() - 1 would be -1.
     */
    public void toend(){
        if (messageList.isEmpty()){
            return;
        }
        chatRecyclerView.scrollToPosition(messageList.size() - 1);
    }

    /**
     * Bound to the back view by AiChatActivity_ViewBinding, which calls this method on each click.
     */
    @OnClick(R.id.tv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }
}
