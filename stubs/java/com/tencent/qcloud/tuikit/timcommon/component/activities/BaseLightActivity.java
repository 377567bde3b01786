/* Stand-in for the chat kit's BaseLightActivity (timcommon): the kit's plain activity base. */
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseLightActivity extends AppCompatActivity {
}
