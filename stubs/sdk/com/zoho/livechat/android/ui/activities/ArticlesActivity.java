// Stand-in for the Zoho live-chat SDK's article screen (not served): shows the title and text of the
// article named by the extra "article_id".
package com.zoho.livechat.android.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQArticle;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class ArticlesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siq_activity_article);
        SalesIQArticle article = LiveChatUtil.getArticle(getIntent().getStringExtra("article_id"));
        setTitle(article.getTitle());
        ((TextView) findViewById(R.id.siq_article_content)).setText(article.getContent());
    }
}
