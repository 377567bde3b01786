/* Stand-in for the chat kit's StartGroupChatActivity (tuicontact): the page that creates a group of the "type" extra; plain. */
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StartGroupChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("创建群聊");
        setContentView(title);
    }
}
