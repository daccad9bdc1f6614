// Stand-in for the Zoho Desk portal SDK's attachment viewer (not served): pages through the
// attachments of an article, topic, comment or ticket reply, starting at the one tapped; fetches
// each one's content, shows pictures, and saves any file to the app's download folder.
package com.zoho.deskportalsdk.android.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zoho.deskportalsdk.R;
import com.zoho.deskportalsdk.android.model.DeskModelWrapper;
import com.zoho.deskportalsdk.android.network.DeskAttachmentResponse;
import com.zoho.deskportalsdk.android.repository.DeskBaseRepository;
import com.zoho.deskportalsdk.android.util.DeskUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DeskAttchmentsPagerActivity extends DeskBaseActivity {

    private ArrayList<DeskAttachmentResponse> attachments;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desk_attachments_pager);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title = findViewById(R.id.desk_title);
        serverErrorMsgRes = R.string.desk_library_msg_attachment_failed;

        attachments = getIntent().getParcelableArrayListExtra(getString(R.string.desk_library_community_topic_attachment_data));
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        int selected = getIntent().getIntExtra(getString(R.string.desk_library_community_topic_attachment_selected_pos), 0);
        ViewPager pager = findViewById(R.id.desk_attachment_pager);
        pager.setAdapter(new AttachmentsAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        pager.setCurrentItem(selected, false);
        showTitle(selected);
    }

    private void showTitle(int position) {
        if (position >= 0 && position < attachments.size()) {
            title.setText(attachments.get(position).getName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindPage(final View page, final DeskAttachmentResponse attachment) {
        ((TextView) page.findViewById(R.id.desk_attachment_name)).setText(attachment.getName());
        ((TextView) page.findViewById(R.id.desk_attachment_size)).setText(DeskUtil.readableFileSize(attachment.getSize()));
        final ImageView image = page.findViewById(R.id.desk_attachment_image);
        image.setImageResource(DeskUtil.getAttachmentResource(attachment.getName()));
        DeskBaseRepository.getInstance(getApplicationContext()).getAttachmentContent(attachment.getId())
                .observe(this, new Observer<DeskModelWrapper<byte[]>>() {
                    @Override
                    public void onChanged(DeskModelWrapper<byte[]> model) {
                        page.findViewById(R.id.desk_attachment_progress).setVisibility(View.GONE);
                        if (model.getData() == null) {
                            if (model.getErrorModel() != null) {
                                handleError(model.getErrorModel());
                            }
                            return;
                        }
                        final byte[] content = model.getData();
                        Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content.length);
                        if (bitmap != null) {
                            image.setImageBitmap(bitmap);
                        }
                        View download = page.findViewById(R.id.desk_attachment_download);
                        download.setEnabled(true);
                        download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                save(attachment.getName(), content);
                            }
                        });
                    }
                });
    }

    private void save(String name, byte[] content) {
        File folder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = getFilesDir();
        }
        File file = new File(folder, new File(name).getName());
        try {
            folder.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(content);
            } finally {
                out.close();
            }
            Toast.makeText(this, file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.desk_library_msg_attachment_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private class AttachmentsAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return attachments.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.desk_attachment_page, container, false);
            bindPage(page, attachments.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
