/*
 * Lists the PNG files found in the creation folder when the screen is created and shows each as an
 * image in the shared grid layout. A tap stores that file's path in ShareData and starts the share
 * screen, the same hand-off the edit screen uses after saving.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ShareData;

/**
 * The saved pictures, a grid of the PNGs in the creation folder; a tap opens the share screen for
 * that picture.
 */
public class BFIY_MyCreationActivity extends Activity {

    /**
     * The folder, named after the app, where the edit screen saves its pictures.
     */
    public static File getCreationFolder(Context context) {
        // The public Pictures directory plus the app name; the edit screen writes here and this
        // screen reads here, so both go through this method.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bfly_activity_grid);
        // listFiles returns null when the folder does not exist yet or cannot be read, which is
        // mapped to an empty list below.
        File[] found = getCreationFolder(this).listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".png");
            }
        });
        final List<File> files = found == null ? new ArrayList<File>() : Arrays.asList(found);
        GridView grid = findViewById(R.id.grid);
        // Layout resource 0 is never inflated, because getView builds or recycles a plain
        // ImageView itself.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, files) {
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                view.setAdjustViewBounds(true);
                view.setImageURI(Uri.fromFile(getItem(position)));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareData.imagePath = files.get(position).getPath();
                startActivity(new Intent(BFIY_MyCreationActivity.this, BFIY_ShareActivity.class));
            }
        });
    }
}
