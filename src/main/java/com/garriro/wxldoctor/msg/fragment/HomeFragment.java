/*
 * Shows chat conversations as a single-column list, one row per conversation, built from the chat
 * SDK's locally stored conversations. The adapter holds dataList itself, so initData clears and
 * refills that same list and then notifies the adapter. A rebuild starts from the pull-to-refresh
 * listener (fired once at start by autoRefresh), from onResume, and from a Handler that both the
 * incoming-message listener and the row delete action send to. The message listener is added in
 * onViewCreated and removed in onDestroyView, and tapping the root view opens the message center.
 */
package com.garriro.wxldoctor.msg.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseFragment;
import com.garriro.wxldoctor.easeui.modules.chat.UserChatBean;
import com.garriro.wxldoctor.event.UnreadMsgCountEvent;
import com.garriro.wxldoctor.home.adapter.ChatMsgAdapter;
import com.garriro.wxldoctor.home.bean.ChatBean;
import com.garriro.wxldoctor.mine.activity.MessageCenterListActivity;
import com.garriro.wxldoctor.mine.bean.PatientBean;
import com.garriro.wxldoctor.mine.bean.UserBean;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.rv_data)
    SlideRecyclerView rv_data;
    @BindView(R.id.srl_control)
    SmartRefreshLayout srl_control;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    ChatMsgAdapter chatMsgAdapter;
    UserBean userBean;
    /**
     * Assigned only here in this class and afterwards just cleared and refilled, so the reference
     * the adapter received in initAdapter stays the one shown.
     */
    List<ChatBean> dataList = new ArrayList<>();

    @OnClick({R.id.rl_root})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_root:
                MessageCenterListActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads a UserBean stored as JSON under the key "UserBean"; Gson returns null for a null
        // string, so userBean can be null.
        userBean = new Gson().fromJson(SPUtils.getString("UserBean"), UserBean.class);

        // initAdapter must run before smartRefresh, because autoRefresh leads to onRefresh and
        // initData, which calls chatMsgAdapter.notifyDataSetChanged.
        initAdapter();
        smartRefresh();

        //注册消息监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onDestroyView() {
        // The listener added with this view goes with it, so a new view does not add a second one.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    /**
     * @return 应用程序是/否处于前台状态
     * @description 判断应用程序的状态, 前台/后台
     */
    private boolean isAppOnForeground() {
        // Needs getActivity() to be non-null, so this only works while the fragment is attached.
        // The result is true only when a running process named after this package is at foreground
        // importance; a null process list counts as not foreground.
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getActivity().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private void initData() {
        dataList.clear();
        // A sticky post is kept by EventBus, so subscribers that register after this call still
        // receive the event.
        EventBus.getDefault().postSticky(new UnreadMsgCountEvent());

        //获取list集合，需要判空处理
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        try {
            if (conversations != null && conversations.size() > 0) {
                Iterator iter = conversations.keySet().iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    // The conversation keyed "em_system" is skipped and gets no row.
                    if (key.equals("em_system")) {
                        continue;
                    }
                    //key就是聊天对象的username，根据Key获取会话对象
                    EMConversation conversation = conversations.get(key);
                    //获取最后一条消息
                    EMMessage lastMessage = conversation.getLastMessage();
                    // A conversation whose messages were all removed has no last message and no row.
                    if (lastMessage == null) {
                        continue;
                    }
                    ChatBean chatBean = new ChatBean();
                    // The row's time text comes from the last message's timestamp, formatted by
                    // DateTimeHelper.getNewChatTime.
                    chatBean.setTime(DateTimeHelper.getNewChatTime(lastMessage.getMsgTime()));
                    chatBean.setUnreadMsgCount(conversation.getUnreadMsgCount());
                    String messageContent;
                    // Only three message types get preview text: text shows its body, image and
                    // video show fixed labels, and any other type leaves msgContent unset on the
                    // row.
                    if (lastMessage.getType().equals(EMMessage.Type.TXT)) {
                        messageContent = ((EMTextMessageBody) lastMessage.getBody()).getMessage();
                        chatBean.setMsgContent(messageContent);
                    } else if (lastMessage.getType().equals(EMMessage.Type.IMAGE)) {
                        chatBean.setMsgContent("[图片]");
                    } else if (lastMessage.getType().equals(EMMessage.Type.VIDEO)) {
                        chatBean.setMsgContent("[视频]");
                    }

                    UserChatBean userChatBean = new UserChatBean();
                    PatientBean patientBean = new PatientBean();
                    // Patient and doctor details come from extension attributes carried on the
                    // message itself; one the message lacks is left null. The conversation key is
                    // stored as JkNo.
                    patientBean.setId(lastMessage.getStringAttribute("formId", null));
                    patientBean.setRealName(lastMessage.getStringAttribute("formName", null));
                    patientBean.setLogo(lastMessage.getStringAttribute("formHead", null));
                    patientBean.setJkNo(key);
                    userChatBean.setPatientBean(patientBean);

                    UserBean doctorUserBean = new UserBean();
                    doctorUserBean.setId(lastMessage.getStringAttribute("toId", null));
                    doctorUserBean.setRealName(lastMessage.getStringAttribute("toName", null));
                    doctorUserBean.setLogo(lastMessage.getStringAttribute("toHead", null));
                    doctorUserBean.setTitleName(lastMessage.getStringAttribute("toTitleName", null));
                    doctorUserBean.setHospitalName(lastMessage.getStringAttribute("toHospitalName", null));
                    doctorUserBean.setDepartmentName(lastMessage.getStringAttribute("toDepartmentName", null));
                    doctorUserBean.setOrderQuantity(lastMessage.getStringAttribute("toOrderQuantity", null));
                    doctorUserBean.setFansQuantity(lastMessage.getStringAttribute("toFansQuantity", null));
                    doctorUserBean.setGrade(lastMessage.getStringAttribute("toGrade", null));
                    doctorUserBean.setBeGoodAt(lastMessage.getStringAttribute("toBeGoodAt", null));
                    doctorUserBean.setDutyName(lastMessage.getStringAttribute("toDutyName", null));
                    userChatBean.setDoctorBean(doctorUserBean);

                    chatBean.setUserChatBean(userChatBean);
                    dataList.add(chatBean);
                }
            }
            // One full notify after refilling redraws every row; finishing both refresh and
            // load-more stops whichever indicator led to this rebuild.
            chatMsgAdapter.notifyDataSetChanged();
            srl_control.finishRefresh();
            srl_control.finishLoadMore();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void smartRefresh() {
        //SmartRefresh触发刷新回调
        srl_control.setEnableRefresh(true);//是否启用下拉刷新功能
        srl_control.setEnableLoadMore(true);//是否启用上拉加载功能
        srl_control.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //每次刷新将上拉事件打开
                srl_control.setEnableLoadMore(true);
                initData();
            }
        });
        // Runs the refresh animation and calls the listener above, so the first load happens
        // without a user pull.
        srl_control.autoRefresh();//自动刷新
    }

    private void initAdapter() {
        chatMsgAdapter = new ChatMsgAdapter(getActivity(), dataList);
        rv_data.setAdapter(chatMsgAdapter);
        // A GridLayoutManager with one span lays the rows out as a single column.
        rv_data.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        chatMsgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        chatMsgAdapter.setOnButtonClickListener(new ChatMsgAdapter.OnButtonClickListener() {
            @Override
            public void onDeleteClick(String key) {
                // The conversation is removed through the SDK before the rebuild, so initData no
                // longer finds it; the second argument asks the SDK to delete its messages as
                // well.
                EMClient.getInstance().chatManager().deleteConversation(key, true);
                // The handler does not look at the what value 0; any message it gets leads to
                // initData.
                handler.sendEmptyMessage(0);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up conversation changes made while the fragment was not
        // resumed.
        initData();
    }

    /**
     * Only onMessageReceived triggers a rebuild; command messages, read and delivery receipts,
     * recalls and changes leave the list as it is until the next rebuild.
     */
    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    /**
     * A Handler built without a Looper binds to the thread that creates the fragment, so initData
     * runs there rather than inside the SDK callback or the click handler.
     */
    android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            initData();
        }
    };

    @Override
    public int getlayoutId() {
        return R.layout.fragment_home;
    }

}
