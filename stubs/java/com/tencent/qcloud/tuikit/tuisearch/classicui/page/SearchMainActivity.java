/* Stand-in for the chat kit's SearchMainActivity (tuisearch): the search page; plain. */
package com.tencent.qcloud.tuikit.tuisearch.classicui.page;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class SearchMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText search = new EditText(this);
        search.setHint("搜索");
        setContentView(search);
    }
}
