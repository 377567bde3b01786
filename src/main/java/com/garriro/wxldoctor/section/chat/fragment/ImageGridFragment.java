/*
 * Lists videos from the device's external media store in a three-column grid and returns the
 * tapped one to the hosting activity. loadVideos fills the shared videos list while the view is
 * created, before the adapter first draws. A tap puts the path and duration into the result intent
 * and finishes the activity.
 */
package com.garriro.wxldoctor.section.chat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's videos in a grid; picking one returns its path and duration to the caller.
 */
public class ImageGridFragment extends Fragment {
    /**
     * Each entry is {file path, duration as decimal text}. The cell reads index 0 and the click
     * handler reads both.
     */
    private final List<String[]> videos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(inflater.getContext());
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        BaseQuickAdapter<String[], BaseViewHolder> adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.em_choose_griditem, videos) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                // Shows only the file name. For "/sdcard/DCIM/a.mp4", lastIndexOf finds the last
                // slash, so the text is "a.mp4". With no slash the index is -1 and the whole path
                // shows.
                helper.setText(R.id.tv_name, item[0].substring(item[0].lastIndexOf('/') + 1));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("path", videos.get(position)[0]);
            // The duration, kept as text in the list, is parsed back into an int for the "dur"
            // extra.
            intent.putExtra("dur", Integer.parseInt(videos.get(position)[1]));
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        });
        grid.setAdapter(adapter);
        loadVideos();
        return grid;
    }

    private void loadVideos() {
        // try-with-resources closes the cursor. The projection puts DATA at column 0 and DURATION
        // at column 1, matching getString(0) and getInt(1) below.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null,
                MediaStore.Video.Media.DEFAULT_SORT_ORDER)) {
            // A null cursor leaves the list empty and the grid shows nothing.
            while (cursor != null && cursor.moveToNext()) {
                videos.add(new String[]{cursor.getString(0), String.valueOf(cursor.getInt(1))});
            }
        }
    }
}
